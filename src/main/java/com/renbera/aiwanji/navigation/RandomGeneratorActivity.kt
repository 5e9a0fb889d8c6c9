/*
 * Generates random results in five modes (integers within a range, capital letters, passwords,
 * dice rolls and coin flips) and lets the user copy or reset them. The button listeners set in
 * initView call generateRandomNumbers, copyToClipboard and resetForm. generateRandomNumbers reads
 * and checks the form, picks a generator from the checked radio button and writes the returned
 * string into tvResult, which copyToClipboard reads back. isCopied and the copy button label are
 * set by copying and cleared by the next generation or reset.
 */
package com.renbera.aiwanji.navigation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityRandomGeneratorBinding
import java.security.SecureRandom
import java.util.HashSet
import java.util.Random

class RandomGeneratorActivity : EngineToolbarActivity<ActivityRandomGeneratorBinding>(R.layout.activity_random_generator) {

    /**
     * Becomes true after a copy; generateRandomNumbers and resetForm set it back to false.
     */
    private var isCopied = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RandomGeneratorActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // 状态栏设置：使用 drake-statusbar 库设置透明状态栏，并启用深色字体模式。
        statusBarColor(ContextCompat.getColor(
            this,
            android.R.color.transparent
        ))
        darkMode(true)

        // 设置标题
        setTitle("随机数生成")

        // 设置按钮点击事件
        binding.btnGenerate.setOnClickListener {
            generateRandomNumbers()
        }

        binding.btnCopy.setOnClickListener {
            copyToClipboard()
        }

        binding.btnReset.setOnClickListener {
            resetForm()
        }

        // 设置默认值
        binding.etMinValue.setText("1")
        binding.etMaxValue.setText("100")
        binding.etCount.setText("1")
        // These are the same defaults that resetForm restores, except that resetForm also checks
        // rbNumbers.
        binding.switchDuplicate.isChecked = false
    }

    override fun initData() {
    }

    private fun generateRandomNumbers() {
        try {
            // toInt throws on blank, non-numeric or out-of-Int text such as "" or "3000000000".
            // The catch block below turns that into a toast. All three fields are parsed in every
            // mode, so a dice roll also needs valid min and max values.
            val min = binding.etMinValue.text.toString().toInt()
            val max = binding.etMaxValue.text.toString().toInt()
            val count = binding.etCount.text.toString().toInt()
            val allowDuplicate = binding.switchDuplicate.isChecked

            // This check runs for every mode, even though only the integer mode uses min and max.
            if (min > max) {
                showToast("最小值不能大于最大值")
                return
            }

            if (count <= 0) {
                showToast("请输入正数的数量")
                return
            }

            // Without duplicates, the range min..max holds max - min + 1 values; for example,
            // 1..100 holds 100, so a count of 101 is refused. Only the integer mode reads the range.
            val usesRange = !(binding.rbLetters.isChecked || binding.rbPassword.isChecked ||
                binding.rbDice.isChecked || binding.rbCoin.isChecked)
            if (usesRange && !allowDuplicate && max - min + 1 < count) {
                showToast("不允许重复时，可选范围必须大于等于生成数量")
                return
            }

            // The first checked button wins. If no mode button is checked, integer generation is
            // the fallback.
            val result = when {
                binding.rbNumbers.isChecked -> generateRandomIntegers(min, max, count, allowDuplicate)
                binding.rbLetters.isChecked -> generateRandomLetters(count, allowDuplicate)
                binding.rbPassword.isChecked -> generateRandomPassword(count)
                binding.rbDice.isChecked -> generateDiceRolls(count)
                binding.rbCoin.isChecked -> generateCoinFlips(count)
                else -> generateRandomIntegers(min, max, count, allowDuplicate)
            }

            // Each generation replaces the previous result instead of appending to it.
            binding.tvResult.text = result
            binding.resultCard.visibility = View.VISIBLE

            // 重置复制状态
            isCopied = false
            binding.btnCopy.text = "复制结果"

        } catch (e: Exception) {
            showToast("输入参数有误: ${e.message}")
        }
    }

    /**
     * nextInt(max - min + 1) returns a value from 0 to max - min, and adding min shifts it into
     * the range. For 1..100 this is nextInt(100), so 0..99 becomes 1..100.
     */
    private fun generateRandomIntegers(min: Int, max: Int, count: Int, allowDuplicate: Boolean): String {
        val random = Random()
        val numbers = HashSet<Int>()
        val result = StringBuilder()

        if (allowDuplicate) {
            for (i in 0 until count) {
                val num = random.nextInt(max - min + 1) + min
                result.append(num)
                // The separator is skipped after the last item, so a count of 3 gives "a, b, c".
                if (i < count - 1) result.append(", ")
            }
        } else {
            // Draws repeat until the set holds count distinct values. The loop can finish only
            // because the caller already checked that max - min + 1 >= count. The output follows
            // the set's iteration order, not the draw order.
            while (numbers.size < count) {
                numbers.add(random.nextInt(max - min + 1) + min)
            }
            result.append(numbers.joinToString(", "))
        }
        return result.toString()
    }

    /**
     * Uses only uppercase A–Z. The min and max fields are ignored.
     */
    private fun generateRandomLetters(count: Int, allowDuplicate: Boolean): String {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val random = Random()
        val result = StringBuilder()

        if (allowDuplicate) {
            for (i in 0 until count) {
                result.append(alphabet[random.nextInt(alphabet.length)])
                if (i < count - 1) result.append(", ")
            }
        } else {
            if (count > alphabet.length) {
                // With 26 letters, more than 26 unique letters is impossible. The message is
                // returned as the result text and shown in the result card, not as a toast.
                return "请求的字母数量超过了字母表长度"
            }
            val uniqueLetters = HashSet<Char>()
            while (uniqueLetters.size < count) {
                uniqueLetters.add(alphabet[random.nextInt(alphabet.length)])
            }
            result.append(uniqueLetters.joinToString(", "))
        }
        return result.toString()
    }

    /**
     * The count field is used as the password length. Characters may repeat whatever the duplicate
     * switch says, and no separators are added.
     */
    private fun generateRandomPassword(length: Int): String {
        // \$ escapes the dollar sign so Kotlin does not read it as a string template. The set
        // holds 26 + 26 + 10 + 12 = 74 characters.
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#\$%^&*()_+"
        val random = SecureRandom()
        val result = StringBuilder()

        for (i in 0 until length) {
            result.append(chars[random.nextInt(chars.length)])
        }
        return result.toString()
    }

    private fun generateDiceRolls(count: Int): String {
        val random = Random()
        val result = StringBuilder()

        for (i in 0 until count) {
            // nextInt(6) gives 0..5, and the +1 shifts it to the die faces 1..6.
            result.append(random.nextInt(6) + 1)
            if (i < count - 1) result.append(", ")
        }
        return result.toString()
    }

    private fun generateCoinFlips(count: Int): String {
        val random = Random()
        val result = StringBuilder()

        for (i in 0 until count) {
            // true gives the heads label and false gives tails, about half each.
            result.append(if (random.nextBoolean()) "正面" else "反面")
            if (i < count - 1) result.append(", ")
        }
        return result.toString()
    }

    private fun copyToClipboard() {
        val resultText = binding.tvResult.text.toString()
        // The text is empty before the first generation and after resetForm.
        if (resultText.isNotEmpty()) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The first argument is the clip's description label; only resultText is the copied
            // content.
            val clip = ClipData.newPlainText("随机数结果", resultText)
            clipboard.setPrimaryClip(clip)
            isCopied = true
            binding.btnCopy.text = "已复制"
            showToast("结果已复制到剪贴板")
        } else {
            showToast("没有可复制的内容")
        }
    }

    /**
     * Puts the form back to its initial state and hides the result. Clearing tvResult makes a
     * later copy report that there is nothing to copy.
     */
    private fun resetForm() {
        binding.etMinValue.setText("1")
        binding.etMaxValue.setText("100")
        binding.etCount.setText("1")
        binding.switchDuplicate.isChecked = false
        binding.rbNumbers.isChecked = true
        binding.tvResult.text = ""
        binding.resultCard.visibility = View.GONE
        isCopied = false
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
