// Stand-in for ChannelInfo of Meituan's Walle library (not served by any Maven registry): the channel read from the APK.
package com.meituan.android.walle

class ChannelInfo(val channel: String)
