// Stand-in for the app's backend server, written for this project: the seed data (seed.json), the
// per-user state kept in memory, and the shaping of seed records into the app's entities.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal typealias J = Map<String, Any?>

internal fun Any?.str(): String = when (this) {
    null -> ""
    is Double -> if (this % 1.0 == 0.0) toLong().toString() else toString()
    else -> toString()
}
internal fun Any?.lng(): Long = when (this) {
    is Number -> toLong()
    is String -> trim().toDoubleOrNull()?.toLong() ?: 0L
    else -> 0L
}
internal fun Any?.dbl(): Double? = when (this) {
    is Number -> toDouble()
    is String -> trim().toDoubleOrNull()
    else -> null
}
internal fun J.s(k: String) = this[k].str()
internal fun J.l(k: String) = this[k].lng()
internal fun J.i(k: String) = this[k].lng().toInt()
@Suppress("UNCHECKED_CAST")
internal fun J.list(k: String) = (this[k] as? List<J>).orEmpty()

/** JSON to plain Kotlin values: objects as LinkedHashMap, arrays as ArrayList, whole numbers as Long. */
internal fun plain(e: JsonElement?): Any? = when {
    e == null || e.isJsonNull -> null
    e.isJsonObject -> e.asJsonObject.entrySet().associateTo(LinkedHashMap()) { it.key to plain(it.value) }
    e.isJsonArray -> e.asJsonArray.mapTo(ArrayList()) { plain(it) }
    e.asJsonPrimitive.isNumber -> e.asString.let { if (it.any { c -> c == '.' || c == 'e' || c == 'E' }) it.toDouble() else it.toLong() }
    e.asJsonPrimitive.isBoolean -> e.asBoolean
    else -> e.asString
}

internal class ApiError(val code: Int, msg: String) : Exception(msg)

internal class User(val id: Int) {
    var phone: String? = null
    val info = linkedMapOf<String, Any?>()          // profile fields and guide answers
    val follows = LinkedHashSet<Long>()              // bid ids, oldest first
    val followCompanies = LinkedHashSet<Long>()
    val foot = LinkedHashSet<Long>()                 // bid ids viewed, oldest first
    val subs = mutableListOf<MutableMap<String, Any?>>()
    val monitors = LinkedHashMap<Long, LocalDate>()  // company id -> bids after this date are new
    val likedNews = HashSet<Long>()
    val likedBids = HashSet<Long>()
    val reports = LinkedHashSet<Long>()              // bids whose report is unlocked
    var reportTimes = 0
    val orders = mutableListOf<Order>()
}

internal class Order(
    val id: Long, val outTradeNo: String, var user: User, val goods: J, val payType: String,
    val price: String, val source: String, val couponId: Int, val created: LocalDateTime,
) {
    var paidAt: LocalDateTime? = null
    var invoiceStatus = 1
    var invoice: J? = null
}

internal class Store(val seed: J) {
    val random = SecureRandom()
    val users = mutableListOf<User>()
    val tokens = HashMap<String, User>()
    val codes = HashMap<String, Pair<String, LocalDateTime>>()
    val stats = mutableListOf<J>()
    val files = HashMap<String, ByteArray>()
    val newsViews = HashMap<Long, Int>()
    var nextUser = 10001
    var nextSub = 1
    var nextOrder = 1L

    @Suppress("UNCHECKED_CAST")
    val regions = seed["regions"] as Map<String, String>
    val industries = seed.list("industries")
    val bids = seed.list("bids").sortedWith(compareBy<J> { it.l("d") }.thenByDescending { it.l("id") })
    val companies = seed.list("companies").associateBy { it.l("id") }
    val news = seed.list("news").sortedBy { it.l("d") }
    val goods = seed.list("goods")

    fun today(): LocalDate = LocalDate.now()
    fun token(): String = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    // ---- users and sessions ----
    fun newUser(phone: String? = null) = User(nextUser++).also { it.phone = phone; users += it }
    fun issue(u: User) = token().also { tokens[it] = u }
    fun byKey(key: String): User? = tokens[key] ?: users.find { it.phone == key || it.id.toString() == key }
    fun drop(u: User) { users.remove(u); tokens.values.removeAll { it === u } }

    fun vip(u: User?): Pair<Int, String?> = u?.orders?.filter { it.paidAt != null && it.goods.i("role") >= 2 }
        ?.maxWithOrNull(compareBy<Order> { it.goods.i("role") }.thenBy { it.paidAt })
        ?.let { it.goods.i("role") to it.goods.s("name") } ?: (1 to null)
    fun isMember(u: User?) = vip(u).first >= 2

    fun userInfo(u: User): J = linkedMapOf(
        "userId" to u.id.toString(), "name" to (u.info["name"] ?: u.phone?.let { "用户" + it.takeLast(4) }),
        "avatar" to u.info["avatar"], "phone" to u.phone, "keyword" to u.info["keyword"], "cityId" to u.info["cityId"],
        "industry" to u.info["industry"], "industryCategory" to u.info["industryCategory"], "gender" to u.info["gender"],
        "age" to u.info["age"], "vipRole" to vip(u).first, "vipName" to vip(u).second, "isApplied" to u.info["isApplied"],
    )

    // ---- regions, types, industries ----
    /** A region code as a prefix: "440000" -> "44", "440100" -> "4401", "440106" stays. */
    fun prefix(code: String): String {
        var p = code.trim()
        while (p.length > 2 && p.endsWith("00")) p = p.dropLast(2)
        return p
    }
    fun inRegions(code: String, filter: String?): Boolean {
        val ids = filter.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() && it != "0" }
        return ids.isEmpty() || ids.any { code.startsWith(prefix(it)) }
    }
    fun provinceOf(code: String) = regions[code.take(2) + "0000"].orEmpty()
    fun cityName(code: String): String {
        val city = regions[code.take(4) + "00"].orEmpty()
        return if (code.endsWith("00")) city else city + regions[code].orEmpty()
    }
    fun regionNames(ids: String) = ids.split(",").filter { it.isNotBlank() }
        .joinToString(",") { if (it.trim() == "0") "全国" else regions[it.trim()] ?: it.trim() }

    /** 中标 is 7 in the type list and 6 on the bids' tag icons; both mean the same. */
    fun typeGroup(t: Int) = if (t == 6) 7 else t
    fun typeName(t: Int) = seed.list("types").find { it.i("id") == typeGroup(t) }?.s("name") ?: "其他"
    fun industry(id: Int): J? = industries.firstNotNullOfOrNull { p -> if (p.i("id") == id) p else p.list("children").find { it.i("id") == id } }
    fun industryName(id: Int) = industry(id)?.s("name").orEmpty()

    // ---- shaping ----
    fun dateOf(b: J): LocalDate = today().minusDays(b.l("d"))
    fun day(d: LocalDate): String = d.toString()
    fun tips(days: Long) = when {
        days <= 0 -> "今天"; days == 1L -> "昨天"; days < 30 -> "${days}天前"; else -> "${days / 30}个月前"
    }
    fun num(v: Double): String = if (v % 1.0 == 0.0) v.toLong().toString() else "%.2f".format(java.util.Locale.ROOT, v).trimEnd('0')
    fun money(wan: Double): String = num(wan) + "万元"
    fun bid(id: Long) = bids.find { it.l("id") == id }
    fun likes(b: J) = b.i("lk") + users.count { b.l("id") in it.likedBids }

    fun content(b: J): String {
        val pub = companies[b.l("p")]; val ag = companies[b.l("a")]; val win = companies[b.l("w")]
        val amt = b["amt"].dbl()?.let { money(it) } ?: "详见招标文件"
        return buildString {
            append("<h3>").append(b.s("t")).append("</h3>")
            append("<p>一、项目编号：").append(code(b)).append("</p>")
            append("<p>二、项目概况：").append(b.s("c")).append("</p>")
            append(if (typeGroup(b.i("ty")) == 7) "<p>三、中标金额：" else "<p>三、预算金额：").append(amt).append("</p>")
            if (win != null) append("<p>四、中标人：").append(win.s("n")).append("，地址：").append(address(win)).append("</p>")
            if (pub != null) append("<p>五、采购人：").append(pub.s("n")).append("，联系人：").append(pub.s("ct")).append("，电话：").append(pub.s("tel")).append("</p>")
            if (ag != null) append("<p>六、代理机构：").append(ag.s("n")).append("，联系人：").append(ag.s("ct")).append("，电话：").append(ag.s("tel")).append("</p>")
            append("<p>发布日期：").append(day(dateOf(b))).append("</p>")
        }
    }
    fun code(b: J) = "ZB" + dateOf(b).year + "-" + b.s("id")
    fun address(c: J) = cityName(c.s("r")) + c.s("ad")

    fun bidJson(b: J, u: User?): Map<String, Any?> {
        val id = b.l("id"); val ty = b.i("ty"); val src = b.i("src")
        val pub = companies[b.l("p")]; val ag = companies[b.l("a")]; val win = companies[b.l("w")]
        val date = day(dateOf(b))
        return linkedMapOf(
            "id" to id, "originTitle" to b.s("t"), "originUrl" to "http://ggzy.example.cn/notice/$id.html",
            "originContent" to content(b), "originType" to typeName(ty), "originSubject" to industryName(src / 100),
            "originRegionn" to provinceOf(b.s("city")), "originAttachment" to "", "originIssueTime" to date, "originExtra" to "",
            "issueTime" to date, "timeTips" to tips(b.l("d")), "cityId" to b.s("city"), "cityName" to cityName(b.s("city")),
            "contactName" to pub?.s("ct").orEmpty(), "contactPhone" to pub?.s("tel"), "typeId" to ty.toString(), "typeName" to typeName(ty),
            "srcId" to src.toString(), "srcName" to industryName(src), "projectAmount" to b["amt"].dbl()?.let { money(it) },
            "originProjectCode" to code(b), "contentType" to "1", "companyId" to (pub?.s("id") ?: "0"), "companyName" to pub?.s("n").orEmpty(),
            "progress" to typeName(ty), "isFollow" to (if (u != null && id in u.follows) 1 else 0),
            "isLike" to (if (u != null && id in u.likedBids) 1 else 2), "likeNum" to likes(b),
            "address" to (win ?: pub)?.let { address(it) }.orEmpty(),
            "winCompanyId" to (win?.l("id") ?: 0L), "winCompanyName" to win?.s("n").orEmpty(),
            "winContactName" to win?.s("ct"), "winContactPhone" to win?.s("tel"),
            "publishContactName" to pub?.s("ct"), "publishContactPhone" to pub?.s("tel"),
            "agentCompanyId" to (ag?.l("id") ?: 0L), "agentCompanyName" to ag?.s("n").orEmpty(),
            "agentContactName" to ag?.s("ct").orEmpty(), "agentContactPhone" to ag?.s("tel").orEmpty(), "source" to "normal",
            "publishCompanyId" to (pub?.l("id") ?: 0L), "publishCompanyName" to pub?.s("n").orEmpty(),
            "isReportData" to (pub != null), "isMember" to (isMember(u) || (u != null && id in u.reports)), "isFree" to false,
        )
    }

    fun creditCode(c: J) = "91" + c.s("r") + "MA" + c.s("id").padStart(7, '0') + "X"
    fun companyJson(c: J, u: User?): Map<String, Any?> {
        val id = c.l("id"); val ind = c.i("i")
        return linkedMapOf(
            "id" to id, "logo" to "{base}files/img/" + color(id) + "-120x120.png", "name" to c.s("n"), "legalPerson" to c.s("lp"),
            "registerCapital" to c.s("cap"), "registerCapitalUnit" to "万人民币", "registrationStatus" to "存续",
            "corporateRepresentative" to c.s("lp"), "incorporationDate" to c.s("y"), "approvalDate" to c.s("y"),
            "area" to cityName(c.s("r")).let { if (it.startsWith(provinceOf(c.s("r")))) it else provinceOf(c.s("r")) + it },
            "phone" to c.s("tel"), "email" to "contact${id}@example.com", "creditCode" to creditCode(c), "taxpayerNum" to creditCode(c),
            "registrationNum" to c.s("r") + "0000" + c.s("id").padStart(5, '0'), "organizationCode" to "MA" + c.s("id").padStart(7, '0'),
            "insuredPersons" to c.i("ins"), "enterpriseType" to (seed["entTypes"] as J).s(c.s("et")), "industry" to industryName(ind),
            "oldName" to "", "enName" to "", "web" to "", "address" to address(c), "companyRange" to industryName(ind / 100),
            "registerDate" to c.s("y"), "describe" to c.s("n") + "成立于" + c.s("y").take(4) + "年，注册资本" + c.s("cap") + "万人民币，主营" + industryName(ind) + "。",
            "businessScope" to c.s("s"), "isCollect" to (if (u != null && id in u.followCompanies) 1 else 0),
            "isMonitor" to (if (u != null && id in u.monitors) 1 else 0),
        )
    }
    fun color(id: Long) = listOf("597eff", "ff6a0a", "2fbf71", "54a6f1", "f44f15", "8e6cf0")[(id % 6).toInt()]

    fun newsJson(n: J, u: User?, withContent: Boolean): Map<String, Any?> {
        val id = n.l("id")
        return linkedMapOf(
            "id" to id, "name" to n.s("name"), "image" to "{base}files/img/" + color(id) + "-320x200.png", "status" to 1,
            "describe" to n.s("describe"), "content" to (if (withContent) "<p>" + n.s("c") + "</p>" else null),
            "issueTime" to day(today().minusDays(n.l("d"))), "likeNum" to n.i("lk") + users.count { id in it.likedNews },
            "viewNum" to n.i("vw") + (newsViews[id] ?: 0), "isLike" to (if (u != null && id in u.likedNews) 1 else 2),
        )
    }

    fun subJson(s: J): Map<String, Any?> = linkedMapOf(
        "id" to s["id"], "name" to s["name"], "userId" to s["userId"], "cityId" to s.s("cityId"), "cityName" to regionNames(s.s("cityId")),
        "typeIds" to s.s("typeIds"), "keyword" to s.s("keyword").split(",").filter { it.isNotBlank() }, "searchType" to s["searchType"],
    )

    // ---- lists ----
    fun <T> page(all: List<T>, page: Int, size: Int): List<T> {
        val from = (page.coerceAtLeast(1) - 1).toLong() * size.coerceAtLeast(1)
        return if (from >= all.size) emptyList() else all.subList(from.toInt(), minOf(all.size.toLong(), from + size).toInt())
    }

    private fun parseDay(s: String?): LocalDate? = s?.trim()?.takeIf { it.length >= 8 }?.let {
        runCatching { LocalDate.parse(it.take(10).replace('/', '-').replace('.', '-'), DateTimeFormatter.ISO_LOCAL_DATE) }.getOrNull()
    }
    private fun text(b: J, titleOnly: Boolean) = if (titleOnly) b.s("t") else b.s("t") + b.s("c") + industryName(b.i("src"))

    /**
     * The bids a search query selects, newest first: keyword (searchMode 1 the whole phrase, 2 any
     * word; searchContent 1 title and text, 2 title), keywords (home: any of a comma list), cityIds
     * (comma list, "0" all), typeId (0 all), startDate/endDate (yyyy-MM-dd, inclusive), minMoney/maxMoney
     * (万元), industryId, extraLabel 1 (direct procurement), publishCompanyId, issueCompanyName, and
     * isSub/subId (the subscription's keywords, region and types, unless the query gives its own).
     */
    fun search(q: Map<String, String>, u: User?): List<J> {
        val sub = if (q["isSub"] == "true") u?.subs?.find { it.s("id") == q["subId"] } ?: throw ApiError(404, "订阅不存在") else null
        val region = q["cityIds"]?.takeUnless { it.isBlank() || it == "0" } ?: sub?.s("cityId")
        val types = q["typeId"]?.toIntOrNull()?.takeIf { it != 0 }?.let { listOf(it) }
            ?: sub?.s("typeIds")?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.filter { it != 0 }
        val kw = q["keyword"]?.trim().orEmpty()
        val words = if (q["searchMode"] == "2") kw.split(Regex("\\s+")).filter { it.isNotEmpty() } else listOfNotNull(kw.ifEmpty { null })
        val subWords = sub?.s("keyword")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val homeWords = q["keywords"].orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val from = parseDay(q["startDate"]); val to = parseDay(q["endDate"])
        val min = q["minMoney"].dbl(); val max = q["maxMoney"].dbl()?.takeIf { it > 0 }
        val industryId = q["industryId"]?.toIntOrNull() ?: 0
        val publisher = q["publishCompanyId"]?.toLongOrNull()
        val issuer = q["issueCompanyName"]?.trim().orEmpty()
        if (u != null && publisher != null && publisher in u.monitors) u.monitors[publisher] = today()
        return bids.filter { b ->
            val amt = b["amt"].dbl(); val date = dateOf(b)
            (words.isEmpty() || words.any { text(b, q["searchContent"] == "2").contains(it, true) }) &&
                (subWords.isEmpty() || subWords.any { text(b, sub?.i("searchType") == 2).contains(it, true) }) &&
                (homeWords.isEmpty() || homeWords.any { text(b, false).contains(it, true) || industryName(b.i("src") / 100) == it }) &&
                inRegions(b.s("city"), region) &&
                (types.isNullOrEmpty() || types.any { typeGroup(it) == typeGroup(b.i("ty")) }) &&
                (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to)) &&
                (min == null && max == null || amt != null && (min == null || amt >= min) && (max == null || amt <= max)) &&
                (industryId == 0 || b.i("src") == industryId || b.i("src") / 100 == industryId) &&
                (q["extraLabel"] != "1" || b.i("x") == 1) &&
                (publisher == null || b.l("p") == publisher) &&
                (issuer.isEmpty() || companies[b.l("p")]?.s("n")?.contains(issuer) == true)
        }
    }
}

internal fun items(l: List<Any?>) = mapOf("items" to l)
/** Adds [v] when absent, removes it when present; true when it is now in the set. */
internal fun <T> MutableSet<T>.toggle(v: T): Boolean = if (remove(v)) false else { add(v); true }
