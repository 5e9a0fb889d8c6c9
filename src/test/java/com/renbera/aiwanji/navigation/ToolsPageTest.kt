/*
 * Opens the main screen, switches to its tools tab and clicks cards. Robolectric records started
 * intents instead of launching them, so each click is checked by popping the next recorded intent.
 * SerialConfig.adFlag is process-wide state. With the flag at 1, tool cards first show a dialog
 * and start their tool only after OK. The flag is reset after every test so that later tests start
 * with it at 0. The feature-recommend page is built from the intent the tools page recorded, then
 * its cards are checked the same way.
 */
package com.renbera.aiwanji.navigation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.renbera.aiwanji.MainActivity
import com.renbera.aiwanji.R
import com.renbera.aiwanji.SerialConfig
import com.renbera.aiwanji.ShadowProcessMemoryActivityManager
import com.renbera.aiwanji.giveStorageStatsToUserApps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The tools page (分类 tab of the main screen) and the feature-recommend page reached from it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProcessMemoryActivityManager::class])
class ToolsPageTest {

    /**
     * The flag outlives a single test in the same process. Without this reset, a test that set 1
     * would make later tests meet the dialog.
     */
    @After
    fun resetAdFlag() {
        SerialConfig.adFlag = 0
    }

    /** Opens the main screen and switches to its 分类 tab, as a user does. */
    private fun openToolsPage(): MainActivity {
        // This runs before the main activity is built.
        giveStorageStatsToUserApps()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tabClass).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Asserting the fragment first makes sure later failures are not caused by being on the
        // wrong tab.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_content) is ClassFragment)
        return activity
    }

    /**
     * Idling after the click lets posted navigation, dialogs and toasts happen before they are
     * checked.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each call removes the recorded intent it returns, so a later call sees only newer starts and
     * gets null when there are none.
     */
    private fun nextStarted(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity

    @Test
    fun systemCardsOpenTheirSettingsScreensAndFilePicker_noHandlerToasts() {
        val activity = openToolsPage()
        val cards = mapOf(
            R.id.cardScreenAdjust to Settings.ACTION_DISPLAY_SETTINGS,
            R.id.cardSystemSettings to Settings.ACTION_SETTINGS,
            R.id.cardBatteryManagement to Settings.ACTION_BATTERY_SAVER_SETTINGS,
            R.id.cardAppManagement to Settings.ACTION_APPLICATION_SETTINGS
        )
        // Each card's click must record exactly the mapped settings action, and reading it clears
        // it for the next card.
        for ((card, action) in cards) {
            click(activity, card)
            assertEquals(action, nextStarted(activity)?.action)
        }

        click(activity, R.id.cardFileMedia)
        val picker = nextStarted(activity)!!
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // The file picker asks for any MIME type and only openable content.
        assertEquals("*/*", picker.type)
        assertTrue(picker.hasCategory(Intent.CATEGORY_OPENABLE))

        // No activity handles the intent: the start fails and the card shows its toast.
        shadowOf(activity.application).checkActivities(true)
        click(activity, R.id.cardSystemSettings)
        assertEquals("无法打开系统设置", ShadowToast.getTextOfLatestToast())
        click(activity, R.id.cardFileMedia)
        assertEquals("无法打开文件管理器", ShadowToast.getTextOfLatestToast())
        // Both starts failed, so nothing was recorded.
        assertNull(nextStarted(activity))
    }

    @Test
    fun featureRecommendCardsOpenTheirPages() {
        val main = openToolsPage()
        click(main, R.id.cardFeatureRecommend)
        val intent = nextStarted(main)!!
        assertEquals(FeatureRecommendActivity::class.java.name, intent.component?.className)

        // The recorded intent is not launched by Robolectric, so the page is built here with that
        // same intent.
        val page = Robolectric.buildActivity(FeatureRecommendActivity::class.java, intent).setup().get()
        assertEquals("功能推荐", page.actionbar.actionTitle.text.toString())
        val cards = mapOf(
            R.id.cardDeviceInfo to DeviceInfoActivity::class.java,
            R.id.cardTextProcessing to TextProcessingActivity::class.java,
            R.id.cardRuler to RulerActivity::class.java,
            R.id.cardRandomGenerator to RandomGeneratorActivity::class.java,
            R.id.cardUnitConversion to UnitConversionActivity::class.java,
            R.id.cardTimestampConverter to TimestampConverterActivity::class.java,
            R.id.cardProcessor to ProcessorInfoActivity::class.java,
            R.id.cardAdGenerator to AdGeneratorActivity::class.java
        )
        for ((card, target) in cards) {
            click(page, card)
            assertEquals(target.name, nextStarted(page)?.component?.className)
        }
    }

    @Test
    fun adFlagOn_toolCardsAskFirst_okWatchesTheAdThenOpensTheTool() {
        SerialConfig.adFlag = 1
        val activity = openToolsPage()
        val tools = mapOf(
            R.id.cardTextProcessing to TextProcessingActivity::class.java,
            R.id.cardRuler to RulerActivity::class.java,
            R.id.cardUnitConversion to UnitConversionActivity::class.java,
            R.id.cardRandomGenerator to RandomGeneratorActivity::class.java,
            R.id.cardAdGenerator to AdGeneratorActivity::class.java,
            R.id.cardTimestampConverter to TimestampConverterActivity::class.java
        )
        // Each card opens its own dialog, and getLatestDialog returns the newest one.
        for ((card, target) in tools) {
            click(activity, card)
            // No intent may be recorded before the user answers the dialog.
            assertNull(nextStarted(activity))
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals("系统提示", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("观看视频广告解锁此功能", dialog.findViewById<TextView>(R.id.tv_content).text.toString())

            // OK must close the dialog and lead to the tool being started.
            dialog.findViewById<View>(R.id.ok).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
            assertEquals(target.name, nextStarted(activity)?.component?.className)
        }
    }

    @Test
    fun adFlagOn_cancelOnlyCloses_adFlagOff_toolOpensAtOnce() {
        SerialConfig.adFlag = 1
        val activity = openToolsPage()
        click(activity, R.id.cardTextProcessing)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("取消", dialog.findViewById<TextView>(R.id.cancel).text.toString())
        // Cancel must close the dialog without starting anything.
        dialog.findViewById<View>(R.id.cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertNull(nextStarted(activity))

        // The flag is read at click time, so the same activity now opens the tool directly.
        SerialConfig.adFlag = 0
        click(activity, R.id.cardRuler)
        assertEquals(RulerActivity::class.java.name, nextStarted(activity)?.component?.className)
        // No new dialog appeared, so the latest dialog is still the cancelled one.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }
}
