/*
 * Robolectric tests walk the app-folder screens as a user would: from the main screen's 分类 tab
 * into AppStorageActivity, into a folder's AppFolderDetailActivity, into AppSelectorActivity and
 * back, and separately into AppListActivity. Each next screen is built from the intent the
 * previous one actually started, taken with shadowOf(...).nextStartedActivity. Helpers install
 * fake packages in the shadow package manager and force RecyclerViews through measure and layout
 * so their rows exist. They also read the folder set persisted under "folder_names", so tests can
 * check storage apart from what the list shows. The main looper is idled after clicks that post
 * work or commit fragments, such as the add-folder dialog.
 */
package com.renbera.aiwanji.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.renbera.aiwanji.MainActivity
import com.renbera.aiwanji.R
import com.renbera.aiwanji.ShadowProcessMemoryActivityManager
import com.renbera.aiwanji.giveStorageStatsToUserApps
import com.renbera.aiwanji.utils.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** App folders, folder detail, app selector and app list, through the real screens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProcessMemoryActivityManager::class])
class AppFoldersTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * This runs everything queued on the paused main looper, including the fragment transactions
     * that add or remove the add-folder dialog.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Two user apps (one with a launcher activity) and one system app that no list may show. */
    private fun installApps() {
        // Two user apps have flags 0 and one has FLAG_SYSTEM. The tests assert that the system app
        // never shows in any list.
        val pm = shadowOf(app.packageManager)
        listOf(Triple("com.example.alpha", "Alpha Mail", 0), Triple("com.example.beta", "Beta", 0),
            Triple("com.example.system", "System Tool", ApplicationInfo.FLAG_SYSTEM)).forEach { (pkg, label, flags) ->
            val info = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.flags = flags }
            pm.installPackage(PackageInfo().also { it.packageName = pkg; it.applicationInfo = info })
        }
        // Only alpha gets a launcher activity. This is what lets the folder detail screen launch
        // it as com.example.alpha.Main.
        val launcher = ResolveInfo().also { r ->
            r.activityInfo = ActivityInfo().also { it.packageName = "com.example.alpha"; it.name = "com.example.alpha.Main" }
        }
        // The resolve info is registered for MAIN/LAUNCHER limited to alpha's package, so a query
        // for beta's launcher finds nothing.
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.alpha"), launcher)
    }

    /** Main screen -> 分类 tab -> tap a card: the intent it starts. */
    private fun fromTools(cardId: Int): Intent {
        // The home tab shown first reads user apps' storage stats, so that access is granted
        // before MainActivity is built.
        giveStorageStatsToUserApps()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tabClass).performClick()
        idle()
        main.findViewById<View>(cardId).performClick()
        // The next started intent is taken off the shadow's queue and returned unlaunched, so the
        // caller decides whether to build that screen.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * A RecyclerView creates child views only after measure and layout. An exact 1080x4000 area
     * leaves room for every row of these small lists, so childCount matches the items shown.
     */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Reads the given TextView of each laid-out row, in display order.
     */
    private fun texts(rv: RecyclerView, id: Int) = rows(rv).map { it.findViewById<TextView>(id).text.toString() }

    /**
     * first throws if no row shows the text, which fails the test at that point.
     */
    private fun row(rv: RecyclerView, id: Int, text: String) = rows(rv).first { it.findViewById<TextView>(id).text.toString() == text }

    private fun savedFolders() = SharedPreferencesManager(app).getStringSet("folder_names", emptySet())

    /**
     * The idle after the FAB click lets the DialogFragment be added so it can be found by its tag.
     * The idle after confirm lets it close and the list refresh.
     */
    private fun addFolder(act: AppStorageActivity, name: String) {
        act.binding.fabAdd.performClick()
        idle()
        val dialog = act.supportFragmentManager.findFragmentByTag("AddFolderDialog") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.etFolderName).setText(name)
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idle()
    }

    @Test
    fun folders_defaultOnce_add_search_editDelete() {
        val intent = fromTools(R.id.cardMyFavorite)
        assertEquals(AppStorageActivity::class.java.name, intent.component?.className)
        // The activity is built twice with the same intent. The second copy must still show the
        // default folder only once, so opening the screen again must not add it a second time.
        Robolectric.buildActivity(AppStorageActivity::class.java, intent).setup().get()
        val act = Robolectric.buildActivity(AppStorageActivity::class.java, intent).setup().get()
        val rv = act.binding.recyclerView
        // opened twice: the default folder is there once, starred
        assertEquals(listOf("常用"), texts(rv, R.id.tvFolderName))
        assertEquals(View.VISIBLE, rows(rv)[0].findViewById<View>(R.id.ivStar).visibility)

        act.binding.fabAdd.performClick()
        idle()
        val dialog = act.supportFragmentManager.findFragmentByTag("AddFolderDialog") as DialogFragment
        val name = dialog.requireView().findViewById<EditText>(R.id.etFolderName)
        val confirm = dialog.requireView().findViewById<View>(R.id.btnConfirm)
        // A name of blanks is refused: the dialog stays open and the list is unchanged.
        name.setText("   ")
        confirm.performClick()
        idle()
        assertTrue(dialog.isAdded)
        assertEquals(listOf("常用"), texts(rv, R.id.tvFolderName))
        // The list then shows "游戏", so surrounding spaces are trimmed before the folder is saved.
        name.setText(" 游戏 ")
        confirm.performClick()
        idle()
        assertFalse(dialog.isAdded)
        assertEquals(setOf("常用", "游戏"), texts(rv, R.id.tvFolderName).toSet())

        // The query filters the list by substring, and an empty query brings back both folders.
        act.binding.searchView.setQuery("游", false)
        assertEquals(listOf("游戏"), texts(rv, R.id.tvFolderName))
        act.binding.searchView.setQuery("", false)
        assertEquals(2, texts(rv, R.id.tvFolderName).size)

        // A long press enters edit mode and shows the delete icon. In edit mode a tap selects a
        // row (ivSelected visible) instead of opening it.
        row(rv, R.id.tvFolderName, "游戏").performLongClick()
        assertEquals(View.VISIBLE, act.binding.ivDelete.visibility)
        val game = row(rv, R.id.tvFolderName, "游戏")
        game.performClick()
        assertEquals(View.VISIBLE, game.findViewById<View>(R.id.ivSelected).visibility)
        act.binding.ivDelete.performClick()
        assertEquals(listOf("常用"), texts(rv, R.id.tvFolderName))
        // The deletion reaches the stored set as well as the list.
        assertEquals(setOf("常用"), savedFolders())
        // the delete leaves edit mode: the icon is hidden and a tap opens the folder
        assertEquals(View.GONE, act.binding.ivDelete.visibility)
        row(rv, R.id.tvFolderName, "常用").performClick()
        assertEquals(AppFolderDetailActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
    }

    @Test
    fun addDialogOpenOnRotation_closesWithoutCrash_andAddingStillWorks() {
        val controller = Robolectric.buildActivity(AppStorageActivity::class.java).setup()
        controller.get().binding.fabAdd.performClick()
        idle()
        // The activity is recreated while the add dialog is open. Afterwards no dialog is restored
        // under that tag, and a fresh dialog still saves a folder.
        controller.recreate()
        idle()
        val act = controller.get()
        assertNull(act.supportFragmentManager.findFragmentByTag("AddFolderDialog"))
        addFolder(act, "游戏")
        assertEquals(setOf("常用", "游戏"), savedFolders())
    }

    @Test
    fun folders_addAndDeleteDuringSearch_keepHiddenFolders() {
        val act = Robolectric.buildActivity(AppStorageActivity::class.java).setup().get()
        val rv = act.binding.recyclerView
        addFolder(act, "学习工具")
        addFolder(act, "Travel 2024")
        act.binding.searchView.setQuery("学习", false)
        // "Music" is added while the "学习" filter hides "Travel 2024". All four names must still be
        // stored, so adding does not save only the filtered list.
        addFolder(act, "Music")
        assertEquals(setOf("常用", "学习工具", "Travel 2024", "Music"), savedFolders())

        // Lower-case "trav" finds "Travel 2024", so the search ignores case.
        act.binding.searchView.setQuery("trav", false)
        row(rv, R.id.tvFolderName, "Travel 2024").performLongClick()
        row(rv, R.id.tvFolderName, "Travel 2024").performClick()
        act.binding.ivDelete.performClick()
        // Deleting while filtered removes only the selected folder. "学习工具" and "Music", hidden by
        // the filter, stay stored.
        assertEquals(setOf("常用", "学习工具", "Music"), savedFolders())
    }

    @Test
    fun folderDetail_showsAppsChosenInSelector_andLaunchesOne() {
        installApps()
        val storage = Robolectric.buildActivity(AppStorageActivity::class.java).setup().get()
        row(storage.binding.recyclerView, R.id.tvFolderName, "常用").performClick()
        // The detail screen is built from the intent the storage screen started when its default
        // folder was tapped.
        val detailCtl = Robolectric.buildActivity(AppFolderDetailActivity::class.java, shadowOf(storage).nextStartedActivity).setup()
        val detail = detailCtl.get()
        assertEquals("常用", detail.actionbar.actionTitle.text.toString())
        assertTrue(rows(detail.binding.recyclerView).isEmpty())

        detail.binding.fabAdd.performClick()
        val selector = Robolectric.buildActivity(AppSelectorActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val srv = selector.binding.recyclerView
        row(srv, R.id.tvAppName, "Alpha Mail").performClick()
        row(srv, R.id.tvAppName, "Beta").performClick()
        // Confirming the two picks finishes the selector, and the detail screen is expected to
        // read them again when it comes back.
        selector.binding.btnConfirm.performClick()
        assertTrue(selector.isFinishing)

        // back on the detail screen: the list is fresh
        detailCtl.pause().stop().restart().start().resume()
        assertEquals(listOf("Alpha Mail", "Beta"), texts(detail.binding.recyclerView, R.id.tvAppName))
        // The first row is "Alpha Mail". Tapping it starts the launcher activity registered in
        // installApps.
        rows(detail.binding.recyclerView)[0].performClick()
        val launched = shadowOf(detail).nextStartedActivity
        assertEquals("com.example.alpha.Main", launched.component?.className)
    }

    @Test
    fun selector_searchByLabelOrPackage_savedAppsComeBackChecked() {
        installApps()
        // A bare Activity is enough to host AppSelectorActivity.start. The intent it starts, for
        // folder "工作", is reused for both selector instances.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppSelectorActivity.start(host, "工作")
        val intent = shadowOf(host).nextStartedActivity
        val first = Robolectric.buildActivity(AppSelectorActivity::class.java, intent).setup().get()
        val rv = first.binding.recyclerView
        val all = texts(rv, R.id.tvAppName)
        assertTrue(all.containsAll(listOf("Alpha Mail", "Beta")))
        assertFalse("System Tool" in all)
        // Labels come sorted, and the system app is left out.
        assertEquals(all.sorted(), all)

        // "mail" matches the label "Alpha Mail" regardless of case. "example.beta" matches only a
        // package name, so the search also covers packages.
        first.binding.searchView.setQuery("mail", false)
        assertEquals(listOf("Alpha Mail"), texts(rv, R.id.tvAppName))
        first.binding.searchView.setQuery("example.beta", false)
        assertEquals(listOf("Beta"), texts(rv, R.id.tvAppName))
        // Only Beta is checked, in a filtered view. The query is cleared before confirm.
        rows(rv)[0].performClick()
        first.binding.searchView.setQuery("", false)
        first.binding.btnConfirm.performClick()

        // A second selector for the same folder shows Beta checked and Alpha unchecked, so the
        // choice was saved for "工作".
        val second = Robolectric.buildActivity(AppSelectorActivity::class.java, intent).setup().get()
        val checked = rows(second.binding.recyclerView).associate {
            it.findViewById<TextView>(R.id.tvAppName).text.toString() to it.findViewById<CheckBox>(R.id.cbSelect).isChecked
        }
        assertEquals(true, checked["Beta"])
        assertEquals(false, checked["Alpha Mail"])
    }

    @Test
    fun appList_countsUserApps_andOpensAppDetails() {
        installApps()
        // The app-about card of the 分类 tab opens the app list.
        val intent = fromTools(R.id.cardAppAbout)
        val act = Robolectric.buildActivity(AppListActivity::class.java, intent).setup().get()
        val names = texts(act.binding.recyclerView, R.id.tvAppName)
        assertTrue(names.containsAll(listOf("Alpha Mail", "Beta")))
        assertFalse("System Tool" in names)
        // The count line shows the number of rows in the list.
        assertEquals("用户应用：${names.size} 个", act.binding.tvAppCount.text.toString())

        row(act.binding.recyclerView, R.id.tvAppName, "Beta").performClick()
        val started = shadowOf(act).nextStartedActivity
        // Tapping a row opens the system app-details settings for that package through a package:
        // URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:com.example.beta", started.dataString)
    }
}
