/*
 * Build step: writes values/public.xml (and values/ids.xml) from the given R.java files, so that
 * aapt's resource table gives exactly the ids those files hold.
 * aapt1 wants attr as its first type unless every type is pinned, so one resource of each type that
 * only the libraries have is pinned too, at the type ids after the given ones.
 * An entry is pinned only where the app's or a library's res defines it (id and attr: always).
 * Usage: java tools/PublicXml.java <out-res-dir> <app res dir> <libraries' unpacked dir> <R.java>...
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublicXml {
    public static void main(String[] args) throws Exception {
        Pattern type = Pattern.compile("static final class (\\w+)");
        Pattern field = Pattern.compile("public static int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        Set<String> defined = new HashSet<>();
        Map<String, String> libraryTypes = new TreeMap<>();
        File[] libraries = new File(args[2]).listFiles(f -> new File(f, "res").isDirectory());
        for (File res : libraries) scan(new File(res, "res"), defined, libraryTypes);
        scan(new File(args[1]), defined, null);
        Map<String, String> entries = new LinkedHashMap<>();
        StringBuilder ids = new StringBuilder();
        for (int i = 3; i < args.length; i++) {
            String current = null;
            for (String line : Files.readAllLines(Path.of(args[i]))) {
                Matcher t = type.matcher(line);
                if (t.find()) current = t.group(1);
                Matcher f = field.matcher(line);
                if (current == null || current.equals("styleable") || !f.find()) continue;
                long id = Long.decode(f.group(2));
                String key = current + "/" + f.group(1);
                if (!current.equals("id") && !current.equals("attr") && !defined.contains(key)) continue;
                if (entries.putIfAbsent(key, String.format("0x%08x", id)) == null && current.equals("id")) {
                    ids.append("  <item type=\"id\" name=\"").append(f.group(1)).append("\"/>\n");
                }
            }
        }
        int nextType = entries.values().stream().mapToInt(v -> Integer.parseInt(v.substring(4, 6), 16)).max().orElse(0);
        for (Map.Entry<String, String> t : libraryTypes.entrySet()) {
            boolean given = entries.keySet().stream().anyMatch(k -> k.startsWith(t.getKey() + "/"));
            if (!given) entries.put(t.getKey() + "/" + t.getValue(), String.format("0x7f%02x0000", ++nextType));
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        entries.forEach((k, v) -> pub.append("  <public type=\"").append(k, 0, k.indexOf('/'))
                .append("\" name=\"").append(k.substring(k.indexOf('/') + 1)).append("\" id=\"").append(v).append("\"/>\n"));
        Path values = Path.of(args[0], "values");
        Files.createDirectories(values);
        Files.writeString(values.resolve("public.xml"), pub + "</resources>\n");
        Files.writeString(values.resolve("ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + ids + "</resources>\n");
    }

    static final Pattern VALUE = Pattern.compile("<([\\w-]+)(?: type=\"(\\w+)\")? name=\"([^\"]+)\"(?: type=\"(\\w+)\")?");

    /** Adds each resource that res defines to defined; for a library, one of each type to libraryTypes. */
    static void scan(File res, Set<String> defined, Map<String, String> libraryTypes) throws Exception {
        for (File dir : res.listFiles()) {
            String[] files = dir.list();
            String folderType = dir.getName().split("-")[0];
            if (folderType.equals("values")) {
                for (String name : files) {
                    Matcher m = VALUE.matcher(Files.readString(dir.toPath().resolve(name)));
                    while (m.find()) {
                        String type = m.group(2) != null ? m.group(2) : m.group(4) != null ? m.group(4) : m.group(1);
                        defined.add(type.replaceFirst("^(string|integer)-array$", "array") + "/" + m.group(3).replace('.', '_'));
                        if (libraryTypes != null && m.group(1).matches("bool|integer|plurals|fraction")) libraryTypes.putIfAbsent(m.group(1), m.group(3));
                    }
                }
            } else {
                for (String name : files) defined.add(folderType + "/" + name.replaceFirst("\\..*", ""));
                if (libraryTypes != null && files.length > 0) libraryTypes.putIfAbsent(folderType, files[0].replaceFirst("\\..*", ""));
            }
        }
    }
}
