/*
 * These helpers act on EventBus's default bus. The isRegistered checks let callers register or
 * unregister repeatedly, since EventBus throws on a second register.
 */
package com.normenex.lib.util

import org.greenrobot.eventbus.EventBus

/** Registers [subscriber] (the caller by default) with EventBus, once. */
fun Any.registerEvent(subscriber: Any = this) {
    if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
}

fun Any.unregisterEvent(subscriber: Any = this) {
    if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
}

fun postEvent(event: Any) = EventBus.getDefault().post(event)
