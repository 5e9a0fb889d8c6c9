/*
 * A fill-in-the-blanks generator that turns seven text fields into a short article by substituting
 * them into one of several fixed templates, picked at random. Every edit to any field runs a
 * silent preview, and the generate button runs the same path but shows a toast when fields are
 * missing. The copy button reads whatever the result view currently holds, and reset restores the
 * fields and hides the result card. All state lives in the bound views, so no field here mirrors
 * user input.
 */
package com.renbera.aiwanji.navigation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityAdGeneratorBinding
import java.util.Random

class AdGeneratorActivity : EngineToolbarActivity<ActivityAdGeneratorBinding>(R.layout.activity_ad_generator) {

    /**
     * Each template uses brace-delimited placeholder tokens that generateArticle replaces by exact
     * string match. A token may appear several times in one template, and all occurrences are
     * filled.
     */
    private val templates = listOf(
        "关于{主题}，我想说的是{观点}，这是{主题}和{连接词}{观点}，现在我们来分析一下，{主题}为什么会{连接词}{观点}？因为{主题}{连接词}{观点}让人们明白了{结论}，这样对{角色}有什么好处呢？好处就是{好处}，所以我们一定要{行动}。",
        "{主题}为什么会{连接词}{观点}？{主题}{连接词}{观点}引起了热议。{角色}表示：{结论}，这样的{结论}会让人感到{好处}，所以我们应该{行动}，你怎么看呢？",
        "震惊！{主题}居然{连接词}{观点}。近日，{主题}{连接词}{观点}的新闻引爆了网络。据专家分析，这是因为{结论}，对于{角色}来说，{主题}{连接词}{观点}意味着{好处}。对此，我们应该{行动}。",
        "为什么{主题}会突然{连接词}{观点}？原因竟然是{结论}。专家指出，{主题}之所以{连接词}{观点}，主要是受到了{好处}的影响。{角色}表示，对此我们需要{行动}，以避免更多问题产生。",
        "你知道吗？{主题}其实{连接词}{观点}。很多人不理解为什么{主题}会{连接词}{观点}，其实这背后有着{结论}的道理。{角色}认为，这种现象会给我们带来{好处}，因此我们应该{行动}。"
    )

    /**
     * Pool for the random-connector button. nextInt(15) yields an index from 0 to 14, so any entry
     * can be chosen.
     */
    private val connectingWords = listOf("与", "和", "跟", "同", "对", "为", "给", "替", "就", "因", "被", "把", "将", "向", "从")

    override fun initView() {
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        
        setTitle("营销号生成")
        
        binding.btnGenerate.setOnClickListener {
            generateArticle()
        }
        
        binding.btnCopy.setOnClickListener {
            copyToClipboard()
        }
        
        binding.btnReset.setOnClickListener {
            resetForm()
        }
        
        binding.btnRandomConnector.setOnClickListener {
            // A fresh Random on each tap. The setText call also fires the shared text watcher, so
            // the preview refreshes immediately.
            val randomConnector = connectingWords[Random().nextInt(connectingWords.size)]
            binding.etConnectingWord.setText(randomConnector)
        }
        
        // Regenerate the preview whenever any input changes
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                previewArticle()
            }
        }
        
        binding.etTopic.addTextChangedListener(textWatcher)
        binding.etOpinion.addTextChangedListener(textWatcher)
        binding.etConnectingWord.addTextChangedListener(textWatcher)
        binding.etConclusion.addTextChangedListener(textWatcher)
        binding.etRole.addTextChangedListener(textWatcher)
        binding.etBenefit.addTextChangedListener(textWatcher)
        binding.etAction.addTextChangedListener(textWatcher)
    }

    /**
     * This setText also passes through the watcher, but the other fields are still empty, so no
     * preview appears on launch.
     */
    override fun initData() {
        binding.etConnectingWord.setText("与")
    }

    /**
     * Because generateArticle draws a new random template each call, every keystroke can switch
     * the preview to a different template.
     */
    private fun previewArticle() {
        if (areRequiredFieldsFilled()) {
            generateArticle(showToast = false)
        }
    }

    private fun generateArticle(showToast: Boolean = true) {
        if (!areRequiredFieldsFilled()) {
            if (showToast) {
                showToast("请填写所有必填字段")
            }
            return
        }
        
        val topic = binding.etTopic.text.toString().trim()
        val opinion = binding.etOpinion.text.toString().trim()
        val connecting = binding.etConnectingWord.text.toString().trim()
        val conclusion = binding.etConclusion.text.toString().trim()
        val role = binding.etRole.text.toString().trim()
        val benefit = binding.etBenefit.text.toString().trim()
        val action = binding.etAction.text.toString().trim()
        
        // With five templates, the index falls between 0 and 4 inclusive.
        val template = templates[Random().nextInt(templates.size)]
        // Each chained replace substitutes every occurrence of its token. For example, a topic
        // typed as " X " is trimmed to "X" before being inserted wherever that topic token
        // appears.
        val article = template
            .replace("{主题}", topic)
            .replace("{观点}", opinion)
            .replace("{连接词}", connecting)
            .replace("{结论}", conclusion)
            .replace("{角色}", role)
            .replace("{好处}", benefit)
            .replace("{行动}", action)
        
        binding.tvResult.text = article
        binding.resultCard.visibility = View.VISIBLE
        // Restores the copy button label each time a new article is produced, since
        // copyToClipboard changes it after a copy.
        binding.btnCopy.text = "复制文章"
    }

    /**
     * Checks the raw, untrimmed text, so the test is only that each field has at least one
     * character.
     */
    private fun areRequiredFieldsFilled(): Boolean {
        return binding.etTopic.text!!.isNotEmpty() &&
               binding.etOpinion.text!!.isNotEmpty() &&
               binding.etConnectingWord.text!!.isNotEmpty() &&
               binding.etConclusion.text!!.isNotEmpty() &&
               binding.etRole.text!!.isNotEmpty() &&
               binding.etBenefit.text!!.isNotEmpty() &&
               binding.etAction.text!!.isNotEmpty()
    }

    private fun copyToClipboard() {
        // Copies whatever the result view shows, which is empty only before the first generation
        // or after a reset.
        val text = binding.tvResult.text.toString()
        if (text.isNotEmpty()) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("营销号文章", text)
            clipboard.setPrimaryClip(clip)
            binding.btnCopy.text = "已复制"
            showToast("文章已复制到剪贴板")
        } else {
            showToast("没有可复制的内容")
        }
    }

    /**
     * Each setText fires the watcher, but previewArticle finds the topic empty and does nothing.
     * The result is then cleared and the card hidden afterwards.
     */
    private fun resetForm() {
        binding.etTopic.setText("")
        binding.etOpinion.setText("")
        binding.etConnectingWord.setText("与")
        binding.etConclusion.setText("")
        binding.etRole.setText("")
        binding.etBenefit.setText("")
        binding.etAction.setText("")
        binding.tvResult.text = ""
        binding.resultCard.visibility = View.GONE
        binding.btnCopy.text = "复制文章"
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AdGeneratorActivity::class.java))
        }
    }
}
