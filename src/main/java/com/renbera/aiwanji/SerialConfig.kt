package com.renbera.aiwanji

/**
 * App-wide switches: adFlag comes from the splash answer (1 = ads on); the token-expired flag is
 * cleared by the converter on a success answer.
 */
object SerialConfig {

    var adFlag: Int = 0

    private var tokenExpired: Boolean = false

    fun setTokenExpired(expired: Boolean) {
        tokenExpired = expired
    }

    fun isTokenExpired(): Boolean = tokenExpired
}
