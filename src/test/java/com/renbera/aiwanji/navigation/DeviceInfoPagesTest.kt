/*
 * Tests open the device-info and processor pages by tapping their cards on the main screen's 分类
 * tab. Each test checks that the started intent names the expected class before building the page
 * from that intent. The device page is compared with values set through ShadowBuild and a fixed
 * screen qualifier. The processor page is checked for its first figures and for a refresh once a
 * second that stops while paused and starts again on resume, timed by advancing the paused main
 * looper.
 */
package com.renbera.aiwanji.navigation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.renbera.aiwanji.MainActivity
import com.renbera.aiwanji.R
import com.renbera.aiwanji.ShadowProcessMemoryActivityManager
import com.renbera.aiwanji.giveStorageStatsToUserApps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

/** The 机身信息 and 处理器 cards of the tools page open their pages. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProcessMemoryActivityManager::class])
class DeviceInfoPagesTest {

    /** Taps a card of the 分类 tab and builds the page it starts. */
    private fun <T : Activity> openFromToolsPage(card: Int, type: Class<T>): ActivityController<T> {
        // The home tab shown first reads user apps' storage stats, so that access is granted
        // before MainActivity is built.
        giveStorageStatsToUserApps()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tabClass).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(card).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // This fails early if the card starts some other page, before the wrong activity is built.
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun deviceInfoShowsModelMakerVersionAndResolution() {
        ShadowBuild.setModel("Pixel 9")
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setVersionRelease("15")
        val page = openFromToolsPage(R.id.cardDeviceInfo, DeviceInfoActivity::class.java).get()
        assertEquals("设备详情", page.text(R.id.actionTitle))
        assertEquals("Pixel 9", page.text(R.id.tvDeviceModel))
        assertEquals("Google", page.text(R.id.tvManufacturer))
        assertEquals("Android 15", page.text(R.id.tvAndroidVersion))
        val metrics = page.resources.displayMetrics
        assertEquals("${metrics.widthPixels}x${metrics.heightPixels} 像素", page.text(R.id.tvScreenResolution))
        assertEquals(1080, metrics.widthPixels)
        // The IMEI line shows a permission placeholder instead of a number.
        assertEquals("- 需要权限 -", page.text(R.id.tvImei))
    }

    @Test
    fun processorInfoShowsCoresAndRefreshesEachSecondWhileResumed() {
        val controller = openFromToolsPage(R.id.cardProcessor, ProcessorInfoActivity::class.java)
        val page = controller.get()
        assertEquals("处理器信息", page.text(R.id.actionTitle))
        assertEquals("${Runtime.getRuntime().availableProcessors()} 核心", page.text(R.id.tvCoreCount))

        // Only the first four cores' usage and frequency views are checked.
        val usageIds = listOf(R.id.tvCore1Usage, R.id.tvCore2Usage, R.id.tvCore3Usage, R.id.tvCore4Usage)
        val freqIds = listOf(R.id.tvCore1Freq, R.id.tvCore2Freq, R.id.tvCore3Freq, R.id.tvCore4Freq)
        fun shown() = (usageIds + freqIds).map { page.text(it) }
        val usages = usageIds.map { page.text(it).removeSuffix("%").toInt() }
        // Each core's usage must lie between 10% and 59%.
        assertTrue(usages.all { it in 10..59 })
        // Each frequency must lie within a tenth of its own core's base. For example, 1260/10 =
        // 126, so core 1 must show 1134..1386 MHz.
        freqIds.zip(listOf(1260, 1490, 1650, 1830)).forEach { (id, base) ->
            val mhz = page.text(id).removeSuffix("MHz").toInt()
            assertTrue("$mhz near $base", mhz in base - base / 10..base + base / 10)
        }
        // The average is cut to a whole percent and drives the bar.
        val average = usages.sum() / 4
        assertEquals("$average%", page.text(R.id.tvCpuUsage))
        assertEquals(average, page.findViewById<ProgressBar>(R.id.progressCpu).progress)

        val looper = shadowOf(Looper.getMainLooper())
        var before = shown()
        // Advancing the looper clock by one second runs the refresh posted for that time, so the
        // shown figures change.
        looper.idleFor(Duration.ofSeconds(1))
        assertNotEquals(before, shown())

        // While paused, three seconds pass with no change, so the refresh is stopped on pause.
        controller.pause()
        before = shown()
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(before, shown())

        // Resume restarts the refresh, so one more second changes the figures again.
        controller.resume()
        before = shown()
        looper.idleFor(Duration.ofSeconds(1))
        assertNotEquals(before, shown())
    }
}
