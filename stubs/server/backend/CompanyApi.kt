// Stand-in for the app's backend server, written for this project: company search and detail,
// company monitoring, and the circle (news, supply circles, industries).
package backend

internal fun Backend.companyApi() {
    fun companyOf(id: Long) = st.companies[id] ?: throw ApiError(404, "企业不存在")
    fun cap(c: J) = c["cap"].dbl() ?: 0.0

    /**
     * keyword (name) or opScope (name, scope, industry; a supply circle's name stands for its keyword,
     * as the circle list opens its suppliers by name); the most precise of areaId/cityId/provinceId;
     * min/maxRegisterAmount in 万元 (0 = open); industryOne/industryTwo; entType; selfSort 1 smart,
     * 2/3 capital high/low first, 4/5 founded early/late first.
     */
    route("GET /api/yic/company") { r ->
        val u = r.me()
        val kw = r.q("keyword")?.trim(); val op = r.q("opScope")?.trim()?.let { o -> st.seed.list("supply").find { it.s("name") == o }?.s("keyword") ?: o }
        val region = listOf("areaId", "cityId", "provinceId").firstNotNullOfOrNull { r.q(it)?.takeIf { v -> v != "0" } }
        val min = r.q("minRegisterAmount").dbl()?.takeIf { it > 0 }; val max = r.q("maxRegisterAmount").dbl()?.takeIf { it > 0 }
        val one = r.int("industryOne", 0); val two = r.int("industryTwo", 0); val ent = r.int("entType", 0)
        val found = st.companies.values.filter { c ->
            (kw.isNullOrEmpty() || c.s("n").contains(kw, true)) &&
                (op.isNullOrEmpty() || listOf(c.s("n"), c.s("s"), st.industryName(c.i("i")), st.industryName(c.i("i") / 100)).any { it.contains(op, true) }) &&
                (region == null || st.inRegions(c.s("r"), region)) &&
                (min == null || cap(c) >= min) && (max == null || cap(c) <= max) &&
                (one == 0 || c.i("i") / 100 == one) && (two == 0 || c.i("i") == two) && (ent == 0 || c.i("et") == ent)
        }
        val sorted = when (r.int("selfSort", 1)) {
            2 -> found.sortedByDescending { cap(it) }
            3 -> found.sortedBy { cap(it) }
            4 -> found.sortedBy { it.s("y") }
            5 -> found.sortedByDescending { it.s("y") }
            else -> found.sortedByDescending { it.i("ins") }
        }
        items(st.page(sorted, r.page(), r.size()).map { st.companyJson(it, u) })
    }

    route("GET /api/yic/company/detail") { r ->
        val u = r.me(); val c = companyOf(r.long("companyId")); val id = c.l("id")
        val published = st.bids.filter { it.l("p") == id }
        val involved = st.bids.filter { it.l("p") == id || it.l("w") == id || it.l("a") == id }
        val engineers = (c["eng"] as? List<*>).orEmpty().map { e -> (e as List<*>).map { it.str() } }
        mapOf(
            "company" to st.companyJson(c, u),
            "forecast" to published.filter { it.i("ty") == 2 }.map { b ->
                mapOf("id" to b.l("id"), "originTitle" to b.s("t"), "cityName" to st.cityName(b.s("city")),
                    "forecastStartTime" to st.day(st.dateOf(b).plusDays(30)), "forecastEndTime" to st.day(st.dateOf(b).plusDays(90)),
                    "publishContactPhone" to c.s("tel"))
            },
            "infoLastList" to involved.map { b ->
                mapOf("id" to b.l("id"), "issueTime" to st.day(st.dateOf(b)), "originTitle" to b.s("t"), "projectAmount" to (b["amt"].dbl()?.let { st.money(it) } ?: ""))
            },
            "preview" to mapOf("contactsNum" to 1 + engineers.size, "projectAmount" to st.money(involved.sumOf { it["amt"].dbl() ?: 0.0 }),
                "projectNum" to involved.size, "supplierNum" to published.mapNotNull { st.companies[it.l("w")] }.distinct().size),
            "project" to engineers.map { mapOf("chiefSupervisor" to it[0], "projectName" to it[1], "telephone" to it[2]) },
        )
    }

    // Monitoring: a company's "new" bids are those it published after the user last opened its list.
    route("GET /api/monitor/company") { r ->
        val u = r.me(); val kw = r.query["keyword"].orEmpty().trim()
        val hot = st.companies.values.filter { kw.isEmpty() || it.s("n").contains(kw, true) }
            .sortedByDescending { c -> st.bids.count { it.l("p") == c.l("id") || it.l("w") == c.l("id") } }
        items(st.page(hot, r.page(), r.size()).map { c ->
            mapOf("id" to c.l("id"), "name" to c.s("n"), "logo" to st.companyJson(c, u)["logo"], "isMonitor" to (if (c.l("id") in u.monitors) 1 else 0))
        })
    }
    route("GET /api/monitor") { r ->
        val u = r.me()
        items(u.monitors.entries.reversed().mapNotNull { (id, seen) ->
            val c = st.companies[id] ?: return@mapNotNull null
            val published = st.bids.filter { it.l("p") == id }
            val last = published.firstOrNull()
            mapOf("id" to id, "name" to c.s("n"), "logo" to st.companyJson(c, u)["logo"], "bidId" to (last?.l("id") ?: 0L),
                "bidNum" to published.count { st.dateOf(it).isAfter(seen) }, "bidTitle" to last?.s("t").orEmpty(),
                "issueTime" to (last?.let { st.day(st.dateOf(it)) } ?: ""))
        })
    }
    route("POST /api/monitor") { r ->
        val u = r.me(); val id = companyOf(r.long("companyId")).l("id")
        if (u.monitors.remove(id) == null) u.monitors[id] = st.today().minusDays(30)
        mapOf("isMonitor" to if (id in u.monitors) 1 else 0)
    }
}

internal fun Backend.circleApi() {
    fun newsOf(r: Req) = r.long("informationId").let { id -> st.news.find { it.l("id") == id } } ?: throw ApiError(404, "资讯不存在")

    route("GET /api/information") { r -> val u = r.me(); items(st.page(st.news, r.page(), r.size()).map { st.newsJson(it, u, false) }) }
    route("GET /api/information/detail") { r ->
        val n = newsOf(r)
        st.newsViews.merge(n.l("id"), 1, Int::plus)
        st.newsJson(n, r.me(), true)
    }
    route("POST /api/information/like") { r ->
        val u = r.me(); val n = newsOf(r)
        u.likedNews.toggle(n.l("id"))
        st.newsJson(n, u, false).filterKeys { it == "isLike" || it == "likeNum" }
    }
    route("GET /api/supply/goods") { r -> items(st.page(st.seed.list("supply").sortedByDescending { it.i("total") }, r.page(), r.size())) }
    route("GET /api/v2/industry, GET /api/yic/industry") { _ ->
        st.industries.map { p ->
            mapOf("id" to p.l("id"), "name" to p.s("name"), "pid" to 0, "children" to p.list("children").map { c ->
                mapOf("id" to c.l("id"), "name" to c.s("name"), "pid" to p.l("id"), "children" to emptyList<Any>())
            })
        }
    }
}
