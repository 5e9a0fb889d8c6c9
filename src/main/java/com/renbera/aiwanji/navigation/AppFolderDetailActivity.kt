package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

    private lateinit var appAdapter: FolderAppAdapter
    private val appList = mutableListOf<FolderAppItem>()
    private var folderName: String = ""

    override fun initView() {
        folderName = intent.getStringExtra(EXTRA_FOLDER_NAME) ?: ""
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        setTitle(folderName)

        // 添加应用
        binding.fabAdd.setOnClickListener {
            AppSelectorActivity.start(this, folderName)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        appAdapter = FolderAppAdapter(appList)
        binding.recyclerView.adapter = appAdapter
    }

    override fun initData() {
        // 列表在 onResume 中加载，从选择页返回时也会刷新
    }

    override fun onResume() {
        super.onResume()
        loadFolderApps()
    }

    /**
     * 加载文件夹中保存的应用（AppSelectorActivity 保存的 folder_apps_<文件夹名>）
     */
    private fun loadFolderApps() {
        appList.clear()
        val selectedPackages = SharedPreferencesManager(this).getStringSet("folder_apps_$folderName", emptySet())
        for (packageName in selectedPackages) {
            // 已卸载的应用不再显示
            val applicationInfo = try {
                packageManager.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                continue
            }
            val appName = packageManager.getApplicationLabel(applicationInfo).toString()
            appList.add(FolderAppItem(appName, packageName, packageManager.getApplicationIcon(applicationInfo)))
        }
        appList.sortBy { it.appName }
        appAdapter.notifyDataSetChanged()
    }

    data class FolderAppItem(
        val appName: String,
        val packageName: String,
        val icon: Drawable
    )

    inner class FolderAppAdapter(
        private val apps: List<FolderAppItem>
    ) : RecyclerView.Adapter<FolderAppAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val app = apps[position]
            holder.tvAppName.text = app.appName
            holder.ivAppIcon.setImageDrawable(app.icon)

            // 点击打开应用
            holder.itemView.setOnClickListener {
                packageManager.getLaunchIntentForPackage(app.packageName)?.let { startActivity(it) }
            }
        }

        override fun getItemCount(): Int = apps.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivAppIcon: ImageView = itemView.findViewById(R.id.ivAppIcon)
            val tvAppName: TextView = itemView.findViewById(R.id.tvAppName)
        }
    }

    companion object {
        private const val EXTRA_FOLDER_NAME = "extra_folder_name"

        @JvmStatic
        fun start(context: Context, folderName: String) {
            val intent = Intent(context, AppFolderDetailActivity::class.java)
            intent.putExtra(EXTRA_FOLDER_NAME, folderName)
            context.startActivity(intent)
        }
    }
}
