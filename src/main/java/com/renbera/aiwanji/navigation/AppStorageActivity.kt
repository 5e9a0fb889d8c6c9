/*
 * Shows the saved folders in a four-column grid and lets the user search, add and delete them.
 * Folder names are stored as a string set under "folder_names", and each name has its own star
 * flag. folderList is an in-memory copy that each load rebuilds from storage, and the adapter
 * reads that same list object. Each add or delete first reloads the full saved list, edits it and
 * saves it, and saving reloads again. Edit mode is held on the adapter, and switching it clears
 * every selection.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityAppStorageBinding
import com.renbera.aiwanji.utils.SharedPreferencesManager

class AppStorageActivity : EngineToolbarActivity<ActivityAppStorageBinding>(R.layout.activity_app_storage) {
    /**
     * Set in initView; loadFoldersFromPrefs calls notifyDataSetChanged on it, so nothing may load
     * folders before initView has run.
     */
    private lateinit var folderAdapter: FolderAdapter
    /**
     * The adapter keeps a reference to this same list, so it must be changed in place and never
     * reassigned.
     */
    private val folderList = mutableListOf<FolderItem>()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, AppStorageActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This saves the defaults, which reloads folderList and touches folderAdapter, so it has
        // to run after the adapter exists.
        initDefaultFolders()
    }

    override fun initView() {
        // 设置状态栏
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)

        // 设置标题
        setTitle("应用收纳盒")

        // 搜索框提示语
        binding.searchView.queryHint = "请输入关键词,搜索文件夹"

        // 搜索框输入监听
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke reloads from storage and filters again, so clearing the text brings
            // the full list back.
            override fun onQueryTextChange(newText: String?): Boolean {
                filterFolders(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the submit to SearchView's default handling, because
                // filtering already happens as the text changes.
                return false
            }
        })

        // 添加文件夹按钮点击事件
        binding.fabAdd.setOnClickListener {
            showAddFolderDialog()
        }

        // 删除按钮点击事件
        binding.ivDelete.setOnClickListener {
            // Delete applies only while in edit mode. The tap then leaves edit mode.
            if (folderAdapter.isEditMode) {
                deleteSelectedFolders()
            }
            toggleEditMode()
        }

        // 初始化RecyclerView
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        folderAdapter = FolderAdapter(
            folderList,
            { position -> onFolderClick(position) },
            { position -> onFolderLongClick(position) }
        )
        binding.recyclerView.adapter = folderAdapter
    }

    override fun initData() {
        loadFoldersFromPrefs()
    }

    /**
     * 初始化默认文件夹
     */
    private fun initDefaultFolders() {
        val sharedPrefs = SharedPreferencesManager(this)
        // The flag makes the default folder get created only once, so a user who deletes it does
        // not see it return.
        if (!sharedPrefs.contains("folders_initialized")) {
            val defaultFolders = listOf(
                FolderItem("常用", true, R.mipmap.folder_icon)
            )
            saveFoldersToPrefs(defaultFolders)
            sharedPrefs.putBoolean("folders_initialized", true)
        }
    }

    /**
     * 从SharedPreferences加载文件夹列表
     */
    private fun loadFoldersFromPrefs() {
        val sharedPrefs = SharedPreferencesManager(this)
        // Because names are kept in a set, the grid order comes from the set and not from the
        // order in which folders were added.
        val folderNames = sharedPrefs.getStringSet("folder_names", emptySet())

        folderList.clear()
        // A name with no stored star flag reads as not starred.
        folderNames.forEach { name ->
            val isStarred = sharedPrefs.getBoolean("folder_starred_$name", false)
            folderList.add(FolderItem(name, isStarred, R.mipmap.folder_icon))
        }
        folderAdapter.notifyDataSetChanged()
    }

    /**
     * 保存文件夹列表到SharedPreferences
     */
    private fun saveFoldersToPrefs(folders: List<FolderItem>) {
        val sharedPrefs = SharedPreferencesManager(this)
        // Names go in as a set, so two folders with the same name are saved as one.
        sharedPrefs.putStringSet("folder_names", folders.map { it.name }.toSet())

        // The names and flags are read from folders before the reload below, because when folders
        // is folderList itself that reload clears it.
        folders.forEach { folder ->
            sharedPrefs.putBoolean("folder_starred_${folder.name}", folder.isStarred)
        }

        // This reload keeps folderList and the grid in step with what was just written.
        loadFoldersFromPrefs()
    }

    /**
     * 过滤文件夹列表
     */
    private fun filterFolders(query: String?) {
        if (query.isNullOrEmpty()) {
            loadFoldersFromPrefs()
        } else {
            // 先恢复完整列表，再按关键词过滤
            loadFoldersFromPrefs()
            // Example: with the query "ap", the saved names "Apps" and "Map" are kept and "Music"
            // is dropped, since the match ignores case.
            val filteredList = folderList.filter { it.name.contains(query, ignoreCase = true) }
            folderList.clear()
            folderList.addAll(filteredList)
            folderAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 显示添加文件夹对话框
     */
    private fun showAddFolderDialog() {
        // The callback receives the name that was entered and builds a new folder that is not
        // starred.
        val dialog = AddFolderDialogFragment { folderName ->
            val newFolder = FolderItem(folderName, false, R.mipmap.folder_icon)
            // Add to the full saved list, so folders hidden by a search stay. Persisting also
            // reloads folderList from storage, which rebuilds it with fresh items.
            loadFoldersFromPrefs()
            folderList.add(newFolder)
            saveFoldersToPrefs(folderList)
        }
        dialog.show(supportFragmentManager, "AddFolderDialog")
    }

    /**
     * 文件夹点击事件
     */
    private fun onFolderClick(position: Int) {
        // position indexes the list as it is shown now, which may be filtered, so it names the
        // folder the user sees.
        val folder = folderList[position]
        AppFolderDetailActivity.start(this, folder.name)
    }

    /**
     * 文件夹长按事件
     */
    private fun onFolderLongClick(position: Int): Boolean {
        // A long press on any item toggles the mode, so a long press while already editing leaves
        // edit mode and clears the selection.
        toggleEditMode()
        return true
    }

    /**
     * 切换编辑模式
     */
    private fun toggleEditMode() {
        // The adapter setter also clears the selections and redraws, and the delete icon is shown
        // only while editing.
        folderAdapter.isEditMode = !folderAdapter.isEditMode
        binding.ivDelete.visibility = if (folderAdapter.isEditMode) View.VISIBLE else View.GONE
    }

    /**
     * 删除选中的文件夹
     */
    private fun deleteSelectedFolders() {
        // The selection has to be read before the reload, because loading creates new items whose
        // isSelected is false.
        val selectedNames = folderAdapter.getSelectedFolders().map { it.name }
        if (selectedNames.isEmpty()) return

        // Remove from the full saved list, so folders hidden by a search stay. The delete tap
        // leaves edit mode afterwards.
        loadFoldersFromPrefs()
        folderList.removeAll { it.name in selectedNames }
        saveFoldersToPrefs(folderList)
    }

    /**
     * 文件夹适配器
     */
    class FolderAdapter(
        private val folderList: List<FolderItem>,
        private val onItemClick: (Int) -> Unit,
        private val onItemLongClick: (Int) -> Boolean
    ) : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {

        /**
         * Each change clears the selection on every item and rebinds all rows, so no selection
         * carries over from one edit session to the next.
         */
        var isEditMode = false // 编辑模式
            set(value) {
                field = value
                folderList.forEach { it.isSelected = false }
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_folder, parent, false)
            return FolderViewHolder(view)
        }

        override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
            val folder = folderList[position]
            holder.tvFolderName.text = folder.name
            holder.ivFolderIcon.setImageResource(folder.iconResId)

            // 显示星标状态
            holder.ivStar.visibility = if (folder.isStarred) View.VISIBLE else View.GONE

            // 显示选中状态（编辑模式）
            holder.ivSelected.visibility = if (isEditMode && folder.isSelected) View.VISIBLE else View.GONE

            holder.itemView.setOnClickListener {
                if (isEditMode) {
                    // The selection is stored on the item itself, and only this row's icon is
                    // updated instead of rebinding the whole list.
                    folder.isSelected = !folder.isSelected
                    holder.ivSelected.visibility = if (folder.isSelected) View.VISIBLE else View.GONE
                } else {
                    // position is the one captured when the row was bound.
                    onItemClick(position)
                }
            }

            holder.itemView.setOnLongClickListener {
                onItemLongClick(position)
            }
        }

        override fun getItemCount(): Int = folderList.size

        fun getSelectedFolders(): List<FolderItem> {
            // This returns the items the user ticked in the current list.
            return folderList.filter { it.isSelected }
        }

        class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivFolderIcon: ImageView = itemView.findViewById(R.id.ivFolderIcon)
            val tvFolderName: TextView = itemView.findViewById(R.id.tvFolderName)
            val ivStar: ImageView = itemView.findViewById(R.id.ivStar)
            val ivSelected: ImageView = itemView.findViewById(R.id.ivSelected) // 选中状态图标
        }
    }

    /**
     * 文件夹数据类
     */
    data class FolderItem(
        val name: String,
        var isStarred: Boolean = false,
        val iconResId: Int = R.mipmap.folder_icon,
        var isSelected: Boolean = false // 选中状态
    )
}
