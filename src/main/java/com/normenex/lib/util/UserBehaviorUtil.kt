package com.normenex.lib.util

import com.normenex.lib.net.NetworkApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Reports behaviour events to the server, in the background; a failed report is dropped. */
object UserBehaviorUtil {
    /**
     * SupervisorJob keeps one failed report from cancelling the scope and the reports after it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun postToService(event: StatEvent) = postToService(event.key, "", emptyMap(), 0)

    /** [value]: a measure of the event, such as the seconds spent on a page. */
    fun postToService(event: StatEvent, value: Long) = postToService(event.key, "", emptyMap(), value)

    /** [burialId]: where it happened ("plan2:region"); [params]: what was chosen there. */
    fun postToService(key: String, burialId: String, params: Map<String, Any?>) = postToService(key, burialId, params, 0)

    private fun postToService(key: String, burialId: String, params: Map<String, Any?>, value: Long) {
        val body = mapOf("key" to key, "burialId" to burialId, "value" to value, "params" to params)
        // runCatching swallows any error, so a report never crashes the app and is never retried.
        scope.launch { runCatching { NetworkApi.service.postStat(body) } }
    }
}
