/*
 * Shows the apps stored for one folder and launches the tapped one. start puts the folder name
 * into the intent, and initView reads it back, titles the screen and wires the add button to
 * AppSelectorActivity for the same folder. Each onResume rebuilds the list from the string set
 * stored under "folder_apps_" plus the folder name, so coming back from the selector shows its
 * changes. The rows reuse AppListActivity's adapter and item class over this activity's own list.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityAppFolderDetailBinding
import com.renbera.aiwanji.utils.SharedPreferencesManager

/**
 * 文件夹详情 Activity
 *
 * 显示文件夹中保存的应用，点击打开应用
 */
class AppFolderDetailActivity : EngineToolbarActivity<ActivityAppFolderDetailBinding>(R.layout.activity_app_folder_detail) {

    private lateinit var appAdapter: AppListActivity.AppListAdapter
    private val appList = mutableListOf<AppListActivity.AppListItem>()
    private var folderName: String = ""

    override fun initView() {
        folderName = intent.getStringExtra(EXTRA_FOLDER_NAME) ?: ""
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        setTitle(folderName)

        // 添加应用
        binding.fabAdd.setOnClickListener {
            // Opens the selector for this folder; the new selection shows up when onResume
            // reloads.
            AppSelectorActivity.start(this, folderName)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // 点击打开应用
        appAdapter = AppListActivity.AppListAdapter(appList) { app ->
            packageManager.getLaunchIntentForPackage(app.packageName)?.let { startActivity(it) }
        }
        // The adapter holds appList itself, not a copy, so loadFolderApps refills it in place and
        // then notifies. A tap on an app with no launch intent does nothing, because the null
        // result is skipped.
        binding.recyclerView.adapter = appAdapter
    }

    override fun initData() {
        // 列表在 onResume 中加载，从选择页返回时也会刷新
    }

    override fun onResume() {
        super.onResume()
        // Uses appAdapter, so initView must have run before the first onResume.
        loadFolderApps()
    }

    /**
     * 加载文件夹中保存的应用（AppSelectorActivity 保存的 folder_apps_<文件夹名>）
     */
    private fun loadFolderApps() {
        // Cleared first, so each resume rebuilds the list instead of appending to it.
        appList.clear()
        // For example, the folder "Games" reads the key "folder_apps_Games"; if nothing is stored
        // there, the empty default leaves the list empty.
        val selectedPackages = SharedPreferencesManager(this).getStringSet("folder_apps_$folderName", emptySet())
        for (packageName in selectedPackages) {
            // 已卸载的应用不再显示
            val applicationInfo = try {
                packageManager.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                // A package that is no longer installed is skipped, and the loop moves on to the
                // next one.
                continue
            }
            val appName = packageManager.getApplicationLabel(applicationInfo).toString()
            appList.add(AppListActivity.AppListItem(appName, packageName, packageManager.getApplicationIcon(applicationInfo)))
        }
        // Sorts in plain case-sensitive String order, so "Zoom" comes before "apple".
        appList.sortBy { it.appName }
        // Refreshes the whole list, because it was rebuilt in place.
        appAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val EXTRA_FOLDER_NAME = "extra_folder_name"

        /**
         * JvmStatic lets Java callers use AppFolderDetailActivity.start. The extra key is private,
         * so this method is how the folder name gets into the intent.
         */
        @JvmStatic
        fun start(context: Context, folderName: String) {
            val intent = Intent(context, AppFolderDetailActivity::class.java)
            intent.putExtra(EXTRA_FOLDER_NAME, folderName)
            context.startActivity(intent)
        }
    }
}
