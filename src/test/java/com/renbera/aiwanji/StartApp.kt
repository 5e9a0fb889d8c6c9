/*
 * Launches the app under Robolectric the way a launcher would and reports what the main screen
 * shows. start brings up a local config server on the port of server_url, builds the manifest's
 * launcher activity and waits for it to open the next screen. It then builds that screen, prints
 * its visible texts and, when native graphics are on, saves a PNG of it. The Runner sets the
 * graphics mode inside its constructor argument, so the property is in place before Robolectric's
 * runner is built.
 */
package com.renbera.aiwanji

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drake.net.NetConfig
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Starts the app as a user would: `mvn -B test -Dtest=StartApp` (not part of the normal test run).
 * Runs the config server stand-in on the port of server_url (ad switch from -Dad=..., default 1), launches the
 * manifest's launcher activity, follows it to the main screen, prints the texts shown there and writes
 * target/main-screen.png where Robolectric can render (native graphics: Linux/Mac x86_64, Mac arm64).
 */
@RunWith(StartApp.Runner::class)
@Config(shadows = [ShadowProcessMemoryActivityManager::class]) // a device answers the per-process memory query
class StartApp {

    class Runner(klass: Class<*>) : RobolectricTestRunner(useNativeGraphicsIfAvailable(klass))

    companion object {
        /**
         * This is true on any x86_64 host and on every Mac, the hosts where native rendering is
         * turned on here.
         */
        private val nativeGraphics: Boolean = System.getProperty("os.arch") in setOf("amd64", "x86_64") ||
            System.getProperty("os.name").startsWith("Mac")

        fun useNativeGraphicsIfAvailable(klass: Class<*>): Class<*> {
            if (nativeGraphics) System.setProperty("robolectric.graphicsMode", "NATIVE")
            return klass
        }
    }

    @Test
    fun start() {
        val app = NetConfig.app
        giveStorageStatsToUserApps()
        val port = Uri.parse(app.getString(R.string.server_url)).port
        val ad = System.getProperty("ad") ?: "1"
        // A server that fails to start is only reported; the app then runs without the config
        // answer.
        val server = try {
            startConfigServer(port, ad).also { println("config server stand-in on port $port, ad switch $ad") }
        } catch (e: Exception) {
            println("config server stand-in not started (${e.message}); the app goes on without it")
            null
        }
        try {
            // Both the activity class and its intent come from the manifest's launcher entry, so
            // the run follows whatever activity is declared there.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            println("launcher activity: ${launch.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val launcherClass = Class.forName(launch.component!!.className) as Class<Activity>
            val splash = Robolectric.buildActivity(launcherClass, launch).setup().get()
            // awaitSplash returns null if the splash activity has not finished within its timeout,
            // and error then stops the run.
            val next = awaitSplash(splash) ?: error("the splash screen did not go on")
            println("ad switch (SerialConfig.adFlag): ${SerialConfig.adFlag}")
            println("next screen: ${next.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            val root = main.window.decorView
            println("---- main screen shows ----")
            printTexts(root)
            println("---------------------------")
            if (nativeGraphics) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = File("target/main-screen.png").also { it.parentFile!!.mkdirs() }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: ${file.absolutePath}")
            } else {
                println("no screenshot: Robolectric renders natively only on x86_64 Linux/Mac and Mac arm64")
            }
        } finally {
            // The server process is destroyed on every path, including failures.
            server?.destroy()
        }
    }

    private fun printTexts(view: View) {
        // An invisible view hides its whole subtree, so its children are not visited; everything
        // else is printed depth-first, with blank texts skipped.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
