// Stand-in for the JSONConvert base class of the com.drake:net library (not served by any Maven registry):
// checks the HTTP code and the JSON status field, then lets the subclass parse the body.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

abstract class JSONConvert(
    val success: String,
    val code: String,
    val message: String
) : NetConverter {

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        return try {
            NetConverter.DEFAULT_2.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            val code = response.code
            when (code) {
                in 200..299 -> {
                    val body = response.body?.string() ?: return null
                    val status = try {
                        JSONObject(body).getString(this.code)
                    } catch (e: JSONException) {
                        // not JSON, or no status field: the body is parsed as is
                        return body.parseBody<R>(succeed)
                    }
                    if (status == success) {
                        body.parseBody<R>(succeed)
                    } else {
                        throw ResponseException(response, JSONObject(body).optString(message), null, status)
                    }
                }
                in 400..499 -> throw RequestParamsException(response, code.toString())
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response)
            }
        }
    }

    /** Parses the body text into [succeed]. */
    abstract fun <R> String.parseBody(succeed: Type): R?
}
