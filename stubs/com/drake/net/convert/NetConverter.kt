// Stand-in for the NetConverter interface of the com.drake:net library (not served by any Maven registry).
// DEFAULT_2 converts only what needs no parsing (String, the Response itself) and raises
// ConvertException for any other type, so the app's converters do the rest.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {

    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        val DEFAULT_2: NetConverter = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
                String::class.java -> response.body?.string() as R?
                Response::class.java -> response as R
                else -> throw ConvertException(response, "An exception occurred while converting the NetConverter.DEFAULT_2")
            }
        }
    }
}
