/*
 * Rewrites HTML bid content so it prints to PDF at phone width. Only content whose source is
 * "qidian" is changed; anything else is returned as given. The qidian path strips the wrapper list
 * tags and parses the page with Jsoup. It runs every head style block and inline style attribute
 * through cssQDStr, sets every table to full width, then serializes the document back to HTML.
 */
package com.wellelor.bidding.subscribe

import com.blankj.utilcode.util.RegexUtils
import org.jsoup.Jsoup

/**
 * 将html处理成PDF的兼容
 *  - 手机端页面的展示
 *  - 防拉伸(margin)
 *  - 防文本溢出(正文)
 */
object BidContentFactory {

    fun disposeContent(source: String, content: String) =
        if (source == "qidian") disposeHtmlQiDian(content) else content

    /**
     * 两步走
     * - 处理样式
     * - 处理正文显示
     */
    private fun disposeHtmlQiDian(originContent: String): String {
        val html = originContent.replace("<ul class='web-box'>", "").replace("</ul>", "")
        val doc = Jsoup.parse(html, "UTF-8")
        // div/table width >= 375px -> 自适应
        doc.head().getElementsByTag("style").forEach {
            val orgStyle = it.childNode(0).outerHtml()
            it.childNode(0).remove()
            it.append("@page { margin: 0;}   ${cssQDStr(orgStyle)}")
        }
        doc.select("[style]").forEach {
            val style = it.attr("style")
            it.removeAttr("style")
            it.attr("style", cssQDStr(style))
        }
        doc.getElementsByTag("table").forEach {
            it.attr("width", "100%")
        }
        return doc.html()
    }

    private fun cssQDStr(style: String): String {
        var content = style
        // 处理宽度 >= 375px
        RegexUtils.getMatches(
            "width:\\s?\\d+\\s?px",
            style
        ).forEach { widthStr ->
            val v = RegexUtils.getMatches("\\d+", widthStr)[0]
            // For "width: 400px" the number 400 passes the threshold, so that text becomes "width:
            // 90%;", while "width: 300px" is left alone.
            if (v.toInt() >= 375) {
                content = content.replace(widthStr, "width: 90%;")
            }
        }
        // 把小于等于40%的宽度改为90%
        RegexUtils.getMatches(
            "width:\\s?\\d+\\s?%",
            style
        ).forEach { widthStr ->
            val v = RegexUtils.getMatches("\\d+", widthStr)[0]
            if (v.toInt() <= 40) {
                content = content.replace(widthStr, "width: 90%;")
            }
        }
        return content
    }
}
