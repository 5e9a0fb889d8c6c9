/*
 * Switches the fl_content container between two fragments when either tab label is tapped, and
 * colors the labels to match. Each tap builds a new fragment and replaces whatever is shown, then
 * sets both label colors so only the chosen one is blue. Tab 0 is shown on a fresh launch only;
 * after a recreation the fragment manager puts back the fragment it held.
 */
package com.renbera.aiwanji

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.renbera.aiwanji.databinding.ActivityMainBinding
import com.renbera.aiwanji.homepage.HomePageFragment
import com.renbera.aiwanji.navigation.ClassFragment

/**
 * The main screen: two tabs, 首页 (home page) and 分类 (tools).
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.tabHome.setOnClickListener { showTab(0) }
        binding.tabClass.setOnClickListener { showTab(1) }
        // On a restore the fragment manager already brings back the earlier fragment, so
        // committing here only when there is no saved state avoids a second transaction.
        if (savedInstanceState == null) showTab(0)
    }

    private fun showTab(index: Int) {
        // Index 0 builds HomePageFragment; any other value builds ClassFragment.
        val fragment = if (index == 0) HomePageFragment() else ClassFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit()
        // Both labels are set on every call, blue (#3F7CFF) for the active one and gray for the
        // other, so no earlier highlight is left behind.
        binding.tabHome.setTextColor(if (index == 0) Color.parseColor("#3F7CFF") else Color.GRAY)
        binding.tabClass.setTextColor(if (index == 1) Color.parseColor("#3F7CFF") else Color.GRAY)
    }
}
