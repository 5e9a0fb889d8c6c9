package com.renbera.aiwanji.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.renbera.aiwanji.R
import com.renbera.aiwanji.databinding.LayoutEngineToolbarBinding

/**
 * A screen with a title bar (back + title) above its own layout, which is inflated into the content area.
 * initView and initData run inside onCreate, before a subclass's code after super.onCreate.
 */
abstract class EngineToolbarActivity<B : ViewDataBinding>(@LayoutRes private val contentLayoutId: Int) : AppCompatActivity() {

    lateinit var binding: B
    lateinit var actionbar: LayoutEngineToolbarBinding

    abstract fun initView()

    abstract fun initData()

    fun requireActivity(): FragmentActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_engine_toolbar)
        actionbar = DataBindingUtil.bind(findViewById(R.id.actionbar))!!
        actionbar.actionLeft.setOnClickListener { finish() }
        actionbar.actionTitle.text = title
        binding = DataBindingUtil.inflate(layoutInflater, contentLayoutId, findViewById<FrameLayout>(R.id.fl_content), true)
        initView()
        initData()
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        if (::actionbar.isInitialized) actionbar.actionTitle.text = title
    }
}
