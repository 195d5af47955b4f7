package com.wellelor.bidding.entity

/**
 * 招投出
 */
data class BiddingEntity(
    val id: Long,
    /**
     * 原标题
     */
    val originTitle: String?,
    /**
     * 原公告详情跳转地址
     */
    val originUrl: String,
    /**
     * 原公告内容
     */
    val originContent: String,
    /**
     * 原公告类型 招标/中标/预公告/变更/增补/拟建 网站中 预告|招标|中标|变更|增补
     */
    val originType: String,
    /**
     * 原公告门类
     */
    val originSubject: String,
    /**
     * 原公告区域
     */
    val originRegionn: String,
    /**
     * 原公告附件
     */
    val originAttachment: String,
    /**
     * 原公告发布时间
     */
    val originIssueTime: String,
    /**
     * 原公告其他未识别字段内容备份 一般填充空
     */
    val originExtra: String,
    /**
     * 公告发布时间
     */
    val issueTime: String,
    /**
     * 时效提示
     */
    val timeTips: String,
    /**
     * 城市编号
     */
    val cityId: String,
    /**
     * 城市名 包括区县镇
     */
    val cityName: String?,
    /**
     * 联系人
     */
    val contactName: String,
    /**
     * 联系人电话
     */
    val contactPhone: String?,
    /**
     * 大工程编号
     */
    val typeId: String,
    /**
     * 大工程名称 轨道交通、地铁工程等
     */
    val typeName: String?,
    /**
     * 一级分类 工程 编号
     */
    val srcId: String,
    /**
     * 一级分类 工程 名称 从最后一级向上查找
     */
    val srcName: String,
    /**
     * 金额
     * 包括：万元|万美元|美元
     */
    val projectAmount: String?,
    /**
     * 项目编号
     */
    val originProjectCode: String,
    /**
     * 公告内容来源
     */
    val contentType: String,
    /**
     * 发布公告单位ID
     */
    val companyId: String,
    /**
     * 发布公告单位名称
     */
    val companyName: String,
    /**
     * 进度 预公告 招标 中标 变更
     */
    val progress: String,
    /**
     * 收藏
     */
    var isFollow: Int,
    /**
     * 点赞
     */
    var isLike: Int,
    /**
     * 点赞数量
     */
    var likeNum: Int,

    /**
     * 中标企业地址
     */
    val address: String,

    val winCompanyId: Long,
    val winCompanyName: String,
    val winContactName: String?,
    val winContactPhone: String?,

    val publishContactName: String?,
    val publishContactPhone: String?,

    val agentCompanyId: Long,
    val agentCompanyName: String,
    val agentContactName: String,
    val agentContactPhone: String,

    val source: String?,

    val publishCompanyId: Long,
    val publishCompanyName: String,

    val isReportData: Boolean,

    val isMember: Boolean,

    val isFree: Boolean?
)
