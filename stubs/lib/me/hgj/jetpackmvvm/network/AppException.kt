// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), written for this project: only what the app calls.
package me.hgj.jetpackmvvm.network

import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.HttpException

/** A failed request: the server's code and message, or what went wrong on the way. */
class AppException(
    var errCode: Int,
    error: String?,
    var errorLog: String? = "",
    throwable: Throwable? = null
) : Exception(error, throwable) {

    var errorMsg: String = error ?: "请求失败，请稍后再试"

    companion object {
        /** Maps anything a request threw to an AppException. */
        fun of(e: Throwable): AppException = when (e) {
            is AppException -> e
            is HttpException -> AppException(e.code(), "网络连接错误，请稍后重试", e.message(), e)
            is JsonParseException -> AppException(1001, "解析错误，请稍后再试", e.message, e)
            is IOException -> AppException(1002, "网络连接异常，请检查网络", e.message, e)
            else -> AppException(1000, "未知错误，请稍后再试", e.message, e)
        }
    }
}
