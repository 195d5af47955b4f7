// Stand-in for the app's backend server, written for this project: the library's account calls
// (config and guest token, login code and login, logout, account deletion, profile, avatar, version,
// statistics) and the VIP goods, orders and invoices.
package backend

import java.net.URLEncoder
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val PHONE = Regex("1\\d{10}")
private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

internal fun Backend.config(token: String): Map<String, Any?> = LinkedHashMap(st.seed["config"] as J).apply { put("token", token) }

internal fun Backend.accountApi() {
    route("GET /api/app/config") { r -> config(r.token?.takeIf { r.user != null } ?: st.issue(st.newUser())) }

    route("POST /api/login/code") { r ->
        val phone = r.q("phone")?.trim() ?: throw ApiError(400, "请输入手机号")
        if (!PHONE.matches(phone)) throw ApiError(400, "手机号格式不正确")
        st.codes[phone] = (100000 + st.random.nextInt(900000)).toString() to LocalDateTime.now()
        null
    }

    route("POST /api/login") { r ->
        val phone = r.body.s("phone").trim()
        val sent = st.codes[phone] ?: throw ApiError(400, if (PHONE.matches(phone)) "请先获取验证码" else "手机号格式不正确")
        if (sent.second.isBefore(LocalDateTime.now().minusMinutes(10))) { st.codes.remove(phone); throw ApiError(400, "验证码已过期，请重新获取") }
        if (sent.first != r.body.s("code").trim()) throw ApiError(400, "验证码错误")
        st.codes.remove(phone)
        val guest = r.user?.takeIf { it.phone == null }
        val u = st.users.find { it.phone == phone }?.also { u ->
            // A guest who paid before logging in keeps what was bought, and the guide answers fill gaps.
            if (guest != null && guest !== u) {
                guest.orders.forEach { it.user = u; u.orders += it }
                u.reportTimes += guest.reportTimes; u.reports += guest.reports
                guest.info.forEach { (k, v) -> u.info.putIfAbsent(k, v) }
                st.drop(guest)
            }
        } ?: guest?.also { it.phone = phone } ?: st.newUser(phone)
        r.token?.let { st.tokens.remove(it) }
        mapOf("token" to st.issue(u), "user" to st.userInfo(u))
    }

    route("POST /api/user/logout") { r ->
        r.token?.let { st.tokens.remove(it) }
        mapOf("token" to st.issue(st.newUser()), "user" to null)
    }

    route("POST /api/user/close") { r -> st.drop(r.me()); config(st.issue(st.newUser())) }

    route("GET /api/user/info") { r -> st.userInfo(r.me()) }

    route("POST /api/user/edit") { r ->
        val u = r.me()
        val b = r.body
        if ("name" in b && b.s("name").isBlank()) throw ApiError(400, "昵称不能为空")
        if ("gender" in b && b.i("gender") !in 1..2) throw ApiError(400, "性别不正确")
        if ("age" in b && b.i("age") !in 1..120) throw ApiError(400, "年龄不正确")
        b.forEach { (k, v) ->
            when (k) {
                "userId", "phone", "avatar", "vipRole", "vipName" -> Unit
                "name" -> u.info[k] = v.str().trim()
                "gender", "age" -> u.info[k] = v.lng().toInt()
                "isApplied" -> u.info[k] = v == true || v == "true"
                "keyword", "cityId", "industry", "industryCategory" -> u.info[k] = if (v is List<*>) v.joinToString(",") { it.str() } else v.str()
                else -> u.info[k] = v
            }
        }
        st.userInfo(u)
    }

    route("POST /api/user/avatar") { r ->
        val u = r.me()
        val (bytes, name) = multipartPart(r.ex.requestHeaders.getFirst("Content-Type"), r.bytes, "file")
            ?.takeIf { it.first.isNotEmpty() } ?: throw ApiError(400, "请选择图片")
        val ext = name.substringAfterLast('.', "").lowercase().takeIf { it in setOf("jpg", "jpeg", "png", "webp", "gif") } ?: "jpg"
        val key = "files/avatar/${u.id}-${st.token().take(8)}.$ext"
        st.files[key] = bytes
        u.info["avatar"] = base + key
        st.userInfo(u)
    }

    route("GET /api/app/version") { r ->
        val latest = st.seed["version"] as J
        fun parts(v: String?): List<Int>? = v?.trim()?.split(".")?.map { it.toIntOrNull() ?: return null }
        val mine = parts(r.q("versionName")) ?: return@route null
        val last = parts(latest.s("versionName")) ?: return@route null
        val cmp = (0 until maxOf(mine.size, last.size)).map { (last.getOrNull(it) ?: 0).compareTo(mine.getOrNull(it) ?: 0) }.firstOrNull { it != 0 } ?: 0
        if (cmp > 0) latest else null
    }

    route("POST /api/stat, POST /api/ocean/match") { r ->
        st.stats += LinkedHashMap(r.body).apply {
            put("userId", r.me().id.toString()); put("path", r.ex.requestURI.path)
            put("deviceId", r.ex.requestHeaders.getFirst("deviceId")); put("channel", r.ex.requestHeaders.getFirst("channel"))
        }
        null
    }

    route("GET /api/user/yic/record") { r ->
        val u = r.me()
        mapOf("followTotal" to u.follows.size + u.followCompanies.size, "footTotal" to u.foot.size, "subTotal" to u.subs.size)
    }
}

internal fun Backend.orderApi() {
    val cfg = st.seed["config"] as J

    route("GET /api/vip/goods") { r ->
        val bid = r.int("isBidDetail", 0)
        st.goods.filter { it["hide"] != true && it.i("bid") == bid }.map { g ->
            linkedMapOf("id" to g.s("id"), "name" to g.s("name"), "price" to g.s("price"), "showPrice" to g.s("showPrice"),
                "originPrice" to g.s("originPrice"), "description" to g["description"], "tipsUrl" to g["tipsUrl"], "tips" to g["tips"],
                "checked" to (g["checked"] == true), "unit" to g.s("unit"))
        }
    }

    route("POST /api/order/pay") { r ->
        val u = r.me()
        val b = r.body
        val goods = st.goods.find { it.s("id") == b.s("goodsId") } ?: throw ApiError(400, "商品不存在")
        val payType = b.s("payType")
        if (payType !in (cfg["client.pay.channel"] as List<*>)) throw ApiError(400, "不支持的支付方式")
        val couponId = b.l("couponId").toInt()
        val coupon = cfg["client.coupon.tips"] as J
        var price = goods["price"].dbl() ?: 0.0
        if (payType == "alipay" && goods["hide"] != true) price -= cfg["client.alipay.discount.price"].dbl() ?: 0.0
        if (couponId != 0 && couponId == coupon.i("couponId") && goods.s("id") in coupon.s("goodsIds").split(",")) price -= 300
        val now = LocalDateTime.now()
        val id = st.nextOrder++
        val o = Order(id, "BD" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id.toString().padStart(6, '0'), u, goods,
            payType, st.num(maxOf(price, 0.01)), b.s("source"), couponId, now)
        u.orders += o
        val nonce = st.token()
        linkedMapOf<String, Any?>("orderId" to o.id, "outTradeNo" to o.outTradeNo, "payType" to payType, "price" to o.price).apply {
            if (payType == "alipay") {
                val biz = "{\"out_trade_no\":\"${o.outTradeNo}\",\"total_amount\":\"${o.price}\",\"subject\":\"${goods.s("name")}\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                // The sign parameter is a random token from the store and app_id is a fixed value.
                // Alipay's app payment order string carries an RSA2 signature over the other
                // parameters when sign_type is RSA2, and this token is not that signature.
                put("payInfo", "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay" +
                    "&sign_type=RSA2&timestamp=" + URLEncoder.encode(now.format(TIME), "UTF-8") + "&version=1.0&sign=" + nonce)
            } else {
                // wxPartnerId is a fixed value and wxPrepayId is made from the random token, so
                // neither was issued by WeChat Pay. wxSign is the same token in upper case, not
                // the signature over the payment parameters that WeChat Pay's app payment uses.
                putAll(mapOf("wxAppId" to cfg.s("client.wx.appid"), "wxPartnerId" to "1900000000", "wxPrepayId" to "wx" + nonce.take(24),
                    "wxPackage" to "Sign=WXPay", "wxNonceStr" to nonce.take(16), "wxTimeStamp" to Instant.now().epochSecond.toString(), "wxSign" to nonce.uppercase()))
            }
        }
    }

    route("GET /api/order") { r ->
        r.me().orders.filter { it.paidAt != null }.sortedByDescending { it.paidAt }.map { o ->
            linkedMapOf("id" to o.id, "outTradeNo" to o.outTradeNo, "totalFee" to o.price, "payType" to o.payType,
                "payTime" to o.paidAt!!.format(TIME), "invoiceStatus" to o.invoiceStatus, "goodsName" to o.goods.s("name"))
        }
    }

    route("POST /api/order/invoice") { r ->
        val b = r.body
        val o = r.me().orders.find { it.id == b.l("orderId") && it.paidAt != null } ?: throw ApiError(404, "订单不存在")
        if (o.invoiceStatus != 1) throw ApiError(400, "该订单已申请开票")
        if (b.s("titleName").isBlank()) throw ApiError(400, "请填写发票抬头")
        if (b.i("invoiceHeader") == 2 && b.s("taxNumber").isBlank()) throw ApiError(400, "请填写纳税人识别号")
        if (!EMAIL.matches(b.s("contactMailbox").trim())) throw ApiError(400, "请填写正确的邮箱")
        o.invoice = LinkedHashMap(b)
        o.invoiceStatus = 2
        null
    }

    route("GET /api/order/newly") { _ -> st.seed["bugle"] }
    route("GET /api/order/create") { _ -> st.seed["creator"] }
}
