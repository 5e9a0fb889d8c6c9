/*
 * Lists installed apps that lack the system flag, shows their count and opens the system
 * app-details settings page for the tapped one. initView sets up the RecyclerView with an adapter
 * over appList. initData fills that list, sorts it by label, writes the count text and notifies
 * the adapter. AppListItem and AppListAdapter are nested here and are also used by the folder
 * detail screen, which gives the adapter its own list and click action.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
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
import com.renbera.aiwanji.databinding.ActivityAppListBinding

/**
 * 应用列表 Activity
 *
 * 显示已安装的用户应用及数量，点击打开应用详情设置页
 */
class AppListActivity : EngineToolbarActivity<ActivityAppListBinding>(R.layout.activity_app_list) {

    private lateinit var appAdapter: AppListAdapter
    private val appList = mutableListOf<AppListItem>()

    override fun initView() {
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        setTitle("应用列表")

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A tap only passes the package name on; no app is launched from this screen.
        appAdapter = AppListAdapter(appList) { openAppDetails(it.packageName) }
        binding.recyclerView.adapter = appAdapter
    }

    override fun initData() {
        // The list is loaded here, not in onResume, so it is not rebuilt on return to this screen.
        loadUserApps()
    }

    /**
     * 加载已安装的用户应用（跳过系统应用）
     */
    private fun loadUserApps() {
        appList.clear()
        for (applicationInfo in packageManager.getInstalledApplications(0)) {
            // This is a bit test on flags: any app with FLAG_SYSTEM set is skipped, including
            // updated system apps, which keep the flag.
            if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue
            }
            // The label is converted to a String so that the sort below compares plain text.
            val appName = packageManager.getApplicationLabel(applicationInfo).toString()
            appList.add(AppListItem(appName, applicationInfo.packageName, packageManager.getApplicationIcon(applicationInfo)))
        }
        // Case-sensitive String order: an uppercase label such as "Zoom" comes before "apple".
        appList.sortBy { it.appName }
        // For example, 12 kept apps give "用户应用：12 个". The count comes from the same list the
        // adapter shows.
        binding.tvAppCount.text = "用户应用：${appList.size} 个"
        appAdapter.notifyDataSetChanged()
    }

    /**
     * 打开应用详情设置页
     */
    private fun openAppDetails(packageName: String) {
        // The "package" scheme carries the package name the details screen expects; for example,
        // com.example.app becomes package:com.example.app.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        startActivity(intent)
    }

    /**
     * Holds the loaded Drawable, so each row keeps its icon in memory for as long as the list
     * lives.
     */
    data class AppListItem(
        val appName: String,
        val packageName: String,
        val icon: Drawable
    )

    /**
     * 一行一个应用（图标 + 名称），点击交给 onClick；应用列表与文件夹详情共用
     */
    class AppListAdapter(
        private val apps: List<AppListItem>,
        private val onClick: (AppListItem) -> Unit
    ) : RecyclerView.Adapter<AppListAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Passes the parent for layout params but does not attach, as RecyclerView requires of
            // onCreateViewHolder.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val app = apps[position]
            holder.tvAppName.text = app.appName
            holder.ivAppIcon.setImageDrawable(app.icon)
            // The listener is set again on every bind, so a recycled holder always reports the
            // item it currently shows.
            holder.itemView.setOnClickListener { onClick(app) }
        }

        /**
         * Reads the live list size, so callers must notify after changing the list they passed in.
         */
        override fun getItemCount(): Int = apps.size

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Both views are looked up once per holder, not on every bind.
             */
            val ivAppIcon: ImageView = itemView.findViewById(R.id.ivAppIcon)
            val tvAppName: TextView = itemView.findViewById(R.id.tvAppName)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AppListActivity::class.java))
        }
    }
}
