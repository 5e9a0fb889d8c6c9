package com.renbera.aiwanji.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose layout is bound once its view exists; initData runs before initView.
 */
abstract class EngineFragment<B : ViewDataBinding>(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    lateinit var binding: B

    abstract fun initView()

    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!
        initData()
        initView()
    }
}
