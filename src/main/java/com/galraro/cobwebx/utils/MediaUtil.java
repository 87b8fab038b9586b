/*
 * Maps file extensions to media categories, builds unique file names, and copies files or bitmaps
 * into the shared MediaStore collections. Each public copy method picks a category and asks
 * createMediaUri for a new entry, which falls back to createMediaUriWithoutFolder when the first
 * insert yields null. It then streams the bytes into that entry through the ContentResolver. Documents and
 * unknown types never get an entry, so copying them returns false. A copy returns true only after
 * all bytes are written and both streams are closed.
 */
package com.galraro.cobwebx.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

public class MediaUtil {

    /**
     * These category codes are returned by getMediaType and tested by createMediaUri; only image,
     * video and audio get a MediaStore entry.
     */
    public static final int MEDIA_AUDIO = 3;
    public static final int MEDIA_DOCUMENT = 4;
    public static final int MEDIA_IMAGE = 1;
    public static final int MEDIA_UNKNOWN = 0;
    public static final int MEDIA_VIDEO = 2;

    /**
     * Extensions are lowercase, have no dot, and are matched exactly by getMediaType.
     */
    public static final String SUFFIX_3GP = "3gp";
    public static final String SUFFIX_AAC = "aac";
    public static final String SUFFIX_BMP = "bmp";
    public static final String SUFFIX_FLAC = "flac";
    public static final String SUFFIX_GIF = "gif";
    public static final String SUFFIX_JPEG = "jpeg";
    public static final String SUFFIX_JPG = "jpg";
    public static final String SUFFIX_M4A = "m4a";
    public static final String SUFFIX_MKV = "mkv";
    public static final String SUFFIX_MP3 = "mp3";
    public static final String SUFFIX_MP4 = "mp4";
    public static final String SUFFIX_OGG = "ogg";
    public static final String SUFFIX_PNG = "png";
    public static final String SUFFIX_PSD = "psd";
    public static final String SUFFIX_TIF = "tif";
    public static final String SUFFIX_TS = "ts";
    public static final String SUFFIX_TXT = "txt";
    public static final String SUFFIX_VTT = "vtt";
    public static final String SUFFIX_WAV = "wav";
    public static final String SUFFIX_WEBM = "webm";
    public static final String SUFFIX_WEBP = "webp";

    /**
     * Matching is exact and case-sensitive, so "JPG" or "Mp4" fall to MEDIA_UNKNOWN, as does the
     * empty string that getFileExtension returns for a file with no extension. fileType must be
     * non-null, because switching on a null String throws NullPointerException.
     */
    public static int getMediaType(String fileType) {
        switch (fileType) {
            case SUFFIX_PSD:
            case SUFFIX_BMP:
            case SUFFIX_GIF:
            case SUFFIX_JPEG:
            case SUFFIX_JPG:
            case SUFFIX_PNG:
            case SUFFIX_TIF:
            case SUFFIX_WEBP:
                return MEDIA_IMAGE;
            case SUFFIX_MKV:
            case SUFFIX_TS:
            case SUFFIX_WEBM:
            case SUFFIX_MP4:
            case SUFFIX_3GP:
                return MEDIA_VIDEO;
            case SUFFIX_MP3:
            case SUFFIX_M4A:
            case SUFFIX_WAV:
            case SUFFIX_AAC:
            case SUFFIX_FLAC:
            case SUFFIX_OGG:
                return MEDIA_AUDIO;
            case SUFFIX_TXT:
            case SUFFIX_VTT:
                return MEDIA_DOCUMENT;
            default:

        }
        return MEDIA_UNKNOWN;
    }

    private static final String PREFIX = "shadow";
    /**
     * Produces names of the form prefix_timestamp_random; for example, timestamp 123 and random
     * 4567 give "shadow_123_4567". Two names differ whenever either the millisecond timestamp or
     * the random part differs.
     */
    public static String createFileName() {
        // 获取当前时间戳
        long timestamp = System.currentTimeMillis();

        // 生成随机数
        Random random = new Random();
        int randomNumber = 1000 + random.nextInt(9000); // 从 1000 到 9999 之间的随机数

        // 组合生成唯一标识符
        return PREFIX + "_" + timestamp + "_" + randomNumber;
    }

    public static String createFileName(String suffix) {
        return createFileName() + "." + suffix;
    }

    /**
     * The caller's name goes after the unique part; for example, "clip" and "mp4" give
     * "shadow_123_4567_clip.mp4".
     */
    public static String createFileName(String fileName, String suffix) {
        return createFileName() + "_" + fileName + "." + suffix;
    }

    /**
     * For example, index 2 and "png" give "shadow_123_4567_2.png".
     */
    public static String createFileName(int index, String suffix) {
        return createFileName() + "_" + index + "." + suffix;
    }

    /**
     * Returns the text after the last dot, without the dot. It returns "" when file is null, is
     * not an existing regular file, or when the dot is missing, first or last. For example,
     * "a.b.mp4" gives "mp4", ".nomedia" gives "" (dot at index 0) and "clip." gives "".
     */
    public static String getFileExtension(File file) {
        if (file != null && file.isFile()) {
            String fileName = file.getName();
            int lastIndexOfDot = fileName.lastIndexOf('.');
            if (lastIndexOfDot > 0 && lastIndexOfDot < fileName.length() - 1) {
                return fileName.substring(lastIndexOfDot + 1);
            }
        }
        return "";
    }

    public static Boolean copyFileToMediaUri(Context context, File file) {
        // The category comes from the file's own extension, and the new entry keeps the file's
        // original name as its display name. file must be non-null, since getName is called on it
        // here.
        int type = getMediaType(getFileExtension(file));
        Uri mediaUri = createMediaUri(context, type, file.getName());
        if (mediaUri != null) {
            // A failed copy leaves no empty or cut entry behind.
            if (copyFileToMediaUri(context, file, mediaUri)) return true;
            context.getContentResolver().delete(mediaUri, null, null);
        }
        return false;
    }

    public static boolean copyBitmapToMediaUri(Context context, Bitmap bitmap) {
        // Bitmaps always go in as images under a fresh .png name, which matches the PNG encoding
        // used when writing.
        Uri mediaUri = createMediaUri(context, MEDIA_IMAGE, createFileName(SUFFIX_PNG));
        if (mediaUri != null) {
            if (copyBitmapToMediaUri(context, bitmap, mediaUri)) return true;
            context.getContentResolver().delete(mediaUri, null, null);
        }
        return false;
    }

    /**
     * The first attempt inserts with an explicit RELATIVE_PATH: DCIM/Camera for images and video,
     * Music for audio. The new row is an empty entry that the copy methods fill afterwards.
     */
    private static Uri createMediaUri(Context context,int type,String displayName){
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        Uri contentUri = null;

        if (type == MEDIA_IMAGE) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
            contentUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else if (type == MEDIA_VIDEO) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
            contentUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else if (type == MEDIA_AUDIO) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC);
            contentUri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        if (contentUri != null) {
            return contentUri;
        }
        // If the insert returned null, or the type is not image, video or audio, a second attempt
        // is made without a folder. For document or unknown types that attempt also returns null.
        return createMediaUriWithoutFolder(context,type,displayName);
    }

    private static Uri createMediaUriWithoutFolder(Context context,int type,String displayName){
        Uri contentUri = null;
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);

        if (type == MEDIA_IMAGE) {
            contentUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else if (type == MEDIA_VIDEO) {
            contentUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else if (type == MEDIA_AUDIO) {
            contentUri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        return contentUri;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. An IOException is printed and becomes
     * false, and a null file or URI also gives false.
     */
    private static Boolean copyFileToMediaUri(Context context,File file,Uri mediaUri){
        try {
            if (file != null) {
                try (FileInputStream fileInputStream = new FileInputStream(file)) {
                    if (mediaUri != null) {
                        try (OutputStream outputStream = context.getContentResolver().openOutputStream(mediaUri)) {
                            byte[] buffer = new byte[4096];
                            int length;
                            while ((length = fileInputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, length);
                            }
                        }
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean copyBitmapToMediaUri(Context context,Bitmap bitmap,Uri mediaUri){
        if (bitmap != null) {
            try {
                // 将 Bitmap 转换为输入流
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                // The whole encoded image is held in memory twice, once in the output buffer and
                // once in the copy made by toByteArray, before any bytes reach the store.
                ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
                if (mediaUri != null) {
                    // This is the same chunked copy as in the file overload; true is returned only
                    // once the entry stream is closed.
                    try (OutputStream mediaOutputStream = context.getContentResolver().openOutputStream(mediaUri)) {
                        byte[] buffer = new byte[4096];
                        int length;
                        while ((length = inputStream.read(buffer)) != -1) {
                            mediaOutputStream.write(buffer, 0, length);
                        }
                    }
                    // 关闭输入和输出流
                    inputStream.close();
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


}
