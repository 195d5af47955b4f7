package com.normenex.lib.util

/** The behaviour events the app reports; [key] is what the server files them under. */
enum class StatEvent(val key: String) {
    /**
     * The keys are sent as they stand; renaming one files its events under a new name on the
     * server.
     */
    立即体验("start_experience"),
    登录跳过("login_skip"),
    生成计划等待("plan_creating"),
    招标数据引导("guide_bidding_data"),
    引导页点击("guide_click"),
    商机报告生成中("report_creating"),
    商机报告预览("report_preview"),
    搜索商机等待("business_searching"),
    商机搜索结果("business_search_result"),
    相关商机换一换("business_change"),
    不感兴趣("no_interest"),
    支付停留时间("pay_stay_time"),
    共创官弹窗显示("creator_dialog_show"),
    共创官弹窗点击("creator_dialog_click"),
}
