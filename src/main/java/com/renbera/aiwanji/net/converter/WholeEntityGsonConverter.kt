/*
 * Turns HTTP responses into typed results with Gson when the library's default converter cannot
 * handle them. onConvert first tries NetConverter.DEFAULT_2. On a ConvertException it checks the
 * HTTP code and then the body's status field, and passes the body to parseBody. parseBody returns
 * either the whole entity or only its data field, depending on isReturnWholeEntity. A success
 * status also clears the token-expired flag in SerialConfig.
 */
package com.renbera.aiwanji.net.converter

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.tooltip.toast
import com.google.gson.GsonBuilder
import com.renbera.aiwanji.R
import com.renbera.aiwanji.SerialConfig
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * 统一的Gson转换器，支持返回完整实体和只返回data字段两种模式
 * @param success 成功状态码标识
 * @param code code字段名
 * @param message message字段名
 * @param isReturnWholeEntity true=返回完整实体，false=只返回data字段
 */
class WholeEntityGsonConverter(
    val success: String = "200",
    val code: String = "code",
    val message: String = "msg",
    val isReturnWholeEntity: Boolean = false
) : NetConverter {

    private val gson = GsonBuilder()
        .serializeNulls()
        .create()

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        return try {
            // Only a ConvertException falls through to the status-based parsing below; any other
            // exception from the default converter propagates.
            NetConverter.DEFAULT_2.onConvert<R>(succeed, response)
        } catch (convertException: ConvertException) {
            val code = response.code
            when (code) {
                in 200..299 -> {
                    // Every branch below reuses this one string. A null body returns null.
                    val body = response.body?.string() ?: return null
                    try {
                        val json = JSONObject(body)
                        // Numeric codes are compared as text, so a code of 200 matches the success
                        // value "200". A missing field throws JSONException, which sends the body
                        // to plain parsing in the catch.
                        val status = json.getString(this.code)
                        if (status == success) {
                            SerialConfig.setTokenExpired(false)
                            parseBody<R>(body, succeed, isReturnWholeEntity)
                        } else if (status == "401") {
                            if (isReturnWholeEntity) {
                                // 完整实体模式：401错误仍返回完整实体
                                parseBody<R>(body, succeed, isReturnWholeEntity)
                            } else {
                                // data字段模式：401错误抛出异常
                                val errorMessage = json.optString(
                                    message,
                                    NetConfig.app.getString(R.string.net_error_status)
                                )
                                throw ResponseException(response, errorMessage, null, status)
                            }
                        } else if (status == "500") {
                            // A 500 status shows the message as a toast but still parses the body.
                            // A missing message field throws JSONException here and ends in the
                            // same catch.
                            json.getString(message).toast()
                            parseBody<R>(body, succeed, isReturnWholeEntity)
                        } else {
                            // Any other status becomes a ResponseException that carries the
                            // message field, or the net_error_status string when that field is
                            // absent.
                            val errorMessage = json.optString(
                                message,
                                NetConfig.app.getString(R.string.net_error_status)
                            )
                            throw ResponseException(response, errorMessage, null, status)
                        }
                    } catch (e: JSONException) {
                        // 如果不是JSON格式，直接按原文本解析
                        parseBody<R>(body, succeed, isReturnWholeEntity)
                    }
                }

                in 400..499 -> throw RequestParamsException(response, code.toString())
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, code.toString())

                else -> throw ConvertException(response)
            }
        }
    }

    /**
     * In data mode, a missing data key or a Gson failure retries on the whole body. A failure of
     * that retry propagates to onConvert's caller.
     */
    private fun <R> parseBody(body: String, succeed: Type, isReturnWholeEntity: Boolean): R {
        return try {
            if (isReturnWholeEntity) {
                // 返回完整实体模式
                gson.fromJson(body, succeed)
            } else {
                // 只返回data字段模式
                val json = JSONObject(body)
                val data = json.getString("data")
                gson.fromJson(data, succeed)
            }
        } catch (e: Exception) {
            // 如果解析失败，尝试直接解析整个body
            gson.fromJson(body, succeed)
        }
    }
}
