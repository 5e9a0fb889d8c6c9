// Stand-in for the request entry of the com.drake:net library (not served by any Maven registry):
// only the blocking GET the splash screen makes. Real HTTP through okhttp; the body goes through NetConfig.converter.
package com.drake.net

import com.drake.net.exception.ConvertException
import java.lang.reflect.Type
import okhttp3.Request

object Net {
    /** GET of [path] relative to NetConfig.host. */
    fun get(path: String): UrlRequest = UrlRequest(NetConfig.host + path)
}

class UrlRequest(val url: String) {

    /** Blocking: call it off the main thread. */
    inline fun <reified R> execute(): R = execute(R::class.java)

    fun <R> execute(type: Type): R {
        val request = Request.Builder().url(url).get().build()
        NetConfig.okHttpClient.newCall(request).execute().use { response ->
            return NetConfig.converter.onConvert<R>(type, response) ?: throw ConvertException(response, "null result")
        }
    }
}
