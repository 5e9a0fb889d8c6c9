/*
 * Turns volume-up and volume-down key events, received as media-button broadcasts, into next-track
 * and previous-track media-button broadcasts. The listener's isLongPress flag picks the mode. In
 * long-press mode only a held key-down fires. Otherwise two key-downs within 500 ms fire. The
 * press-timing fields keep their values across onReceive calls. Each translated key goes out as a
 * down event followed by an up event, sent through the listener's context.
 */
package com.renbera.aiwanji.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

class VolumeKeyReceiver(
    private val listener: AssistantActivity.AccessibilityFragment.VolumeKeyListener
) : BroadcastReceiver() {
    /**
     * Time of the previous counted key-down in ms. Starting at 0 makes the first press open a new
     * sequence.
     */
    private var lastPressTime = 0L
    private var pressCount = 0
    
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_MEDIA_BUTTON) {
            val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            event?.let {
                if (it.keyCode == KeyEvent.KEYCODE_VOLUME_UP || it.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    if (listener.isLongPress) {
                        // 长按音量键
                        handleLongPress(it)
                    } else if (it.action == KeyEvent.ACTION_DOWN) {
                        // 双击音量键，每次按下计一次
                        handleDoubleClick(it.keyCode)
                    }
                }
            }
        }
    }
    
    private fun handleLongPress(event: KeyEvent) {
        // Key-ups and key-downs not yet flagged as long presses are ignored, so only the held key
        // fires.
        if (event.action == KeyEvent.ACTION_DOWN && event.isLongPress) {
            // 长按音量键，模拟按下下一首或上一首
            if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                // 长按音量+，下一首
                sendMediaButtonEvent(KeyEvent.KEYCODE_MEDIA_NEXT)
            } else if (event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                // 长按音量-，上一首
                sendMediaButtonEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
            }
        }
    }
    
    private fun handleDoubleClick(keyCode: Int) {
        val currentTime = System.currentTimeMillis()
        
        // 双击检测，间隔不超过500ms
        if (currentTime - lastPressTime > 500) {
            pressCount = 1
        } else {
            pressCount++
            if (pressCount == 2) {
                // 双击音量键，模拟按下下一首或上一首
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    // 双击音量+，下一首
                    sendMediaButtonEvent(KeyEvent.KEYCODE_MEDIA_NEXT)
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    // 双击音量-，上一首
                    sendMediaButtonEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
                }
                // After the reset, a third quick press counts as 1, so two more quick presses are
                // needed to fire again.
                pressCount = 0
            }
        }
        
        // Updated on every press, so the 500 ms window runs from the latest press, not the first.
        lastPressTime = currentTime
    }
    
    private fun sendMediaButtonEvent(keyCode: Int) {
        val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)
        val upEvent = KeyEvent(KeyEvent.ACTION_UP, keyCode)
        
        val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
        intent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent)
        // Nothing is sent when context is null. The same Intent is reused, and putExtra swaps in
        // the up event before the second broadcast.
        listener.context?.sendOrderedBroadcast(intent, null)
        
        intent.putExtra(Intent.EXTRA_KEY_EVENT, upEvent)
        listener.context?.sendOrderedBroadcast(intent, null)
    }
}
