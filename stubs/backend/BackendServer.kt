/*
 * Stand-in for the app's backend (the api/... paths of net/Api.kt), for runs and tests on this
 * machine: an HTTP server on 127.0.0.1 with its state in memory, answering in the app's envelope
 * {"code":200,"msg":...,"data":...}. Verify codes are made per phone number and printed on the
 * console (the SMS gateway's part); login checks them and issues a token that guarded paths need in
 * the `token` header (unknown or missing: code 1002). Products and activities come from
 * products.json and activities.json beside this file; review and update states from the settings
 * backend.reviewState, backend.updateState (+ backend.updateLink, backend.updateHint); a non-member
 * extracts backend.extractTimes times (default 3), then gets code 1003. It also answers the country
 * lookup (/json/, backend.countryCode, default CN) and serves the files of the folder backend.media
 * under /media/<name>.
 */
package backend

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLConnection
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.random.Random

object BackendServer {

    private class ApiError(val code: Int, message: String) : Exception(message)

    private class Account(val phoneNumber: String, var extractTimes: Int) {
        var memberState = 0
        var memberExpireDate = ""
    }

    private class Record(val recordId: Int, val phoneNumber: String, val link: String, val createTime: String)

    private val gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private val lock = Any()
    private val codes = HashMap<String, String>()
    private val accounts = HashMap<String, Account>()
    private val tokens = HashMap<String, String>()
    private val records = ArrayList<Record>()
    private var nextRecordId = 1
    private var server: HttpServer? = null
    private var defaultMedia: File? = null

    /** Starts the server on 127.0.0.1 (port 0: a free one) and returns the bound port. */
    @Synchronized
    fun start(port: Int = 0): Int {
        server?.let { return it.address.port }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        s.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                send(exchange, 500, "text/plain", (e.message ?: e.toString()).toByteArray())
            } finally {
                exchange.close()
            }
        }
        s.start()
        server = s
        return s.address.port
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The code last sent to this phone number and not yet used (what the user reads in the SMS). */
    fun sentCode(phoneNumber: String): String? = synchronized(lock) { codes[phoneNumber] }

    /** Adds an extraction record for a user, as api/extract/v2 does. */
    fun addRecord(phoneNumber: String, link: String): Int = synchronized(lock) {
        val record = Record(nextRecordId++, phoneNumber, link, SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
        records.add(record)
        record.recordId
    }

    private fun handle(exchange: HttpExchange) {
        // a request sent through a proxy carries an absolute URI: only its path counts
        val path = exchange.requestURI.path
        when {
            path == "/json/" || path == "/json" -> {
                val country = mapOf("countryCode" to System.getProperty("backend.countryCode", "CN"))
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(country).toByteArray())
            }
            path.startsWith("/media/") -> serveMedia(exchange, path.removePrefix("/media/"))
            path.startsWith("/api/") -> {
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val json = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
                val reply = try {
                    mapOf("code" to 200, "msg" to "success", "data" to api(path.removePrefix("/api/"), json, exchange))
                } catch (e: ApiError) {
                    mapOf("code" to e.code, "msg" to e.message, "data" to null)
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).toByteArray())
            }
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun api(path: String, json: JsonObject, exchange: HttpExchange): Any? = when (path) {
        "version/review/state/query" -> mapOf("reviewState" to Integer.getInteger("backend.reviewState", 0))
        "version/update/state/query" -> mapOf(
            "updateState" to Integer.getInteger("backend.updateState", 0),
            "link" to System.getProperty("backend.updateLink", "http://${exchange.requestHeaders.getFirst("Host")}/media/"),
            "hint" to System.getProperty("backend.updateHint", "发现新版本，请更新")
        )
        "user/send/verify/code" -> {
            val phone = phone(json)
            val code = "%06d".format(Random.nextInt(1_000_000))
            synchronized(lock) { codes[phone] = code }
            println("[backend] verify code for $phone: $code")
            "验证码已发送"
        }
        "user/login/verify/code" -> synchronized(lock) {
            val phone = phone(json)
            useCode(phone, json)
            accounts.getOrPut(phone) { Account(phone, Integer.getInteger("backend.extractTimes", 3)) }
            val token = UUID.randomUUID().toString()
            tokens[token] = phone
            mapOf("token" to token)
        }
        "user/info/query" -> synchronized(lock) {
            val account = account(exchange)
            mapOf("nickName" to "用户" + account.phoneNumber.takeLast(4), "phoneNumber" to account.phoneNumber,
                "memberState" to account.memberState, "memberExpireDate" to account.memberExpireDate,
                "extractTimes" to account.extractTimes)
        }
        "user/deregister" -> synchronized(lock) {
            val account = account(exchange)
            val phone = phone(json)
            if (phone != account.phoneNumber) throw ApiError(400, "手机号与当前账号不符")
            useCode(phone, json)
            accounts.remove(phone)
            tokens.values.removeAll { it == phone }
            records.removeAll { it.phoneNumber == phone }
            "注销成功"
        }
        "product/query" -> resource("products.json")
        "activity/center/query" -> resource("activities.json").onEach {
            val link = it["jumpLink"] as String
            if (link.startsWith("/")) it["jumpLink"] = "http://${exchange.requestHeaders.getFirst("Host")}$link"
        }
        "transaction/generate" -> account(exchange).let { generateOrder(json) }
        "analyze/record/query" -> synchronized(lock) {
            val account = account(exchange)
            val pageNumber = json.get("pageNumber")?.asInt ?: 1
            val pageSize = json.get("pageSize")?.asInt ?: 10
            records.filter { it.phoneNumber == account.phoneNumber }.reversed()
                .drop((pageNumber - 1).coerceAtLeast(0) * pageSize).take(pageSize)
                .map { mapOf("recordId" to it.recordId, "link" to it.link, "createTime" to it.createTime) }
        }
        "analyze/record/delete" -> synchronized(lock) {
            val account = account(exchange)
            val ids = json.getAsJsonArray("recordIds")?.map { it.asInt } ?: emptyList()
            val removed = records.removeAll { it.phoneNumber == account.phoneNumber && it.recordId in ids }
            if (!removed) throw ApiError(400, "记录不存在")
            "删除成功"
        }
        "extract/v2", "analyze" -> extract(account(exchange), json, path == "analyze")
        else -> throw ApiError(404, "接口不存在: $path")
    }

    private fun phone(json: JsonObject): String {
        val phone = json.get("phoneNumber")?.asString?.trim() ?: ""
        if (!phone.matches(Regex("1\\d{10}"))) throw ApiError(400, "请输入正确的手机号")
        return phone
    }

    private fun useCode(phone: String, json: JsonObject) {
        val code = json.get("verifyCode")?.asString?.trim()
        if (code.isNullOrEmpty() || codes[phone] != code) throw ApiError(400, "验证码错误")
        codes.remove(phone)
    }

    private fun account(exchange: HttpExchange): Account = synchronized(lock) {
        val phone = tokens[exchange.requestHeaders.getFirst("token") ?: ""]
        phone?.let { accounts[it] } ?: throw ApiError(1002, "登录已失效，请重新登录")
    }

    @Suppress("UNCHECKED_CAST")
    private fun resource(name: String): List<MutableMap<String, Any?>> =
        BackendServer::class.java.getResourceAsStream("/backend/$name")!!.reader(Charsets.UTF_8).use {
            gson.fromJson(it, List::class.java) as List<MutableMap<String, Any?>>
        }

    private fun extract(account: Account, json: JsonObject, analyze: Boolean): Any? {
        val link = json.get("link")?.asString?.trim() ?: ""
        if (link.isEmpty()) throw ApiError(400, "请输入链接")
        synchronized(lock) {
            if (account.memberState == 0 && account.extractTimes <= 0) throw ApiError(1003, "免费提取次数已用完，请开通会员")
        }
        val result = try {
            Extractor.extract(link)
        } catch (e: Exception) {
            throw ApiError(400, "解析失败: ${e.message}")
        }
        synchronized(lock) {
            if (account.memberState == 0) account.extractTimes--
            addRecord(account.phoneNumber, link)
        }
        return if (analyze) mapOf("link" to link, "platformId" to 0, "thumbnail" to "", "resources" to result["resources"],
            "selectResolutionState" to 0, "headers" to emptyList<Any>()) else result
    }

    /** An order for the chosen product and pay method, kept unpaid (nothing here takes a payment). */
    private fun generateOrder(json: JsonObject): Any {
        val product = resource("products.json").find { it["productId"] == json.get("productId")?.asString }
            ?: throw ApiError(400, "商品不存在")
        val payMethod = json.get("payMethod")?.asInt
        val orderId = UUID.randomUUID().toString().replace("-", "")
        val payData: Any = when (payMethod) {
            1 -> mapOf("appid" to "stand-in", "partnerid" to "stand-in", "prepayid" to orderId,
                "packageValue" to "stand-in", "noncestr" to UUID.randomUUID().toString().replace("-", ""),
                "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "unsigned")
            2 -> "order_id=$orderId&product_id=${product["productId"]}&amount=${product["price"]}"
            else -> throw ApiError(400, "不支持的支付方式")
        }
        return mapOf("payData" to payData)
    }

    private fun serveMedia(exchange: HttpExchange, name: String) {
        val dir = System.getProperty("backend.media")?.let { File(it) }
            ?: synchronized(this) { defaultMedia ?: Files.createTempDirectory("backend-media").toFile().also { defaultMedia = it } }
        val file = File(dir, name)
        if (name.isEmpty() || name.contains("..") || !file.isFile) {
            send(exchange, 404, "text/plain", "not found".toByteArray())
            return
        }
        val type = when (file.extension.lowercase()) {
            "m3u8" -> "application/vnd.apple.mpegurl"
            "ts" -> "video/mp2t"
            "m4a" -> "audio/mp4"
            else -> URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        }
        val bytes = file.readBytes()
        val range = Regex("bytes=(\\d+)-(\\d*)").find(exchange.requestHeaders.getFirst("Range") ?: "")
        if (range == null) {
            send(exchange, 200, type, bytes)
        } else {
            val start = range.groupValues[1].toInt()
            val end = range.groupValues[2].toIntOrNull()?.coerceAtMost(bytes.size - 1) ?: (bytes.size - 1)
            if (start >= bytes.size) {
                exchange.responseHeaders.add("Content-Range", "bytes */${bytes.size}")
                send(exchange, 416, type, ByteArray(0))
                return
            }
            exchange.responseHeaders.add("Content-Range", "bytes $start-$end/${bytes.size}")
            send(exchange, 206, type, bytes.copyOfRange(start, end + 1))
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}

/** Starts the stand-in for a run: port from the first argument or backend.port, default 8080. */
fun main(args: Array<String>) {
    val port = BackendServer.start(args.firstOrNull()?.toInt() ?: Integer.getInteger("backend.port", 8080))
    println("Backend stand-in listening on http://127.0.0.1:$port/ (set cobwebx.baseUrl to it)")
    Thread.currentThread().join()
}
