/*
 * Formats and parses dates and durations with SimpleDateFormat. It converts epoch milliseconds to
 * fixed patterns and ISO-style strings ending in Z to display strings or milliseconds. It also
 * converts caller-chosen patterns into each other, second counts into clock or Chinese unit text,
 * and timestamps into weekday names, and it checks expiry reminder windows. Each call builds its
 * own formatter, so no formatter is shared between threads. Formatting and parsing without an
 * explicit zone use the device's default time zone, and parse failures surface as ParseException.
 */
package com.renbera.aiwanji.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

        private  const val hhmmssFormat = "yyyy-MM-dd HH:mm:ss"

        private const val monthFormat="yyyy-MM"

        private const val dayFormat="yyyy-MM-dd"

        private const val hhmmFormat="yyyy-MM-dd HH:mm"


        fun long2Month(timeMillis: Long):String {
            val sdf  = SimpleDateFormat(monthFormat)
            val date = Date(timeMillis)
            // A value of 0 means "no value" and yields an empty string instead of the 1970 month.
            // Any other value, including a negative one, is formatted.
            return if( timeMillis==0L){
                ""
            }else {
                sdf.format(date)
            }
        }

        /**
         * //播放时间正确显示
         */
        fun progress2Time( progress:Int): String? {
            // Turns seconds into mm:ss, or hh:mm:ss once an hour is reached. Minutes are reduced
            // modulo 60 only when 60 or more. For example, 3725 gives minute 62 → "02", sec "05",
            // hour 1 → "01:02:05", while 75 gives "01:15".
            var minute:String= (progress/60).toString()
            if(minute.toInt()<10){
                minute="0$minute"
            }else if(minute.toInt()>=60){
                val minuteOfHour = minute.toInt() % 60
                if(minuteOfHour<10){
                    minute="0$minuteOfHour"
                }else{
                    minute=minuteOfHour.toString()
                }
            }
            var sec = (progress % 60).toString()
            if (sec.toInt()<10){
                sec ="0$sec"
            }
             // Hours below 10 are padded. From 10 up they are printed as is, so 36000 gives
             // "10:00:00".
             var hour= (progress/3600).toString()
            var newTime:String
            if(hour.toInt()==0) {
                newTime = "$minute:$sec"
            }else if (hour.toInt()<10) {
                newTime = "0$hour:$minute:$sec"
            }else{
                newTime= "$hour:$minute:$sec"
            }
            return newTime

        }


        fun long2HHMM(timeMillis: Long):String {
            val sdf  = SimpleDateFormat(hhmmFormat)
            val date = Date(timeMillis)
            // Same 0-means-empty rule as long2Month, formatted down to the minute.
            return if( timeMillis==0L){
                ""
            }else {
                sdf.format(date)
            }
        }

        /**
         * 2019-07-03T07:50:24.073Z 转换成 2019-07-03 07:50:24
         */
        @Throws(ParseException::class)
        fun dealWithTDateToYMDHMS(oldDateStr: String ):String  {
            //将现有格式转为date

            val sdf =SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            // The trailing Z is rewritten as a numeric +0000 offset for the Z pattern letter, so
            // "2019-07-03T07:50:24.073Z" is read as 07:50:24.073 UTC.
            var date = sdf.parse(oldDateStr.replace(Regex("Z$"), "+0000")) // Z 即 UTC

            //定义date格式
            val toStringFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
            val resultFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            //将当前格式转为date
            date = toStringFormat.parse(date.toString())
            return resultFormat.format(date)
        }

        /**
         * 2019-07-03T07:50:24.073Z 转换成 2019-07-03 07:50:24
         */
        @Throws(ParseException::class)
        fun  dealDateFormat(oldDateStr: String ): String  {
            //将现有格式转为date

            val sdf =SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            // Same steps as dealWithTDateToYMDHMS.
            var date = sdf.parse(oldDateStr.replace(Regex("Z$"), "+0000")) // Z 即 UTC

            //定义date格式
            val toStringFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
            val resultFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            //将当前格式转为date
            date = toStringFormat.parse(date.toString())
            return resultFormat.format(date)
        }

        /**
         * yyyy-MM-dd HH:mm:ss 转换成 yyyy-MM-dd'T'HH:mm:ss.SSSZ
         */
        @Throws(ParseException::class)
        fun  dealDateFormatReverse(oldDateStr: String): String  {
            //将现有格式转为date

            val sdf =SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var date = sdf.parse(oldDateStr)
            val sdfReverse  = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            // Parsing and formatting share the default zone, so the wall time is kept and a
            // numeric offset is appended. On a UTC+8 device, "2019-07-03 15:50:24" becomes
            // "2019-07-03T15:50:24.000+0800".
            return sdfReverse.format(date)
        }

        /**
         * 2019-07-03T07:50:24.073Z 转换成 毫秒数
         */
        @Throws(ParseException::class)
        fun  dealDateLong(oldDateStr: String): Long  {
            //将现有格式转为date

            val sdf =SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            var date = sdf.parse(oldDateStr.replace(Regex("Z$"), "+0000")) // Z 即 UTC

            //定义date格式
            val toStringFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
            //将当前格式转为date
            date = toStringFormat.parse(date.toString())
            // Date.toString carries whole seconds only, so the input's milliseconds, such as .073,
            // are not in the result.
            return date.time
        }

        /**
         * 2019-07-03T07:50:24.073Z 转换成 2019-07-03
         */
        @Throws(ParseException::class)
        fun  dealWithTDateToYMD(oldDateStr: String): String  {
            //将现有格式转为date

            val sdf =SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            var date = sdf.parse(oldDateStr.replace(Regex("Z$"), "+0000")) // Z 即 UTC

            //定义date格式
            val toStringFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
            val resultFormat = SimpleDateFormat("yyyy-MM-dd")
            //将当前格式转为date
            date = toStringFormat.parse(date.toString())
            // Only the date part is kept, taken in the default zone, so near midnight the day can
            // differ from the UTC date in the input.
            return resultFormat.format(date)
        }

        /**
         *  2019-07-03 转换成 07-03
         */
        @Throws(ParseException::class)
        fun  dealDateMD(oldDateStr: String): String {

            //将现有格式转为date
            val sdf =SimpleDateFormat("yyyy-MM-dd")
            // Parsed as local midnight of that day. Only month and day are output, so "2019-07-03"
            // gives "07-03".
            var date = sdf.parse(oldDateStr)

            //定义date格式
            val toStringFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
            val resultFormat = SimpleDateFormat("MM-dd")
            //将当前格式转为date
            date = toStringFormat.parse(date.toString())
            return resultFormat.format(date)
        }

        /**
         *  毫秒数 转换成 MM-dd
         */
        @Throws(ParseException::class)
        fun  dealLongTOMD(timeMillis: Long): String  {

            //将现有格式转为date
            val date = Date(timeMillis)
            //定义date格式
            val resultFormat = SimpleDateFormat("MM-dd")
            // Uses the default zone. For example, 0 gives "01-01" at or east of UTC and "12-31"
            // west of it.
            return resultFormat.format(date)
        }

        /**
         *  毫秒数 按指定格式转换成字符串
         */
        fun  dealLongToStr(timeMillis: Long, format:String): String  {

            //将现有格式转为date
            val date = Date(timeMillis)
            //定义date格式
            val resultFormat = SimpleDateFormat(format)
            // The pattern comes from the caller, and an invalid pattern makes the SimpleDateFormat
            // constructor throw IllegalArgumentException.
            return resultFormat.format(date)
        }

        /**
         * 将 oldDateFormat 格式的时间字符串转换成 newDateFormat 格式
         */
        @Throws(ParseException::class)
        fun  dealOldStrToNewStr(oldDateStr: String,  oldDateFormat: String, newDateFormat:String): String  {
            //将现有格式转为date

            val sdf =SimpleDateFormat(oldDateFormat)
            var date = sdf.parse(oldDateStr)
            val sdfReverse  = SimpleDateFormat(newDateFormat)
            // Both patterns use the default zone, so wall-clock fields carry over. For example,
            // ("2019-07-03", "yyyy-MM-dd", "dd/MM/yyyy") gives "03/07/2019".
            return sdfReverse.format(date)
        }

        /**
         *  2019-07-03  转换成long
         */
        @Throws(ParseException::class)
        fun  dealStrToLong(format:String, timeStr: String): Long  {

            // The pattern comes first and the text second. The result is the epoch milliseconds of
            // that local time, so a date-only pattern gives local midnight.
            val sdf  = SimpleDateFormat(format)
            //将当前格式转为date
            return sdf.parse(timeStr).time
        }

        /**
         * 将一个表示秒的数字转换成 X时X分X秒 格式
         */

        fun timeConversion(time: Int): String? {
            // Examples: 3661 → "1时1分1秒", 7200 → "2时", 3605 → "1时5秒", 3600 → "1时", 0 → "".
            var hour = 0
            var minute = 0
            var second = 0
            // At first, second holds the remainder below one hour. Only in the hour branch is it
            // split further into minutes and seconds.
            second = time % 3600
            if (time >= 3600) {
                hour = time / 3600
                if (second != 0) {
                    if (second >= 60) {
                        minute = second / 60
                        second %= 60
                    }
                }
            } else {
                // Below one hour, minutes and seconds come straight from time, so 59 gives "59秒".
                minute = time / 60
                second = time % 60
            }
            if (hour > 0) {
                // Zero parts are left out. For example, 3660 gives hour 1 and remainder 60 →
                // minute 1, second 0 → "1时1分".
                return if (minute > 0) if (second > 0) hour.toString() + "时" + minute + "分" + second + "秒" else hour.toString() + "时" + minute + "分" else if (second > 0) hour.toString() + "时" + second + "秒" else hour.toString() + "时"
            }
            return if (minute > 0) if (second > 0) minute.toString() + "分" + second + "秒" else minute.toString() + "分" else if (second > 0) second.toString() + "秒" else ""
        }


        /**
         * 距离过期前7天，3天，1天过期
         */
        @Throws(ParseException::class)
        private fun determineBeforeExpiration(expiredTime: String):Boolean {
            // Each window starts N days before local midnight of the expiry date and spans one
            // day, inclusive at both ends. 604800000, 259200000 and 86400000 are 7, 3 and 1 days
            // in milliseconds. For an expiry of 2019-07-10, it is true during 07-03, 07-07 and
            // 07-09.
            var expiredTimeLong = dealStrToLong("yyyy-MM-dd",expiredTime)
            //剩余七天提醒时间戳
            var aWeekLeftTime =  expiredTimeLong- 604800000
            //剩余三天提醒时间戳
            var threeDayLeftTime =  expiredTimeLong- 259200000
            //剩余一天提醒时间戳
            var aDayLeftTime =  expiredTimeLong- 86400000
            //距离过期前7天，3天，1天过期
            var sysTime =  System.currentTimeMillis()
            if(sysTime in aWeekLeftTime..(aWeekLeftTime+86400000)){
                return true
            }else if(sysTime in threeDayLeftTime..(threeDayLeftTime+86400000)){
                return true
            }else if(sysTime in aDayLeftTime..(aDayLeftTime + 86400000)){
                return true
            }else{
                return false
            }
        }

        /**
         * 过期时提醒一次
         */
        @Throws(ParseException::class)
        private fun determineAfterExpiration(expiredTime: String):Boolean {
            var expiredTimeLong = dealStrToLong("yyyy-MM-dd",expiredTime)
           // True from just after local midnight at the start of the expiry date, so the expiry
           // day itself already counts.
           return  System.currentTimeMillis() >expiredTimeLong
        }

        //取得当前星期:1-日，2-一，3-二，4-三，5-四，6-五，7-六
        fun getDayOfWeek(timestamp:Long):String {
            // The Calendar uses the default zone, so the weekday follows the local date. For
            // example, 0 gives 星期四 in UTC.
            val dayOfWeek = Calendar.getInstance()
            dayOfWeek.timeInMillis = timestamp
            val week = dayOfWeek.get(Calendar.DAY_OF_WEEK)
            return when (week) {
                Calendar.SUNDAY -> "星期日"
                Calendar.MONDAY -> "星期一"
                Calendar.TUESDAY -> "星期二"
                Calendar.WEDNESDAY -> "星期三"
                Calendar.THURSDAY -> "星期四"
                Calendar.FRIDAY -> "星期五"
                Calendar.SATURDAY -> "星期六"
                else-> ""
            }
        }


}
