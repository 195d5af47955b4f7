// Stand-in for the app's backend server, written for this project: a small HTTP server (the JDK's
// com.sun.net.httpserver, Gson) serving every call of AppApiService and of the library's ApiService
// from seed.json, with per-user state in memory. It runs on the loopback address, in the test JVM.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.time.LocalDateTime
import java.util.concurrent.Executors
import java.util.function.BiFunction
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * The test-side face of the stand-in. One server runs per JVM: Robolectric loads test classes once
 * per sandbox, so the running server is kept in the system properties (under [KEY], as a JDK
 * function) and every copy of this object talks to that one. User keys below are a token, a phone
 * or a user id.
 */
object BackendServer {
    private const val KEY = "backend.stand-in"

    @Suppress("UNCHECKED_CAST")
    private fun control() = System.getProperties()[KEY] as BiFunction<String, List<Any?>, Any?>?
    private fun call(op: String, vararg args: Any?): Any? = control()?.apply(op, args.toList())

    /** Starts the server on 127.0.0.1 ([port] 0 = a free one) unless one runs; returns its base URL. */
    @JvmStatic @JvmOverloads
    fun start(port: Int = 0): String = synchronized(System.getProperties()) {
        call("url") as String? ?: Backend(port).also { b ->
            System.getProperties()[KEY] = BiFunction<String, List<Any?>, Any?> { op, a -> b.control(op, a) }
        }.base
    }

    /** The base URL of the running server, or null. */
    @JvmStatic val url: String? get() = call("url") as String?

    /** The login code last made for [phone] and not yet used. */
    @JvmStatic fun loginCode(phone: String): String? = call("loginCode", phone) as String?

    /** Marks an unpaid order paid (test only); the user's VIP state then follows the goods bought. */
    @JvmStatic fun markPaid(outTradeNo: String): Boolean = call("markPaid", outTradeNo) == true

    /** The orders of a user, newest first: orderId, outTradeNo, goodsId, goodsName, payType, price, source, couponId, paid, invoiceStatus, invoice. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun orders(user: String): List<Map<String, Any?>> = call("orders", user) as List<Map<String, Any?>>? ?: emptyList()

    /** The user's profile as /api/user/info gives it, plus the guide answers stored beside it. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun userInfo(user: String): Map<String, Any?>? = call("userInfo", user) as Map<String, Any?>?

    /** The user's lists: follows, followCompanies, foot, subscriptions, monitors, likedNews, likedBids, reports, reportTimes. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun userState(user: String): Map<String, Any?>? = call("userState", user) as Map<String, Any?>?

    /** Every /api/stat and /api/ocean/match body received, oldest first, with userId and path. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun statEvents(): List<Map<String, Any?>> = call("stats") as List<Map<String, Any?>>? ?: emptyList()

    /** Drops every API call whose path starts with [pathPrefix] unanswered, as a lost network would, until reset. */
    @JvmStatic fun drop(pathPrefix: String) { call("drop", pathPrefix) }

    /** Forgets all users, sessions, codes, orders, events and dropped paths; the seed data stays. */
    @JvmStatic fun reset() { call("reset") }
}

/** One request: its query, body and the user behind its "token" header. */
internal class Req(val ex: HttpExchange, val query: Map<String, String>, val bytes: ByteArray, val token: String?, val user: User?) {
    @Suppress("UNCHECKED_CAST")
    val body: J by lazy {
        if (bytes.isEmpty()) emptyMap() else runCatching { plain(JsonParser.parseString(String(bytes, Charsets.UTF_8))) as J }
            .getOrElse { throw ApiError(400, "请求格式错误") }
    }
    fun me(): User = user ?: throw ApiError(401, "请先登录")
    fun q(k: String): String? = query[k]?.takeIf { it.isNotEmpty() }
    fun int(k: String, def: Int) = q(k)?.let { it.toIntOrNull() ?: throw ApiError(400, "参数错误：$k") } ?: def
    fun long(k: String): Long = q(k)?.toLongOrNull() ?: throw ApiError(400, "参数错误：$k")
    fun page() = int("page", 1)
    fun size() = int("size", 10)
}

internal class Backend(port: Int) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val base: String = InetAddress.getLoopbackAddress().let { a ->
        "http://" + (if (a is Inet6Address) "[${a.hostAddress}]" else a.hostAddress) + ":" + server.address.port + "/"
    }
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    @Suppress("UNCHECKED_CAST")
    val st = Store(plain(JsonParser.parseString(
        (Backend::class.java.getResourceAsStream("seed.json") ?: error("backend/seed.json is not on the classpath")).reader(Charsets.UTF_8).readText()
    )) as J)
    private val routes = HashMap<String, (Req) -> Any?>()
    private val open = setOf("/api/app/config", "/api/login/code", "/api/login")
    private val dropped = mutableSetOf<String>()

    /** Registers a handler for "METHOD /path" (several specs may be comma-separated). */
    fun route(specs: String, h: (Req) -> Any?) = specs.split(",").forEach { routes[it.trim()] = h }

    init {
        accountApi(); orderApi(); bidApi(); companyApi(); circleApi()
        server.createContext("/") { ex -> runCatching { handle(ex) }.onFailure { it.printStackTrace() }; ex.close() }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        server.start()
    }

    /** Test-side operations, called through BackendServer; answers are plain JDK values. */
    fun control(op: String, a: List<Any?>): Any? = synchronized(st) {
        fun user() = st.byKey(a[0].toString())
        when (op) {
            "url" -> base
            "loginCode" -> st.codes[a[0].toString()]?.first
            "markPaid" -> st.users.flatMap { it.orders }.find { it.outTradeNo == a[0] && it.paidAt == null }?.let { o ->
                o.paidAt = LocalDateTime.now(); o.user.reportTimes += o.goods.i("times"); true
            } ?: false
            "orders" -> user()?.orders?.reversed()?.map { orderMap(it) }
            "userInfo" -> user()?.let { u -> LinkedHashMap(st.userInfo(u)).apply { u.info.forEach { (k, v) -> putIfAbsent(k, v) } } }
            "userState" -> user()?.let { u ->
                linkedMapOf(
                    "follows" to u.follows.toList(), "followCompanies" to u.followCompanies.toList(), "foot" to u.foot.toList(),
                    "subscriptions" to u.subs.map { st.subJson(it) }, "monitors" to u.monitors.keys.toList(),
                    "likedNews" to u.likedNews.toList(), "likedBids" to u.likedBids.toList(), "reports" to u.reports.toList(),
                    "reportTimes" to u.reportTimes,
                )
            }
            "stats" -> st.stats.toList()
            "drop" -> dropped.add(a[0].toString())
            "reset" -> { dropped.clear(); st.users.clear(); st.tokens.clear(); st.codes.clear(); st.stats.clear(); st.newsViews.clear(); null }
            else -> error("unknown operation $op")
        }
    }

    fun orderMap(o: Order): Map<String, Any?> = linkedMapOf(
        "orderId" to o.id, "outTradeNo" to o.outTradeNo, "goodsId" to o.goods.s("id"), "goodsName" to o.goods.s("name"),
        "payType" to o.payType, "price" to o.price, "source" to o.source, "couponId" to o.couponId, "paid" to (o.paidAt != null),
        "invoiceStatus" to o.invoiceStatus, "invoice" to o.invoice,
    )

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore("="); val v = it.substringAfter("=", "")
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val bytes = ex.requestBody.readBytes()
        if (!path.startsWith("/api/")) return file(ex, path)
        if (synchronized(st) { dropped.any { path.startsWith(it) } }) return
        val handler = routes[ex.requestMethod + " " + path]
        if (handler == null) return send(ex, 404, mapOf("code" to 404, "msg" to "接口不存在: " + ex.requestMethod + " " + path))
        val answer: Map<String, Any?> = try {
            synchronized(st) {
                val token = ex.requestHeaders.getFirst("token")?.takeIf { it.isNotEmpty() }
                val req = Req(ex, query, bytes, token, token?.let { st.tokens[it] })
                if (req.user == null && path !in open) throw ApiError(401, "请先登录")
                mapOf("code" to 200, "msg" to "success", "data" to handler(req))
            }
        } catch (e: ApiError) {
            mapOf("code" to e.code, "msg" to e.message)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            mapOf("code" to 500, "msg" to "服务器内部错误")
        }
        send(ex, 200, answer)
    }

    private fun send(ex: HttpExchange, status: Int, body: Any?) {
        val bytes = gson.toJson(body).replace("{base}", base).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    /** The app's web pages (H5Url): path to title and text. */
    private val pages = mapOf(
        "/h5/user_agreement.html" to ("用户协议" to "使用本应用即表示您同意本协议的各项条款。"),
        "/h5/privacy_policy.html" to ("隐私政策" to "我们仅在提供服务所需的范围内收集和使用您的个人信息。"),
        "/h5/vip_pay_agreement.html" to ("会员协议" to "会员服务自支付成功后生效，有效期内可查看全部招标信息。"),
        "/h5/app_permission.html" to ("应用权限说明" to "存储权限用于保存和选择图片，电话权限用于联系客服。"),
        "/h5/third_sdk.html" to ("第三方SDK目录" to "本应用使用的第三方SDK：支付宝支付、微信支付与分享、友盟统计。"),
        "/h5/vip_service_agreement.html" to ("VIP会员协议" to "VIP会员在有效期内享有订阅推送、项目分析等服务。"),
    )

    /** Files: files/img/RRGGBB-WxH.png (a solid image), uploaded avatars, the share page and the H5Url pages. */
    private fun file(ex: HttpExchange, path: String) {
        val img = Regex("/files/img/([0-9a-fA-F]{6})-(\\d{1,4})x(\\d{1,4})\\.png").matchEntire(path)
        val (type, bytes) = when {
            img != null -> "image/png" to png(img.groupValues[2].toInt().coerceIn(1, 2000), img.groupValues[3].toInt().coerceIn(1, 2000), img.groupValues[1].toInt(16))
            path == "/share" -> "text/html; charset=utf-8" to "<html><body><h3>招标信息</h3><p>海量招标信息，实时订阅推送。</p></body></html>".toByteArray()
            path in pages -> "text/html; charset=utf-8" to pages.getValue(path).let { (t, p) -> "<html><head><meta charset=\"utf-8\"><title>$t</title></head><body><h3>$t</h3><p>$p</p></body></html>" }.toByteArray()
            else -> synchronized(st) { st.files[path.removePrefix("/")] }?.let { "image/" + path.substringAfterLast('.').replace("jpg", "jpeg") to it } ?: ("" to null)
        }
        if (bytes == null) return ex.sendResponseHeaders(404, -1)
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}

/** A solid-colour RGB PNG. */
internal fun png(w: Int, h: Int, rgb: Int): ByteArray {
    val raw = ByteArrayOutputStream()
    DeflaterOutputStream(raw).use { z ->
        val row = ByteArray(1 + w * 3)
        for (x in 0 until w) { row[1 + x * 3] = (rgb shr 16).toByte(); row[2 + x * 3] = (rgb shr 8).toByte(); row[3 + x * 3] = rgb.toByte() }
        repeat(h) { z.write(row) }
    }
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    fun chunk(type: String, body: ByteArray) {
        val tb = type.toByteArray() + body
        data.writeInt(body.size); data.write(tb); data.writeInt(CRC32().apply { update(tb) }.value.toInt())
    }
    chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
    chunk("IDAT", raw.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

/** The bytes and file name of the multipart part named [name], or null. */
internal fun multipartPart(contentType: String?, body: ByteArray, name: String): Pair<ByteArray, String>? {
    val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
    val text = String(body, Charsets.ISO_8859_1)
    return text.split("--$boundary").firstNotNullOfOrNull { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        if (!Regex("name=\"$name\"").containsMatchIn(head)) null
        else part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) to
            (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: "file")
    }
}
