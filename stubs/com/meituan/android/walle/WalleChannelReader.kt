// Stand-in for WalleChannelReader of Meituan's Walle library (not served by any Maven registry): a small reader of
// the app's own APK that looks in its APK Signing Block for the Walle id-value pair (a JSON text with "channel").
// No such APK or no such pair -> null.
package com.meituan.android.walle

import android.content.Context
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

object WalleChannelReader {
    private const val CHANNEL_BLOCK_ID = 0x71777777
    private const val EOCD_SIGNATURE = 0x06054b50
    private const val BLOCK_MAGIC = "APK Sig Block 42"

    fun getChannelInfo(context: Context): ChannelInfo? {
        val channel = try {
            readChannelBlock(context.applicationInfo.sourceDir)?.let { JSONObject(it).optString("channel") }
        } catch (e: Exception) {
            null
        }
        return if (channel.isNullOrEmpty()) null else ChannelInfo(channel)
    }

    private fun readChannelBlock(apkPath: String): String? = RandomAccessFile(apkPath, "r").use { file ->
        // End of central directory: searched back over the largest possible zip comment.
        val tailSize = minOf(file.length(), 22L + 0xFFFF).toInt()
        val tail = read(file, file.length() - tailSize, tailSize)
        val eocd = (tailSize - 22 downTo 0).firstOrNull { tail.getInt(it) == EOCD_SIGNATURE } ?: return null
        val centralDirOffset = tail.getInt(eocd + 16).toLong() and 0xFFFFFFFFL
        if (centralDirOffset < 32) return null
        // The signing block ends right before the central directory with its size and magic.
        val footer = read(file, centralDirOffset - 24, 24)
        if (String(ByteArray(16).also { footer.position(8); footer.get(it) }, Charsets.US_ASCII) != BLOCK_MAGIC) return null
        val blockSize = footer.getLong(0)
        if (blockSize < 24 || blockSize > centralDirOffset - 8) return null
        val pairs = read(file, centralDirOffset - blockSize, (blockSize - 24).toInt())
        while (pairs.remaining() >= 12) {
            val length = pairs.getLong()
            if (length < 4 || length > pairs.remaining()) return null
            val id = pairs.getInt()
            val value = ByteArray((length - 4).toInt()).also { pairs.get(it) }
            if (id == CHANNEL_BLOCK_ID) return String(value, Charsets.UTF_8)
        }
        null
    }

    private fun read(file: RandomAccessFile, offset: Long, size: Int): ByteBuffer {
        val bytes = ByteArray(size)
        file.seek(offset)
        file.readFully(bytes)
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    }
}
