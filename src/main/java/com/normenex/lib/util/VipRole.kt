/*
 * Maps each membership role to the integer code carried in role.
 */
package com.normenex.lib.util

/**
 * 会员类型 角色定义
 */
enum class VipRole(val role:Int) {
    非会员(1),
    普通会员(2),
    终身会员(3)
}
