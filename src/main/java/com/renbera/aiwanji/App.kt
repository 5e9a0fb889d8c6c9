package com.renbera.aiwanji

import android.app.Application
import com.drake.net.NetConfig
import com.renbera.aiwanji.net.converter.WholeEntityGsonConverter

/**
 * Sets up the network layer: the config server address from the string resource server_url, and the
 * converter that returns whole answers.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        NetConfig.initialize(getString(R.string.server_url), this, WholeEntityGsonConverter(isReturnWholeEntity = true))
    }
}
