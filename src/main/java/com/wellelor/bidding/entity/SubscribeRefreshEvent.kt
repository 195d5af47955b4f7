package com.wellelor.bidding.entity

/**
 * 订阅刷新事件
 */
class SubscribeRefreshEvent
