/*
 * Holds helpers shared by the launch tests, plus StartTest, which checks the path from launcher to
 * splash to main screen against a real config server process. startConfigServer runs the server's
 * Java source in a child JVM, and awaitSplash drives the main looper until the splash screen hands
 * over. giveStorageStatsToUserApps makes storage queries answer as they would on a device, and
 * freePort picks a port for each test. Each test points NetConfig.host at its port before
 * launching, and tearDown ends any process the test started.
 */
package com.renbera.aiwanji

import android.app.Activity
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.pm.ApplicationInfo
import android.content.Intent
import android.os.Looper
import android.os.Process as AndroidProcess
import android.os.storage.StorageManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.drake.net.NetConfig
import com.renbera.aiwanji.homepage.HomePageFragment
import com.renbera.aiwanji.navigation.ClassFragment
import java.io.File
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Starts the config server stand-in (stubs/server/ConfigServer.java) and waits until it listens. */
fun startConfigServer(port: Int, ad: String): Process {
    // The JVM running the tests launches the source file directly, so the server needs no separate
    // build.
    val java = File(System.getProperty("java.home"), "bin/java").path
    val process = ProcessBuilder(java, "stubs/server/ConfigServer.java", "--port", "$port", "--ad", ad)
        .redirectError(ProcessBuilder.Redirect.INHERIT)
        .start()
    // readLine blocks until the server prints its first line, or returns null if the server exits
    // first. Only a line containing listening counts as started; otherwise check throws.
    val line = process.inputStream.bufferedReader().readLine()
    check(line != null && line.contains("listening")) { "config server did not start: $line" }
    return process
}

/** Lets the splash screen's request finish and returns the intent it started (null if it never finished). */
fun awaitSplash(splash: Activity, timeoutMs: Long = 60_000): Intent? {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!splash.isFinishing && System.currentTimeMillis() < deadline) {
        // Idling the main looper runs posted callbacks, and the real 20 ms sleep lets a request on
        // another thread complete in the meantime.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // nextStartedActivity takes the intent the splash activity started; on timeout the result is
    // null.
    return if (splash.isFinishing) shadowOf(splash).nextStartedActivity else null
}

/** Robolectric's storage-stats service knows no package until told; a device knows every installed one. */
fun giveStorageStatsToUserApps() {
    val app = NetConfig.app
    val stats = shadowOf(app.getSystemService(StorageStatsManager::class.java))
    // Only packages without FLAG_SYSTEM get an empty StorageStats entry, on the default volume for
    // the current user.
    app.packageManager.getInstalledApplications(0).filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
        .forEach { stats.addStorageStats(StorageManager.UUID_DEFAULT, it.packageName, AndroidProcess.myUserHandle(), StorageStats()) }
}

/**
 * Binding port 0 lets the system choose an unused port; use closes the socket so that the server
 * process can bind that port.
 */
fun freePort(): Int = ServerSocket(0).use { it.localPort }

/** Launcher -> splash -> main screen with both tabs; the ad switch comes from the config server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProcessMemoryActivityManager::class]) // a device answers the per-process memory query
class StartTest {

    private var server: Process? = null

    @Before
    fun setUp() {
        // This is reset so that a value of 1 can only come from the server's answer in this test.
        SerialConfig.adFlag = 0
        giveStorageStatsToUserApps()
    }

    @After
    fun tearDown() {
        server?.destroy()
        // waitFor makes sure the process has ended before the next test starts its own.
        server?.waitFor()
    }

    private fun startFromLauncher(): FragmentActivity {
        val app = NetConfig.app
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val next = checkNotNull(awaitSplash(splash)) { "the splash screen did not go on" }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun serverSaysAdsOn_mainScreenWithBothTabsAndAds() {
        val port = freePort()
        server = startConfigServer(port, "1")
        NetConfig.host = "http://127.0.0.1:$port/"

        val main = startFromLauncher()

        assertEquals(1, SerialConfig.adFlag)
        assertEquals("首页", main.findViewById<TextView>(R.id.tabHome).text.toString())
        assertEquals("分类", main.findViewById<TextView>(R.id.tabClass).text.toString())
        val home = main.supportFragmentManager.findFragmentById(R.id.fl_content) as HomePageFragment
        assertEquals(1, home.binding.feedContainer.childCount)

        main.findViewById<TextView>(R.id.tabClass).performClick()
        // Idling lets the fragment transaction from the tab click run before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fl_content) is ClassFragment)
    }

    @Test
    fun serverUnreachable_mainScreenOpensWithAdsOff() {
        // Nothing listens on the freshly freed port, so the splash request fails. The main screen
        // must still open, with adFlag left at 0 and no feed child.
        NetConfig.host = "http://127.0.0.1:${freePort()}/"

        val main = startFromLauncher()

        assertEquals(0, SerialConfig.adFlag)
        val home = main.supportFragmentManager.findFragmentById(R.id.fl_content) as HomePageFragment
        assertEquals(0, home.binding.feedContainer.childCount)
    }
}
