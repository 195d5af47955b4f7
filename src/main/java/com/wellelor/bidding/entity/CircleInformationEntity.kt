package com.wellelor.bidding.entity

/**
 * Like count, view count and like state are mutable so they can be updated in place.
 */
data class CircleInformationEntity(
        val id: Int,
        //标题
        val name: String,
        //图片
        val image: String,
        //状态
        val status: Int,
        //描述
        val describe: String,
        //内容
        val content: String?,
        //发布时间
        val issueTime: String,
        //点赞数
        var likeNum: Int,
        //浏览数
        var viewNum: Int,
        //点赞状态
        var isLike: Int
)
