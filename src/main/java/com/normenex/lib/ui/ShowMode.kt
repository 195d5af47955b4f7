/*
 * Lists three display modes, each a constant with a Chinese name.
 */
package com.normenex.lib.ui

enum class ShowMode {
    手机号,
    微信,
    一键登录
}
