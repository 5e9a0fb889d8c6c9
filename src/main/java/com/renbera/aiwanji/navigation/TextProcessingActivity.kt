/*
 * Converts the text in the input box in one of four ways picked from a spinner and writes the
 * result to the output box. The two boxes can also be swapped, both cleared, or the output copied
 * to the clipboard. All work runs in click listeners wired in initView, and every step reads the
 * boxes afresh, so no text is held in fields.
 */
package com.renbera.aiwanji.navigation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityTextProcessingBinding

/**
 * 文本处理：输入文本，选择处理方式，转换后显示在输出框，可交换、清空、复制。
 */
class TextProcessingActivity : EngineToolbarActivity<ActivityTextProcessingBinding>(R.layout.activity_text_processing) {

    /**
     * The order is the contract with transformText: spinner position 0 to 3 selects the branch
     * with the same index.
     */
    private val transformTypes = listOf("转大写", "转小写", "反转", "去除空格")

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TextProcessingActivity::class.java))
        }
    }

    override fun initView() {
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)

        setTitle("文本处理")

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, transformTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTransformType.adapter = adapter

        binding.btnTransform.setOnClickListener {
            transformText()
        }

        binding.btnSwap.setOnClickListener {
            val input = binding.etInput.text.toString()
            // The input is read into a local first, because setting it from the output would
            // otherwise lose it.
            binding.etInput.setText(binding.etOutput.text.toString())
            binding.etOutput.setText(input)
        }

        binding.btnClear.setOnClickListener {
            binding.etInput.setText("")
            binding.etOutput.setText("")
        }

        binding.btnCopy.setOnClickListener {
            copyToClipboard()
        }
    }

    override fun initData() {
    }

    private fun transformText() {
        val input = binding.etInput.text.toString()
        // Empty input is refused with a toast and leaves the output as it was; input made only of
        // whitespace still goes through.
        if (input.isEmpty()) {
            showToast("请输入要处理的文本")
            return
        }
        // Position 3 and any other position land in the else branch; \s also removes tabs and line
        // breaks, so "a b\nc" becomes "abc".
        val result = when (binding.spinnerTransformType.selectedItemPosition) {
            0 -> input.uppercase()
            1 -> input.lowercase()
            2 -> input.reversed()
            else -> input.replace(Regex("\\s"), "")
        }
        binding.etOutput.setText(result)
    }

    private fun copyToClipboard() {
        val text = binding.etOutput.text.toString()
        // An empty output box copies nothing and says so.
        if (text.isNotEmpty()) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("文本处理", text))
            showToast("已复制到剪贴板")
        } else {
            showToast("没有可复制的内容")
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
