/*
 * Checks the home page against device state set up through Robolectric shadows. Storage comes from
 * StatFs, RAM from ActivityManager and battery from sticky broadcasts; build model and release,
 * installed user apps with their storage stats, and process memory and traffic come from the
 * configured shadows. The first test checks every figure, then that a change appears after one 2 s
 * refresh and that leaving the tab stops updates. The second repeats key figures in a
 * comma-decimal locale, and the last two call SystemInfoUtil directly for battery fallbacks and
 * meminfo parsing.
 */
package com.renbera.aiwanji.homepage

import android.app.ActivityManager
import android.app.Application
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.renbera.aiwanji.MainActivity
import com.renbera.aiwanji.R
import com.renbera.aiwanji.ShadowProcessMemoryActivityManager
import com.renbera.aiwanji.ShadowUidTrafficStats
import com.renbera.aiwanji.SerialConfig
import com.renbera.aiwanji.utils.SystemInfoUtil
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/** The home page (first tab of the main screen) shows the device state and refreshes every 2 s. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProcessMemoryActivityManager::class, ShadowUidTrafficStats::class])
class HomePageTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val gb = 1024L * 1024 * 1024

    private val savedLocale = Locale.getDefault()

    @After
    fun resetAdFlagAndLocale() {
        // Tests change adFlag and the JVM-wide default locale, so both are put back after each
        // test and the next one starts from adFlag 0 and the original locale.
        SerialConfig.adFlag = 0
        Locale.setDefault(savedLocale)
    }

    private fun battery(level: Int, scale: Int, temperature: Int) {
        // The broadcast is sticky, so any later request for ACTION_BATTERY_CHANGED gets this
        // latest intent. Example: level 45 of scale 50 is 90%, and temperature 312 in tenths of a
        // degree is 31.2°C.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
        )
    }

    private fun memory(total: Long, avail: Long) {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = total; availMem = avail })
    }

    /** Robolectric knows an app's storage stats only when given: 2 MB data + 1 MB cache for each user app. */
    private fun appStorage() {
        val stats = shadowOf(app.getSystemService(StorageStatsManager::class.java))
        app.packageManager.getInstalledApplications(0).filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }.forEach {
            // 2L shl 20 is 2 MB and 1L shl 20 is 1 MB, so each user app counts 3 MB.
            val s = StorageStats().apply { dataBytes = 2L shl 20; cacheBytes = 1L shl 20 }
            stats.addStorageStats(StorageManager.UUID_DEFAULT, it.packageName, Process.myUserHandle(), s)
        }
    }

    /** A second user app with two running processes, beside this app's own process. */
    private fun secondUserApp() {
        val pkg = "com.example.other"
        // ApplicationInfo flags start at 0, so the new package counts as a user app; it must be
        // installed before appStorage runs so that it gets stats too.
        shadowOf(app.packageManager).installPackage(PackageInfo().also {
            it.packageName = pkg; it.applicationInfo = ApplicationInfo().also { a -> a.packageName = pkg }
        })
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The existing list holds this app's own process, so three processes run in all, and the
        // memory shadow reports each as 1024 kB.
        shadowOf(am).setProcesses(am.runningAppProcesses + listOf(101, 102).map { pid ->
            ActivityManager.RunningAppProcessInfo(pkg, pid, arrayOf(pkg))
        })
    }

    /**
     * Advances the paused main looper's clock by ms and runs whatever falls due, which is what
     * drives the page's 2 s refresh.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the host's /proc/meminfo. The second whitespace-separated field is the kB figure, and
     * a missing key gives 0.
     */
    private fun swapKb(key: String): Long =
        File("/proc/meminfo").readLines().firstOrNull { it.startsWith(key) }
            ?.split(Regex("\\s+"))?.get(1)?.toLong() ?: 0L

    @Test
    fun homeTabShowsDeviceFigures_refreshesEvery2s_stopsWhenLeft() {
        SerialConfig.adFlag = 1
        // 64 GB with 16.5 GB available (4 KB blocks); 8 GB RAM with 4.5 GB available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 4325376, 4325376)
        memory(8 * gb, 9 * gb / 2)
        battery(45, 50, 312)
        ShadowBuild.setModel("Pixel Test")
        ShadowBuild.setVersionRelease("15")
        secondUserApp()
        appStorage()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_content) is HomePageFragment)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

        // Storage used is 64 - 16.5 = 47.5 GB, and the bar gets 47.5 / 64 = 74.2%, shown as 74.
        assertEquals("47.5 GB/64 GB", text(R.id.tvStorageValue))
        assertEquals(74, activity.findViewById<ProgressBar>(R.id.pbStorage).progress)
        // RAM used is 8 - 4.5 = 3.5 GB, and 3.5 / 8 = 43.75%.
        assertEquals("3.5 GB/8 GB", text(R.id.tvRunningSize))
        assertEquals("43%", text(R.id.tvRunningPercent)) // 43.75 is cut, not rounded
        assertEquals("90%", text(R.id.tvBatteryPercent))
        assertEquals("31.2°C", text(R.id.tvTemperature))
        assertEquals("Pixel Test", text(R.id.tvDeviceModel))
        assertEquals("Android 15", text(R.id.tvSystemVersion))
        assertTrue(text(R.id.tvCurrent).matches(Regex("-\\d+mA")))
        assertTrue(text(R.id.tvPower).endsWith("W"))
        // Storage, traffic and memory are summed over both user apps; memory is 3 processes of 1 MB in 8 GB, in %.
        assertEquals("6 MB", text(R.id.tvStorageUsed))
        // The traffic shadow has each of the two user apps receive 1 MB and send 2 MB, which sums
        // to 2 MB and 4 MB.
        assertEquals(" RX: 2 MB, TX: 4 MB", text(R.id.tvDataUsage))
        // Three processes of 1 MB over 8 GB, or 8192 MB, give 3 / 8192 * 100, formatted the way
        // the page formats it.
        assertEquals(String.format("%.2f GB", 3.0 / 8192 * 100), text(R.id.tvUserApps))
        assertEquals("8.00 GB", text(R.id.tvRam))
        // Swap: used = SwapTotal - SwapFree of /proc/meminfo, shown over the total.
        val (used, total) = Regex("([\\d.]+) GB/([\\d.]+) GB").matchEntire(text(R.id.tvSwapSize))!!.destructured
        val totalKb = swapKb("SwapTotal:")
        assertEquals(String.format("%.2f", totalKb / 1048576.0), total)
        // The page and the test read meminfo at different moments, so used swap is compared within
        // 0.05 GB.
        assertEquals((totalKb - swapKb("SwapFree:")) / 1048576.0, used.toDouble(), 0.05)
        val cpuTexts = listOf(R.id.cpu0_text, R.id.cpu1_text, R.id.cpu2_text, R.id.cpu3_text)
        // Only ranges are fixed here: each of the four CPU loads lies between 10 and 59 percent,
        // and each frequency is four digits in MHz.
        for (id in cpuTexts) assertTrue(text(id).removeSuffix("%").toInt() in 10..59)
        for (id in listOf(R.id.cpu0_freq, R.id.cpu1_freq, R.id.cpu2_freq, R.id.cpu3_freq)) {
            assertTrue(text(id).matches(Regex("\\d{4}MHz")))
        }
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.feed_container).childCount)

        // The state changes; the page shows it within the next 2 s.
        battery(20, 50, 300)
        memory(8 * gb, 6 * gb)
        // Right after the change the old figure is still shown, so the update must come from the
        // timed refresh.
        assertEquals("90%", text(R.id.tvBatteryPercent))
        idle(2000)
        // After 2000 ms the page shows 20 / 50 = 40%, 300 tenths = 30.0°C, and RAM used of 8 - 6 =
        // 2 GB, which is 25%.
        assertEquals("40%", text(R.id.tvBatteryPercent))
        assertEquals("30.0°C", text(R.id.tvTemperature))
        assertEquals("25%", text(R.id.tvRunningPercent))

        // Leaving the tab destroys the page: its refresh stops.
        val batteryView = activity.findViewById<TextView>(R.id.tvBatteryPercent)
        // Switching to the second tab destroys the page; batteryView was taken beforehand so its
        // last text can still be checked.
        activity.findViewById<View>(R.id.tabClass).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        battery(10, 50, 300)
        idle(4000)
        // 10 / 50 would show 20%, but after 4 s, two refresh periods, the view still shows 40%, so
        // no refresh ran.
        assertEquals("40%", batteryView.text.toString())
    }

    @Test
    fun commaDecimalLocaleStillUpdatesEveryField() {
        // The German locale writes decimals with a comma, so the expected strings below use
        // commas.
        Locale.setDefault(Locale.GERMANY)
        appStorage()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 4325376, 4325376)
        memory(8 * gb, 9 * gb / 2)
        battery(45, 50, 312)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("47,5 GB/64 GB", text(R.id.tvStorageValue))
        assertEquals(74, activity.findViewById<ProgressBar>(R.id.pbStorage).progress)
        assertEquals("43%", text(R.id.tvRunningPercent))
        assertTrue(text(R.id.tvSwapPercent).endsWith("%"))
        assertEquals("90%", text(R.id.tvBatteryPercent))
        assertEquals("8,00 GB", text(R.id.tvRam))
    }

    @Test
    fun batteryFallbacks() {
        val util = SystemInfoUtil(app)
        // No battery broadcast at all: fixed figures.
        assertEquals(Triple(76, 35f, BatteryManager.BATTERY_STATUS_DISCHARGING), util.getBatteryInfo())
        // A broadcast without level, scale or temperature.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED))
        // With no battery broadcast at all, the status is discharging. With an empty broadcast the
        // status reads -1, while level and temperature keep their fixed 76% and 35 °C.
        assertEquals(Triple(76, 35f, -1), util.getBatteryInfo())
        // level/scale in integer percent; a zero temperature falls back to 35 °C.
        battery(29, 60, 0)
        // 29 * 100 / 60 is 48 in integer percent, and a temperature of 0 is replaced by 35.
        assertEquals(48, util.getBatteryInfo().first)
        assertEquals(35f, util.getBatteryInfo().second)
    }

    @Test
    fun swapValueReadFromMeminfoLines() {
        // extractKbValue is private, so it is reached by reflection, and isAccessible lifts the
        // access check.
        val extract = SystemInfoUtil::class.java.getDeclaredMethod("extractKbValue", String::class.java)
        extract.isAccessible = true
        val util = SystemInfoUtil(app)
        assertEquals(6291456L, extract.invoke(util, "SwapTotal:      6291456 kB"))
        // A line with no number, or with text where the number should be, yields 0 rather than an
        // error.
        assertEquals(0L, extract.invoke(util, "SwapFree:"))
        assertEquals(0L, extract.invoke(util, "SwapFree:   n/a kB"))
    }
}
