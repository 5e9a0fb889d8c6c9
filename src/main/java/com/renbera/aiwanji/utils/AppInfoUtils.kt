/*
 * Reads app identity values: a distribution channel name, the package name, the app label and the
 * version code. Both channel readers first take the channel_name meta-data string and then let a
 * non-null Walle channel read from the installed APK override it. If any step throws, they try
 * Walle alone. The channel and package-name readers catch any Exception and fall back to an empty
 * string, and getVersionCode returns 0 when the package is not found.
 */
package com.renbera.aiwanji.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.meituan.android.walle.WalleChannelReader
import com.renbera.aiwanji.R

class AppInfoUtils {
    companion object {
        /**
         * Precedence of the result is: the Walle channel if present, otherwise the meta-data
         * value, otherwise an empty string. The final value is logged on every path.
         */
        fun getChannel(context: Context): String{
            var channelName = ""
            try {
                val appInfo = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                // getString gives null for a missing key, and Kotlin's toString turns that into
                // the text "null". A missing metaData bundle throws instead and leads to the
                // catch.
                channelName = appInfo.metaData.getString("channel_name").toString()
                // A null result leaves the meta-data value in place.
                val info = WalleChannelReader.getChannelInfo(context)
                Log.e(
                    "111111111111",
                    "channelName = $channelName"
                )
                info?.let {
                    channelName = it.channel
                    Log.e(
                        "111111111112",
                        "channelName = $channelName"
                    )
                }
            } catch (e: Exception) {
                // channelName keeps whatever was set before the failure, possibly the meta-data
                // value. Walle is then read once more.
                Log.e("111111111113", "channelName = $channelName")
                try {
                    val info = WalleChannelReader.getChannelInfo(context)
                    info?.let {
                        val channel = it.channel
                        Log.e(
                            "111111111114",
                            "channelName = $channel"
                        )
                        channelName = channel
                    }
                } catch (e: Exception) {
                    Log.e("111111111115", "channelName = $channelName")
                    e.printStackTrace()
                }
                e.printStackTrace()
            }
            Log.e("1111111111116", "channelName = $channelName")
            return channelName
            }


        /**
         * Same precedence and fallback as getChannel, without the logging.
         */
        fun getChannelUseMajia(context: Context): String{
            var channelName = ""

            try {
                val appInfo = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                channelName = appInfo.metaData.getString("channel_name").toString()
                val info = WalleChannelReader.getChannelInfo(context)
                info?.let {
                    channelName = it.channel
                }

            } catch (e: Exception) {
                try {
                    // 读取元数据失败时，仍尝试读取Walle渠道信息
                    val info = WalleChannelReader.getChannelInfo(context)
                    info?.let {
                        channelName = it.channel
                    }

                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                e.printStackTrace()
            }

            return channelName
        }


        /**
         * Looks up package info for this app's own package name and returns its packageName, or an
         * empty string on any exception.
         */
        fun getPackageName(context: Context): String {
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).packageName
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        //获取app名
        fun getAppName(context: Context): String {
            return context.resources.getString(R.string.app_name)
        }

        //获取应用versionCode
        fun getVersionCode(context: Context): Long {
            try {
                val packageInfo = context.applicationContext.packageManager
                    .getPackageInfo(context.packageName, 0)
                // From API 28, longVersionCode also carries the major version bits. Below that,
                // the Int versionCode is widened.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // Reached only after NameNotFoundException.
            return 0
        }
    }


}
