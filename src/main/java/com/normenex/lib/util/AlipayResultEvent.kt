/*
 * Carries the outcome of an Alipay payment to EventBus subscribers.
 */
package com.normenex.lib.util

class AlipayResultEvent(val success: Boolean)
