// Stand-in for the exception classes of the com.drake:net library (not served by any Maven registry):
// the four the app's converters raise, with the constructors they call.
package com.drake.net.exception

import java.io.IOException
import okhttp3.Response

/** The body could not be converted to the asked type. */
class ConvertException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)

/** HTTP success, but the server's status field reports an error; [tag] holds that status. */
class ResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null
) : IOException(message, cause)

/** HTTP 4xx. */
class RequestParamsException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)

/** HTTP 5xx. */
class ServerResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)
