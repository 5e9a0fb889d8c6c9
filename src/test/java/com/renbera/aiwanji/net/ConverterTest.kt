/*
 * Feeds hand-built okhttp responses to the app's converters and checks what comes back or is
 * thrown. Whole-entity mode parses the whole body into the requested type, and data mode returns
 * the data field when it fits. A body code of 200 clears SerialConfig's token-expired flag. A code
 * of 401 is returned in whole-entity mode but thrown in data mode. A code of 500 toasts msg and
 * still returns the entity, and other codes throw ResponseException. HTTP error statuses raise
 * before the body is read.
 */
package com.renbera.aiwanji.net

import org.robolectric.RuntimeEnvironment
import com.drake.net.convert.NetConverter
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.renbera.aiwanji.R
import com.renbera.aiwanji.SerialConfig
import com.renbera.aiwanji.net.converter.GsonConverter
import com.renbera.aiwanji.net.converter.WholeEntityGsonConverter
import com.renbera.aiwanji.net.model.ResponseHeadBean
import com.renbera.aiwanji.net.model.ResponseSplashBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The app's converters on real okhttp responses (the converter App registers is the whole-entity one). */
@RunWith(RobolectricTestRunner::class)
class ConverterTest {

    /**
     * With no argument the converter runs in data mode.
     */
    private val whole = WholeEntityGsonConverter(isReturnWholeEntity = true)
    private val dataMode = WholeEntityGsonConverter()

    /**
     * Request.Builder needs a URL, but only the status code, message and JSON body matter to the
     * converters.
     */
    private fun response(body: String, http: Int = 200): Response = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1:18089/splash").build())
        .protocol(Protocol.HTTP_1_1).code(http).message("HTTP $http")
        .body(body.toResponseBody("application/json".toMediaType()))
        .build()

    private fun head(converter: NetConverter, body: String, http: Int = 200): ResponseHeadBean? =
        converter.onConvert(ResponseHeadBean::class.java, response(body, http))

    @Test
    fun successGivesEntityOrDataClearsTokenFlagAndPlainBodiesParseAsIs() {
        val body = """{"code":200,"msg":"ok","data":{"code":7,"msg":"inner"}}"""
        SerialConfig.setTokenExpired(true)
        // Whole mode returns the outer code and msg, and the 200 clears the token flag set just
        // before.
        assertEquals(ResponseHeadBean("ok", 200), head(whole, body))
        assertFalse(SerialConfig.isTokenExpired())
        // Data mode returns the inner object, so code 7 and "inner".
        assertEquals(ResponseHeadBean("inner", 7), head(dataMode, body))
        // data that does not fit the asked type: the whole body is parsed
        val splash = """{"code":200,"msg":"ok","data":"1"}"""
        // Here data is the string "1", which ResponseSplashBean's shape does not match as a whole.
        // The whole body is parsed instead, giving msg, code and data.
        assertEquals(ResponseSplashBean("ok", 200, "1"), dataMode.onConvert<ResponseSplashBean>(ResponseSplashBean::class.java, response(splash)))
        // a body that is not a JSON object (or has no code) is parsed as is
        assertEquals(42, whole.onConvert<Int>(Int::class.javaObjectType, response("42")))
        // Even with no outer code, data mode returns the data object. msg is null because data has
        // none, and code 5 comes from data.
        assertEquals(ResponseHeadBean(null, 5), head(dataMode, """{"msg":"no code","data":{"code":5}}"""))

        val gson = GsonConverter()
        // GsonConverter gives the same results as data mode for these bodies.
        assertEquals(ResponseHeadBean("inner", 7), head(gson, body))
        assertEquals(ResponseSplashBean("ok", 200, "1"), gson.onConvert<ResponseSplashBean>(ResponseSplashBean::class.java, response(splash)))
    }

    @Test
    fun statusCodesAndHttpErrors() {
        val app = RuntimeEnvironment.getApplication()
        val unauthorized = """{"code":401,"msg":"login again"}"""
        SerialConfig.setTokenExpired(true)
        assertEquals(ResponseHeadBean("login again", 401), head(whole, unauthorized))
        // The exception carries msg as its message and the code as its tag.
        val e401 = assertThrows(ResponseException::class.java) { head(dataMode, unauthorized) }
        assertEquals("login again", e401.message)
        assertEquals("401", e401.tag)
        // The flag set before these calls is still on after a 401.
        assertTrue(SerialConfig.isTokenExpired())

        // 500 in the body: msg is toasted and the entity still comes back
        assertEquals(ResponseHeadBean("busy", 500), head(dataMode, """{"code":500,"msg":"busy"}"""))
        assertEquals("busy", ShadowToast.getTextOfLatestToast())
        // without msg: no toast, still the entity
        ShadowToast.reset()
        assertEquals(ResponseHeadBean(null, 500), head(whole, """{"code":500}"""))
        assertNull(ShadowToast.getLatestToast())

        // any other code: ResponseException with msg, or net_error_status when msg is absent
        assertEquals("denied", assertThrows(ResponseException::class.java) { head(whole, """{"code":403,"msg":"denied"}""") }.message)
        // A non-numeric code counts as "other". Its message falls back to the net_error_status
        // string, and the raw code is the tag.
        val noMsg = assertThrows(ResponseException::class.java) { head(whole, """{"code":"E1"}""") }
        assertEquals(app.getString(R.string.net_error_status), noMsg.message)
        assertEquals("E1", noMsg.tag)

        // HTTP status errors come before the body is looked at
        assertEquals("404", assertThrows(RequestParamsException::class.java) { head(whole, "{}", 404) }.message)
        assertEquals("503", assertThrows(ServerResponseException::class.java) { head(dataMode, "{}", 503) }.message)
    }
}
