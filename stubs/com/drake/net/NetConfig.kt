// Stand-in for the NetConfig of the com.drake:net library (not served by any Maven registry):
// only the members this app calls — the application, the server host, the converter and the okhttp client.
package com.drake.net

import android.app.Application
import android.content.Context
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Application
    var host: String = ""
    var converter: NetConverter = NetConverter.DEFAULT_2
    var okHttpClient: OkHttpClient = OkHttpClient()

    /** Called once from App.onCreate. */
    fun initialize(host: String, context: Context, converter: NetConverter) {
        app = context.applicationContext as Application
        this.host = host
        this.converter = converter
    }
}
