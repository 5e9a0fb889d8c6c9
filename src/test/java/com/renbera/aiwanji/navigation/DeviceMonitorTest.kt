/*
 * Tests drive AssistantActivity's tabs and the services their switches control. Index 0 is the
 * floating tab, 1 the notification tab and 2 the accessibility tab. The floating tab drives the
 * FloatingWindowService and NetworkFloatingService overlays, the notification tab drives
 * BatteryMonitorService and NetworkMonitorService, and the accessibility tab registers a
 * VolumeKeyReceiver. Screen and services share settings through the "floating_settings"
 * preferences. A running overlay picks up a change only when handed the UPDATE_SETTINGS intent the
 * screen starts, which deliver passes on by hand. Overlay views are read from the service's shadow
 * window manager. The services tick on their own Timer thread, so waitFor polls with real sleeps
 * while idling the main looper.
 */
package com.renbera.aiwanji.navigation

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renbera.aiwanji.MainActivity
import com.renbera.aiwanji.R
import com.renbera.aiwanji.ShadowProcessMemoryActivityManager
import com.renbera.aiwanji.giveStorageStatsToUserApps
import com.renbera.aiwanji.service.BatteryMonitorService
import com.renbera.aiwanji.service.FloatingWindowService
import com.renbera.aiwanji.service.NetworkFloatingService
import com.renbera.aiwanji.service.NetworkMonitorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The device monitor (AssistantActivity) tabs and the overlay / notification services they drive. */
@RunWith(RobolectricTestRunner::class)
class DeviceMonitorTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the preferences again and sees values written by the screen
     * or a service.
     */
    private val floatingPrefs get() = app.getSharedPreferences("floating_settings", Context.MODE_PRIVATE)

    @Before
    fun grantOverlay() = ShadowSettings.setCanDrawOverlays(true)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(intent: Intent? = null): AssistantActivity =
        Robolectric.buildActivity(AssistantActivity::class.java, intent).setup().get()

    /**
     * This clicks the index-th child of the tab layout and lets the switch settle. single() fails
     * if zero or more than one fragment of type F is attached.
     */
    private inline fun <reified F : Fragment> AssistantActivity.tab(index: Int): F {
        (binding.tabLayout.getChildAt(index)).performClick()
        idle()
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /**
     * Takes the next started service off the shadow's queue. null means nothing was started since
     * the last call, which several tests assert.
     */
    private fun nextService(): Intent? = shadowOf(app).nextStartedService

    /**
     * A sticky broadcast stays available, so a battery receiver registered later still gets it.
     * Scale is 100, so level is the percent. Temperature is in tenths of a degree and voltage in
     * millivolts.
     */
    private fun stickyBattery(level: Int, temperature: Int = 300, voltage: Int = 4000) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
    )

    /**
     * Only windows of type TYPE_APPLICATION_OVERLAY count, and only those added through this
     * service's window manager.
     */
    private fun overlays(service: Service): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views
            .filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

    /** The services tick on their own Timer thread each second and post to the main looper. */
    private fun waitFor(what: () -> Boolean) {
        // Polling is capped at ten seconds of real time. After that the assertion fails with
        // "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (what()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            // A real sleep gives the service's Timer thread time to tick and post to the main
            // looper.
            Thread.sleep(20)
        }
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /**
     * Down and up at the same point with no move, so the overlay treats it as a tap and not a
     * drag.
     */
    private fun tap(view: View) {
        touch(view, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(view, MotionEvent.ACTION_UP, 10f, 10f)
    }

    private fun <T : View> View.v(id: Int): T = findViewById(id)

    /**
     * This checks that the screen asked for UPDATE_SETTINGS, then runs onStartCommand with flags 0
     * and start id 2 on the already created service.
     */
    private fun <S : Service> ServiceController<S>.deliver(intent: Intent?): ServiceController<S> {
        assertEquals("UPDATE_SETTINGS", intent?.action)
        return withIntent(intent).startCommand(0, 2)
    }

    @Test
    @Config(shadows = [ShadowProcessMemoryActivityManager::class])
    fun floatingSwitchStartsFloatingWindowServiceAndSavesEnabled() {
        // reached as a user does: main screen -> 分类 tab -> 设备检测 card (the home tab shown first reads user apps' storage stats)
        giveStorageStatsToUserApps()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.findViewById(R.id.tabClass))
        click(main.findViewById(R.id.cardMonitor))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(AssistantActivity::class.java.name, opened.component?.className)

        val floating = open(opened).tab<AssistantActivity.FloatingFragment>(0)
        // The first click turns the overlay on, starting the service and saving true. The second
        // stops it and saves false; the default of true in the read proves false was written.
        click(floating.binding.switchFloating)
        assertEquals(FloatingWindowService::class.java.name, nextService()?.component?.className)
        assertTrue(floatingPrefs.getBoolean("floating_enabled", false))

        click(floating.binding.switchFloating)
        assertEquals(FloatingWindowService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        assertFalse(floatingPrefs.getBoolean("floating_enabled", true))
    }

    @Test
    fun metricSwitchIsSavedUnderTheServiceKeyAndTheOverlayShowsItEachSecond() {
        val floating = open().tab<AssistantActivity.FloatingFragment>(0)
        click(floating.binding.switchBattery)
        assertTrue(floatingPrefs.getBoolean("switchBattery", false))
        // The metric switch only saves its key. With no overlay enabled it starts no service.
        assertNull(nextService()) // no overlay running: nothing is pushed

        // The battery level is set before create so the overlay's first ticks read 42%.
        stickyBattery(42)
        val controller = Robolectric.buildService(FloatingWindowService::class.java).create()
        val overlay = overlays(controller.get()).single()
        val value = overlay.v<TextView>(R.id.tvBatteryValue)
        waitFor { value.text == "42%" }
        assertEquals(View.VISIBLE, overlay.v<View>(R.id.batteryContainer).visibility)
        // Only the battery figure is switched on here, so the CPU container stays hidden.
        assertEquals(View.GONE, overlay.v<View>(R.id.cpuContainer).visibility)
        stickyBattery(57)
        waitFor { value.text == "57%" }
        controller.destroy()
        // Destroying the service removes its overlay window.
        assertTrue(overlays(controller.get()).isEmpty())
    }

    @Test
    fun networkWindowTapTogglesDetailModeAndSavesIt() {
        val controller = Robolectric.buildService(NetworkFloatingService::class.java).create()
        val overlay = overlays(controller.get()).single()
        val basic = overlay.v<View>(R.id.networkBasicContainer)
        val detail = overlay.v<View>(R.id.networkDetailContainer)
        assertEquals(View.VISIBLE, basic.visibility)
        assertEquals(View.GONE, detail.visibility)

        // A tap switches the network overlay from basic to detail mode and saves that mode.
        // Another tap switches back and saves false.
        tap(overlay)
        assertEquals(View.GONE, basic.visibility)
        assertEquals(View.VISIBLE, detail.visibility)
        assertTrue(floatingPrefs.getBoolean("network_detail_mode", false))
        // The detail download figure shows a rate in B/s once a tick has run.
        waitFor { overlay.v<TextView>(R.id.tvDownloadValue).text.endsWith("B/s") }

        tap(overlay)
        assertEquals(View.VISIBLE, basic.visibility)
        assertFalse(floatingPrefs.getBoolean("network_detail_mode", true))
        controller.destroy()
    }

    @Test
    fun notificationSwitchesStartMonitorsWhoseNotificationsCarryTheFiguresAndOpenTheMonitor() {
        val notifications = open().tab<NotificationFragment>(1)
        // Each notification switch starts its own monitor service.
        click(notifications.binding.switchBatteryMonitor)
        assertEquals(BatteryMonitorService::class.java.name, nextService()?.component?.className)
        click(notifications.binding.switchNetworkMonitor)
        assertEquals(NetworkMonitorService::class.java.name, nextService()?.component?.className)

        stickyBattery(42, temperature = 315, voltage = 3850)
        val battery = Robolectric.buildService(BatteryMonitorService::class.java).create()
        val network = Robolectric.buildService(NetworkMonitorService::class.java).create()
        idle()
        // The battery monitor runs in the foreground with notification 1001, the network monitor
        // with 1002.
        assertEquals(1001, shadowOf(battery.get()).lastForegroundNotificationId)
        assertEquals(1002, shadowOf(network.get()).lastForegroundNotificationId)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun text(id: Int) = manager.getNotification(id)?.extras?.getCharSequence(Notification.EXTRA_TEXT).toString()
        // 315 tenths of a degree shows as 31°C, and 3850 mV shows as 3.85V.
        assertEquals("电量: 42% | 温度: 31°C | 电压: 3.85V", text(1001))
        waitFor { Regex("↓ .*B/s \\| ↑ .*B/s").matches(text(1002)) }
        for (id in listOf(1001, 1002)) {
            // Tapping either notification opens AssistantActivity.
            val tapped = shadowOf(manager.getNotification(id).contentIntent).savedIntent
            assertEquals(AssistantActivity::class.java.name, tapped.component?.className)
        }
        battery.destroy()
        network.destroy()

        // coming back shows both on; switching off stops them
        val again = open().tab<NotificationFragment>(1)
        // A fresh screen restores both switches as on. Turning battery off stops its service.
        assertTrue(again.binding.switchBatteryMonitor.isChecked && again.binding.switchNetworkMonitor.isChecked)
        click(again.binding.switchBatteryMonitor)
        assertEquals(BatteryMonitorService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    /**
     * What the system does with one press of a media key: hands its down and then its up event to the receiver the
     * tab registered for ACTION_MEDIA_BUTTON.
     */
    private fun volumeKey(activity: Activity, code: Int, flags: Int = 0) {
        // The tab must have registered exactly one VolumeKeyReceiver, and it must listen for
        // ACTION_MEDIA_BUTTON. Down and up are delivered as two calls, with an idle after each.
        val registered = shadowOf(app).registeredReceivers.single { it.broadcastReceiver is VolumeKeyReceiver }
        assertTrue(registered.intentFilter.hasAction(Intent.ACTION_MEDIA_BUTTON))
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            registered.broadcastReceiver.onReceive(activity, Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(0, 0, action, code, 0, 0, 0, 0, flags)))
            idle()
        }
    }

    /**
     * Collects NEXT and PREVIOUS key codes from every broadcast sent so far, in send order, and
     * drops all other key codes.
     */
    private fun mediaKeysSent(): List<Int> = shadowOf(app).broadcastIntents
        .mapNotNull { it.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)?.keyCode }
        .filter { it == KeyEvent.KEYCODE_MEDIA_NEXT || it == KeyEvent.KEYCODE_MEDIA_PREVIOUS }

    /**
     * The receiver also gets the two media broadcasts it sends. A paused main looper queues both with
     * one shared PendingResult (a Robolectric artefact); the legacy looper delivers each as it is sent.
     */
    @Test
    @LooperMode(LooperMode.Mode.LEGACY)
    fun doublePressOfVolumeUpSendsMediaNextWhileTheTabLives() {
        val controller = Robolectric.buildActivity(AssistantActivity::class.java).setup()
        val activity = controller.get()
        val accessibility = activity.tab<AssistantActivity.AccessibilityFragment>(2)
        volumeKey(activity, KeyEvent.KEYCODE_VOLUME_UP)
        // One press of volume up alone sends no media key. A second press sends MEDIA_NEXT.
        assertTrue(mediaKeysSent().isEmpty())
        volumeKey(activity, KeyEvent.KEYCODE_VOLUME_UP)
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, mediaKeysSent().last())

        // rules: volume down pairs give previous; in long-press mode a long press alone fires
        shadowOf(app).clearBroadcastIntents()
        volumeKey(activity, KeyEvent.KEYCODE_VOLUME_DOWN)
        volumeKey(activity, KeyEvent.KEYCODE_VOLUME_DOWN)
        assertEquals(KeyEvent.KEYCODE_MEDIA_PREVIOUS, mediaKeysSent().last())
        shadowOf(app).clearBroadcastIntents()
        // In long-press mode a plain press sends nothing. Only a press whose events carry
        // FLAG_LONG_PRESS sends MEDIA_NEXT.
        accessibility.isLongPress = true
        volumeKey(activity, KeyEvent.KEYCODE_VOLUME_UP)
        assertTrue(mediaKeysSent().isEmpty())
        volumeKey(activity, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.FLAG_LONG_PRESS)
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, mediaKeysSent().last())

        controller.destroy()
        // Destroying the activity unregisters the volume-key receiver.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is VolumeKeyReceiver })
    }

    @Test
    fun missingOverlayPermissionIsAskedForAndTheSwitchFollowsTheAnswer() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = open()
        val floating = activity.tab<AssistantActivity.FloatingFragment>(0)
        val switch = floating.binding.switchFloating

        // Each round taps the switch and expects a request for the overlay permission page of this
        // package, with no service started. It then sets the permission and returns
        // RESULT_CANCELED.
        fun askAndAnswer(granted: Boolean) {
            click(switch)
            val ask = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.action)
            assertEquals("package:com.renbera.aiwanji", ask.dataString)
            assertNull(nextService())
            ShadowSettings.setCanDrawOverlays(granted)
            shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null)
            idle()
        }
        askAndAnswer(granted = false)
        assertFalse(switch.isChecked)
        assertFalse(floatingPrefs.getBoolean("floating_enabled", false))
        // The result code is RESULT_CANCELED both times, yet the switch turns on in the second
        // round. The switch follows the permission as checked when the result comes back.
        askAndAnswer(granted = true)
        assertTrue(switch.isChecked)
        assertEquals(FloatingWindowService::class.java.name, nextService()?.component?.className)
        assertTrue(floatingPrefs.getBoolean("floating_enabled", false))
    }

    @Test
    fun dividersShowOnlyBetweenShownFigures() {
        // commit writes synchronously, so the service sees these values on create.
        floatingPrefs.edit().putBoolean("floating_enabled", true).putBoolean("switchCpuTemp", true)
            .putBoolean("switchBattery", true).putBoolean("switchDisplay", true).commit()
        stickyBattery(80)
        val controller = Robolectric.buildService(FloatingWindowService::class.java).create()
        val overlay = overlays(controller.get()).single()
        fun shown() = listOf(R.id.divider1, R.id.divider2, R.id.divider3, R.id.divider4, R.id.divider5)
            .map { overlay.v<View>(it).visibility == View.VISIBLE }
        waitFor { overlay.v<TextView>(R.id.tvBatteryValue).text == "80%" }
        // With CPU temperature, battery and display on, only divider2 shows, between temperature
        // and battery.
        assertEquals(listOf(false, true, false, false, false), shown()) // temp | battery, nothing after battery
        assertTrue(overlay.v<TextView>(R.id.tvDisValue).text.endsWith(" Hz")) // refresh rate has no divider

        // turning on the time (last figure) from the screen reaches the running overlay
        val floating = open().tab<AssistantActivity.FloatingFragment>(0)
        click(floating.binding.switchTime)
        // The time switch started UPDATE_SETTINGS. Delivering it makes the running overlay show
        // the time and divider4 before it.
        controller.deliver(nextService())
        waitFor { overlay.v<View>(R.id.timeContainer).visibility == View.VISIBLE }
        assertEquals(listOf(false, true, false, true, false), shown())
        controller.destroy()
    }

    @Test
    fun networkCornerFixedModeAndDragComeFromTheScreenSettings() {
        val floating = open().tab<AssistantActivity.FloatingFragment>(0)
        click(floating.binding.switchNetworkFloating)
        assertEquals(NetworkFloatingService::class.java.name, nextService()?.component?.className)
        val controller = Robolectric.buildService(NetworkFloatingService::class.java).create()
        val overlay = overlays(controller.get()).single()
        fun params() = overlay.layoutParams as WindowManager.LayoutParams

        click(floating.binding.radioNetworkBottomRight)
        assertEquals("bottom_right", floatingPrefs.getString("network_position", null))
        controller.deliver(nextService())
        // The bottom-right choice sets gravity BOTTOM|END with zero offsets once delivered.
        assertEquals(Gravity.BOTTOM or Gravity.END, params().gravity)
        assertEquals(0 to 0, params().x to params().y)
        // dragging right/down moves the window right/down: offsets from the bottom-right corner shrink
        touch(overlay, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(overlay, MotionEvent.ACTION_MOVE, 150f, 130f)
        touch(overlay, MotionEvent.ACTION_UP, 150f, 130f)
        assertEquals(-50 to -30, params().x to params().y)
        click(floating.binding.radioNetworkTopLeft)
        controller.deliver(nextService())
        assertEquals(Gravity.TOP or Gravity.START, params().gravity)

        // Fixed mode adds FLAG_NOT_TOUCHABLE. A tap dispatched straight to the view also leaves it
        // in basic mode.
        click(floating.binding.switchNetworkFixed)
        controller.deliver(nextService())
        assertTrue(params().flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        tap(overlay)
        assertEquals(View.VISIBLE, overlay.v<View>(R.id.networkBasicContainer).visibility)
        controller.destroy()

        // the screen shows what was saved
        val again = open().tab<AssistantActivity.FloatingFragment>(0).binding
        assertTrue(again.switchNetworkFloating.isChecked && again.switchNetworkFixed.isChecked)
        assertEquals(R.id.radioNetworkTopLeft, again.radioGroupNetworkPosition.checkedRadioButtonId)
    }

    @Test
    fun fontSizeStaysWithin8To30AndReachesTheRunningOverlay() {
        floatingPrefs.edit().putBoolean("floating_enabled", true).putInt("font_size", 29).commit()
        val floating = open().tab<AssistantActivity.FloatingFragment>(0).binding
        assertTrue(floating.switchFloating.isChecked)
        assertEquals("29", floating.tvFontSize.text.toString())
        val controller = Robolectric.buildService(FloatingWindowService::class.java).create()

        // 29 goes to 30 and starts UPDATE_SETTINGS, which is delivered. A second increase at 30
        // stays at 30 and starts no service.
        click(floating.btnIncreaseFontSize)
        controller.deliver(nextService())
        click(floating.btnIncreaseFontSize)
        assertNull(nextService())
        assertEquals("30", floating.tvFontSize.text.toString())
        assertEquals(30, floatingPrefs.getInt("font_size", 0))
        val value = overlays(controller.get()).single().v<TextView>(R.id.tvBatteryValue)
        // textSize is in pixels, so dividing by scaledDensity gives back 30 sp.
        assertEquals(30f, value.textSize / app.resources.displayMetrics.scaledDensity, 0.01f)
        controller.destroy()

        // Thirty decreases from 30 would reach 0, but the size stops at 8.
        repeat(30) { floating.btnDecreaseFontSize.performClick() }
        assertEquals("8", floating.tvFontSize.text.toString())
        assertEquals(8, floatingPrefs.getInt("font_size", 0))
    }
}
