// Stand-in for the app's backend server, written for this project: bid search and detail, project
// reports, favourites, footprints, hot keywords and types, the home data dashboard and the keyword
// subscriptions.
package backend

import java.time.YearMonth

internal fun Backend.bidApi() {
    fun bidOf(r: Req) = st.bid(r.long("infoId")) ?: throw ApiError(404, "信息不存在")
    fun viewed(r: Req): Pair<User, J> {
        val u = r.me(); val b = bidOf(r)
        u.foot.remove(b.l("id")); u.foot.add(b.l("id"))
        return u to b
    }
    /** Companies likely to compete: same industry or same province, not the buyer, agent or a public body. */
    fun rivals(b: J) = st.companies.values.filter { c ->
        c.l("id") != b.l("p") && c.l("id") != b.l("a") && c.i("et") != 4 && c.i("i") / 100 != 7 &&
            (c.i("i") / 100 == b.i("src") / 100 || c.s("r").take(2) == b.s("city").take(2))
    }.map { c -> c to st.bids.count { it.l("w") == c.l("id") } }.sortedByDescending { it.second }.take(5)

    route("GET /api/bid/yic/search") { r ->
        val u = r.me()
        items(st.page(st.search(r.query, u), r.page(), r.size()).map { st.bidJson(it, u) })
    }
    // The guide's list: "换一换" asks for the next page, so pages wrap around.
    route("GET /api/v2/bid/info") { r ->
        val u = r.me(); val all = st.search(r.query, u); val size = r.size().coerceAtLeast(1)
        items(st.page(all, (r.page() - 1) % maxOf(1, (all.size + size - 1) / size) + 1, size).map { st.bidJson(it, u) })
    }
    route("GET /api/bid/yic/detail") { r ->
        val (u, b) = viewed(r)
        mapOf("bid" to st.bidJson(b, u), "company" to rivals(b).map { (c, n) -> mapOf("companyId" to c.l("id"), "companyName" to c.s("n"), "companyNum" to n) })
    }
    route("GET /api/v2/bid/info/detail") { r -> viewed(r).let { (u, b) -> st.bidJson(b, u) } }

    route("GET /api/v2/bid/info/report") { r ->
        val u = r.me(); val b = bidOf(r); val id = b.l("id")
        if (st.isMember(u)) u.reports += id
        val member = id in u.reports
        fun <T> cut(l: List<T>) = if (member) l else l.take(2)
        val ofBuyer = st.bids.filter { it.l("p") == b.l("p") }
        mapOf(
            "isMember" to member,
            "latent" to cut(rivals(b).map { (c, n) -> mapOf("id" to c.l("id"), "name" to c.s("n"), "cooperateNum" to n) }),
            "otherBid" to cut(ofBuyer.filter { it !== b }.map { st.bidJson(it, u) }),
            "report" to (5L downTo 0L).map { YearMonth.from(st.today()).minusMonths(it) }.map { m ->
                mapOf("date" to m.toString(), "amount" to st.num(ofBuyer.filter { YearMonth.from(st.dateOf(it)) == m }.sumOf { it["amt"].dbl() ?: 0.0 }))
            },
            "winBidCompany" to cut(st.bids.filter { it.i("src") / 100 == b.i("src") / 100 }.mapNotNull { st.companies[it.l("w")] }.distinct().map { st.companyJson(it, u) }),
        )
    }
    route("GET /api/v2/user/check/member") { r ->
        val u = r.me(); val id = bidOf(r).l("id")
        mapOf("isView" to (st.isMember(u) || id in u.reports), "residueNum" to u.reportTimes)
    }
    route("POST /api/v2/user/deduct/report") { r ->
        val u = r.me(); val id = bidOf(r).l("id")
        if (!st.isMember(u) && id !in u.reports) {
            if (u.reportTimes <= 0) throw ApiError(400, "剩余次数不足，请先购买")
            u.reportTimes--; u.reports += id
        }
        null
    }
    route("GET /api/v2/user/report/list") { r ->
        val u = r.me()
        items(st.page(u.reports.reversed().mapNotNull { st.bid(it) }, r.page(), r.size()).map { st.bidJson(it, u) })
    }
    route("GET /api/user/yic/foot") { r ->
        val u = r.me()
        items(st.page(u.foot.reversed().mapNotNull { st.bid(it) }, r.page(), r.size()).map { st.bidJson(it, u) })
    }

    // Hot keywords: industryId "0" for all, else ids or names of industries (comma list) first.
    route("GET /api/bid/hot") { r ->
        val keys = r.q("industryId").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() && it != "0" }
        val ids = st.industries.flatMap { listOf(it) + it.list("children") }.filter { it.s("id") in keys || it.s("name") in keys }.map { it.i("id") }
        val hot = st.seed.list("hot")
        val first = hot.filter { h -> ids.any { h.i("i") == it || h.i("i") / 100 == it } }
        (first + hot.filter { it !in first }).take(r.int("size", 5)).map { mapOf("id" to it.l("id"), "name" to it.s("name")) }
    }
    route("GET /api/bid/yic/type") { _ -> st.seed["types"] }

    route("GET /api/yic/follow") { r ->
        val u = r.me()
        when (r.int("followType", 1)) {
            1 -> items(st.page(u.follows.reversed().mapNotNull { st.bid(it) }, r.page(), r.size()).map { st.bidJson(it, u) })
            2 -> items(st.page(u.followCompanies.reversed().mapNotNull { st.companies[it] }, r.page(), r.size()).map { st.companyJson(it, u) })
            else -> throw ApiError(400, "参数错误：followType")
        }
    }
    route("POST /api/yic/follow") { r ->
        val u = r.me(); val id = r.body.l("joinId")
        val on = when (r.body.i("followType")) {
            1 -> u.follows.takeIf { st.bid(id) != null } ?: throw ApiError(404, "信息不存在")
            2 -> u.followCompanies.takeIf { st.companies[id] != null } ?: throw ApiError(404, "企业不存在")
            else -> throw ApiError(400, "参数错误：followType")
        }.toggle(id)
        mapOf("isFollow" to if (on) 1 else 0)
    }
    route("POST /api/bid/direct/like") { r ->
        val u = r.me(); val b = bidOf(r)
        if (b.i("x") != 1) throw ApiError(400, "该信息不是直采信息")
        val on = u.likedBids.toggle(b.l("id"))
        mapOf("isLike" to if (on) 1 else 2, "likeNum" to st.likes(b))
    }

    // Home dashboard: bids of the region (cityId, "" or "0" all) matching any of the keywords.
    fun dashboard(r: Req): List<J> {
        val words = r.q("keywords").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        return st.bids.filter { b -> st.inRegions(b.s("city"), r.q("cityId")) && (words.isEmpty() || words.any { (b.s("t") + b.s("c")).contains(it, true) }) }
    }
    route("GET /api/yic/home/summarize") { r ->
        val all = dashboard(r)
        val days = when (r.int("dayType", 1)) { 1 -> 0L..0L; 2 -> 1L..1L; 3 -> 0L..2L; else -> throw ApiError(400, "参数错误：dayType") }
        fun stat(l: List<J>, count: (List<J>) -> Int) = mapOf("value" to count(l), "newly" to count(l.filter { it.l("d") in days }))
        mapOf("all" to stat(all) { it.size }, "bid" to stat(all.filter { it.i("ty") == 4 }) { it.size },
            "bidder" to stat(all) { l -> l.map { it.l("p") }.distinct().size })
    }
    route("GET /api/yic/home/analysis") { r ->
        val all = dashboard(r)
        (6L downTo 0L).map { d -> mapOf("day" to st.today().minusDays(d).toString().substring(5), "value" to all.count { it.l("d") == d }) }
    }
    route("GET /api/yic/home/contrast") { r ->
        val all = dashboard(r)
        // every type, none left out for a count of 0: the home screen fills one line per type it shows
        st.seed.list("types").map { t -> mapOf("name" to t.s("name"), "value" to all.count { st.typeGroup(it.i("ty")) == t.i("id") }) }
    }

    // Subscriptions: body {id?, name, cityId, keyword "a,b", searchType 1 all text / 2 title, typeIds "4,7"}.
    fun fill(b: J, s: MutableMap<String, Any?>) {
        val words = ((b["keyword"] as? List<*>)?.joinToString(",") { it.str() } ?: b.s("keyword")).split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        val types = b.s("typeIds").split(",").map { it.trim() }.filter { it.toIntOrNull() != null }
        when {
            b.s("name").isBlank() -> throw ApiError(400, "请输入订阅名称")
            b.s("cityId").isBlank() -> throw ApiError(400, "请选择订阅地区")
            words.isEmpty() -> throw ApiError(400, "请添加关键词")
            words.size > 5 -> throw ApiError(400, "关键词最多5个")
            types.isEmpty() -> throw ApiError(400, "请选择信息类型")
            b.i("searchType") !in 1..2 -> throw ApiError(400, "请选择匹配方式")
        }
        s.putAll(mapOf("name" to b.s("name").trim(), "cityId" to b.s("cityId").trim(), "keyword" to words.joinToString(","),
            "typeIds" to types.joinToString(","), "searchType" to b.i("searchType")))
    }
    route("GET /api/subscription") { r -> items(st.page(r.me().subs, r.page(), r.size()).map { st.subJson(it) }) }
    route("POST /api/subscription") { r ->
        val u = r.me(); val s = linkedMapOf<String, Any?>()
        fill(r.body, s)
        s["id"] = st.nextSub++; s["userId"] = u.id
        u.subs += s
        st.subJson(s)
    }
    route("PUT /api/subscription") { r ->
        val s = r.me().subs.find { it.l("id") == r.body.l("id") } ?: throw ApiError(404, "订阅不存在")
        fill(r.body, s)
        st.subJson(s)
    }
    route("DELETE /api/subscription") { r ->
        val id = r.long("id")
        if (!r.me().subs.removeIf { it.l("id") == id }) throw ApiError(404, "订阅不存在")
        null
    }
}
