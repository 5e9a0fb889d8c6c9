/*
 * Converts JSON responses for the Net library with Gson, returning the body's data field when it
 * can be read and the whole body otherwise.
 */
package com.renbera.aiwanji.net.converter

import com.drake.net.convert.JSONConvert
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import org.json.JSONObject

class GsonConverter : JSONConvert("200", "code", "msg") {

    private val gson = GsonBuilder()
        .serializeNulls()
        .create()

    override fun <R> String.parseBody(succeed: Type): R? {
        return try {
            // 尝试先提取data字段
            val data = JSONObject(this).getString("data")
            // If the data key is missing, getString throws and the catch parses the whole body
            // instead.
            gson.fromJson(data, succeed)
        } catch (e: Exception) {
            // 如果解析失败，直接使用整个body
            gson.fromJson(this, succeed)
        }
    }

}
