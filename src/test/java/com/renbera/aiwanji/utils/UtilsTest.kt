/*
 * Pins the JVM default time zone to GMT+08:00 before each test and restores it afterwards, so that
 * DateUtils' local-time formatting and parsing give fixed results. Covers duration formatting,
 * conversions between ISO text and local time, epoch-millisecond conversions, and reading the
 * channel from the application.
 */
package com.renbera.aiwanji.utils

import org.robolectric.RuntimeEnvironment
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DateUtils conversions in a fixed zone (UTC+8) and the channel from the manifest meta-data. */
@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    /**
     * The default zone is global to the JVM, so the old one is kept and put back to keep other
     * tests unaffected.
     */
    private lateinit var savedZone: TimeZone

    @Before
    fun fixZone() {
        savedZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
    }

    @After
    fun restoreZone() = TimeZone.setDefault(savedZone)

    @Test
    fun durations() {
        // 125 s is 2 min 5 s. Under an hour there is no hour field, while 3725 s = 1 h 2 min 5 s
        // gains one.
        assertEquals("02:05", DateUtils.progress2Time(125))
        assertEquals("01:02:05", DateUtils.progress2Time(3725))
        assertEquals("10:01:05", DateUtils.progress2Time(36065))
        assertEquals("1时1分1秒", DateUtils.timeConversion(3661))
        // Zero parts are left out: 3605 s has no minute part, and 0 gives an empty string.
        assertEquals("1时5秒", DateUtils.timeConversion(3605))
        assertEquals("2时", DateUtils.timeConversion(7200))
        assertEquals("1时", DateUtils.timeConversion(3600))
        assertEquals("1分", DateUtils.timeConversion(60))
        assertEquals("59秒", DateUtils.timeConversion(59))
        assertEquals("", DateUtils.timeConversion(0))
    }

    @Test
    fun isoParsersGiveLocalTime() {
        // 07:50:24 UTC plus 8 hours is 15:50:24 local. Milliseconds are dropped.
        assertEquals("2019-07-03 15:50:24", DateUtils.dealWithTDateToYMDHMS("2019-07-03T07:50:24.073+0000"))
        assertEquals("2019-07-03 15:50:24", DateUtils.dealDateFormat("2019-07-03T07:50:24.073+0000"))
        // 20:00 UTC is 04:00 the next day at +8, so the date rolls over to 07-04.
        assertEquals("2019-07-04", DateUtils.dealWithTDateToYMD("2019-07-03T20:00:00.000+0000"))
        // The epoch value is absolute, so the default zone does not change it.
        assertEquals(1562140224000L, DateUtils.dealDateLong("2019-07-03T07:50:24.000+0000"))
        // A literal Z, as the doc comments write it, means UTC.
        assertEquals("2019-07-03 15:50:24", DateUtils.dealDateFormat("2019-07-03T07:50:24.073Z"))
        assertEquals(1562140224000L, DateUtils.dealDateLong("2019-07-03T07:50:24.000Z"))
        // The reverse direction adds .000 and the local offset +0800.
        assertEquals("2019-07-03T15:50:24.000+0800", DateUtils.dealDateFormatReverse("2019-07-03 15:50:24"))
        assertEquals("07-03", DateUtils.dealDateMD("2019-07-03"))
        // 1562180400000 ms is 2019-07-03 19:00 UTC, which is 03:00 on 07-04 at +8.
        assertEquals("07-04", DateUtils.dealLongTOMD(1562180400000L))
        // Local midnight on 2019-07-03 is 16:00 UTC on 07-02, which is 1562083200000 ms.
        assertEquals(1562083200000L, DateUtils.dealStrToLong("yyyy-MM-dd", "2019-07-03"))
    }

    @Test
    fun channelComesFromManifestMetaData() {
        // No Walle block in the test APK, so the meta-data channel_name stands.
        assertEquals("official", AppInfoUtils.getChannel(RuntimeEnvironment.getApplication()))
    }
}
