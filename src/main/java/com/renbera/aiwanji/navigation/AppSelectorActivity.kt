/*
 * Lists the installed non-system apps so the user can tick which ones belong to one folder, and
 * saves the ticked package names as a string set under a key built from that folder name. The
 * folder name comes from the launching intent, which the companion start method fills. Both lists
 * hold the same item objects, and the adapter holds filteredAppsList itself, so filtering refills
 * that list in place and then tells the adapter. Ticks made in a filtered view change objects that
 * are also in allAppsList, and saving reads from allAppsList.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityAppSelectorBinding
import com.renbera.aiwanji.utils.SharedPreferencesManager

/**
 * 应用选择器 Activity
 *
 * 用于选择文件夹中包含的应用
 */
class AppSelectorActivity : EngineToolbarActivity<ActivityAppSelectorBinding>(R.layout.activity_app_selector) {

    /**
     * Assigned in initView; loadInstalledApps calls notifyDataSetChanged on it, so initView must
     * run before initData.
     */
    private lateinit var appAdapter: AppSelectionAdapter
    private val allAppsList = mutableListOf<AppSelectionItem>()
    /**
     * This exact list instance is given to the adapter, so it is cleared and refilled and never
     * reassigned.
     */
    private val filteredAppsList = mutableListOf<AppSelectionItem>()

    private var folderName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate is called, so the name is already set when the base class's
        // creation logic runs.
        folderName = intent.getStringExtra(EXTRA_FOLDER_NAME) ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        setTitle("选择应用")

        // 设置搜索监听
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returns false to leave submit to SearchView's default handling; the filtering
            // already happens on every text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                filterApps(newText)
                return true
            }
        })

        // 设置确认按钮
        binding.btnConfirm.setOnClickListener {
            saveSelectedApps()
            finish()
        }

        // 初始化 RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        appAdapter = AppSelectionAdapter(filteredAppsList)
        binding.recyclerView.adapter = appAdapter
    }

    override fun initData() {
        loadInstalledApps()
    }

    /**
     * 加载已安装的应用
     */
    private fun loadInstalledApps() {
        allAppsList.clear()
        filteredAppsList.clear()

        // 获取已选应用列表
        val sharedPreferencesManager = SharedPreferencesManager(this)
        // Stored ticks are only used to set each item's starting isSelected; a stored package that
        // is no longer installed produces no item.
        val selectedPackages = sharedPreferencesManager.getStringSet("folder_apps_$folderName", emptySet())

        val packageManager = packageManager
        val installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

        for (applicationInfo in installedApplications) {
            // Any app with the FLAG_SYSTEM bit set is skipped, including system apps that were
            // updated by the user.
            if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                // 跳过系统应用
                continue
            }

            val appName = packageManager.getApplicationLabel(applicationInfo).toString()
            val packageName = applicationInfo.packageName
            val appIcon = packageManager.getApplicationIcon(applicationInfo)

            val isSelected = selectedPackages.contains(packageName)

            allAppsList.add(AppSelectionItem(appName, packageName, appIcon, isSelected))
        }

        // 按应用名称排序
        if (allAppsList.size > 1) {
            // Plain String order is case-sensitive, so "Zoom" sorts before "apple".
            allAppsList.sortBy { it.appName }
        }

        filteredAppsList.addAll(allAppsList)
        appAdapter.notifyDataSetChanged()
    }

    /**
     * 过滤应用
     */
    private fun filterApps(query: String?) {
        filteredAppsList.clear()

        if (query.isNullOrEmpty()) {
            filteredAppsList.addAll(allAppsList)
        } else {
            // Matches on the label or the package name, ignoring case, so "cam" finds an app
            // labelled "Camera" and also a package such as "com.example.cameraapp".
            allAppsList.filterTo(filteredAppsList) { app ->
                app.appName.contains(query, ignoreCase = true) ||
                        app.packageName.contains(query, ignoreCase = true)
            }
        }
        appAdapter.notifyDataSetChanged()
    }

    /**
     * 保存选中的应用
     */
    private fun saveSelectedApps() {
        val sharedPreferencesManager = SharedPreferencesManager(this)
        // Built from the full list, not the filtered one, so ticks hidden by the current search
        // are still saved. The result replaces the old set, so stored packages with no item are
        // dropped.
        val selectedPackages = allAppsList.filter { it.isSelected }.map { it.packageName }.toSet()
        sharedPreferencesManager.putStringSet("folder_apps_$folderName", selectedPackages)
    }

    // ==================== 数据类 ====================

    data class AppSelectionItem(
        val appName: String,
        val packageName: String,
        val icon: Drawable,
        var isSelected: Boolean = false
    )

    // ==================== Adapter ====================

    /**
     * 应用选择 Adapter
     */
    inner class AppSelectionAdapter(
        private val appList: List<AppSelectionItem>
    ) : RecyclerView.Adapter<AppViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.item_app_selection, parent, false)
            return AppViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            val app = appList[position]
            holder.tvAppName.text = app.appName
            holder.ivAppIcon.setImageDrawable(app.icon)
            // Set on every bind because recycled views still show the checkbox state of the item
            // they held before.
            holder.cbSelect.isChecked = app.isSelected

            // 点击选中/取消选中
            holder.itemView.setOnClickListener {
                // Changes the shared item object, so the tick stays after the list is filtered
                // again and is seen by saveSelectedApps.
                app.isSelected = !app.isSelected
                holder.cbSelect.isChecked = app.isSelected
            }
        }

        override fun getItemCount(): Int = appList.size
    }

    // ==================== 常量 ====================

    companion object {
        private const val EXTRA_FOLDER_NAME = "extra_folder_name"

        @JvmStatic
        fun start(context: Context, folderName: String) {
            val intent = Intent(context, AppSelectorActivity::class.java)
            intent.putExtra(EXTRA_FOLDER_NAME, folderName)
            context.startActivity(intent)
        }
    }
}
