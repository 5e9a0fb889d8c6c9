package com.renbera.aiwanji

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.drake.net.Net
import com.renbera.aiwanji.databinding.ActivitySplashBinding
import com.renbera.aiwanji.net.model.ResponseSplashBean
import kotlin.concurrent.thread

/**
 * Asks the config server for the ad switch ("1" = ads on; any failure keeps ads off), then opens the
 * main screen.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)
        thread {
            val flag = try {
                Net.get("splash").execute<ResponseSplashBean>().data!!.toInt()
            } catch (e: Exception) {
                0
            }
            runOnUiThread {
                SerialConfig.adFlag = flag
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}
