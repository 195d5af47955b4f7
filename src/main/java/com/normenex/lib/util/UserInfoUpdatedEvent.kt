package com.normenex.lib.util

/**
 * 个人信息更新事件
 */
class UserInfoUpdatedEvent{
}
