/*
 * Shows the user's saved apps as a five-column grid ending in an "add" tile, and opens the feature
 * screens from the home cards. Apps flow one way: loadApps reads AppCache, appends the add tile
 * and replaces the adapter list, while addApp, deleteApp and the uninstalled-app branch write to
 * AppCache and then call loadApps again. Tapping the add tile opens AppListActivity, whose result
 * reaches handleAppPickResult, then HomeAddAppDialog, then addApp. onViewCreated runs setupClicks
 * before loadApps, so the grid has its layout manager and adapter before the first list arrives.
 */
package com.zennerel.force.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import ads.RewardAdFlow
import analytics.Analytics
import app.fragment.getFragmentManagerOf
import app.imagebackup.ToastUtils
import app.model.AppInfoEntity
import app.repository.AppCache
import ilIIu4e28lilu4e28.AppInfo
import app.textinput.setThrottledClick
import com.zennerel.force.databinding.FragmentHomeBinding
import com.zennerel.force.ui.dialog.CommonDialog
import com.zennerel.force.ui.dialog.GuideDialog
import com.zennerel.force.ui.dialog.HomeAddAppDialog
import com.zennerel.force.ui.home.adapter.HomeAppAdapter
import com.zennerel.force.ui.note.NoteEditDialog
import com.zennerel.force.ui.pwd.SettingPwdTipActivity
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import kotlinx.coroutines.launch

class HomeFragment : BindingFragment<FragmentHomeBinding>() {
    /**
     * Created lazily on first use and shared by setupClicks, loadApps and both click handlers,
     * which look up items by adapter position.
     */
    val adapter: HomeAppAdapter by lazy {
        HomeAppAdapter()
    }

    // 注册 ActivityResult 回调，接收 AppListActivity 选中的应用并弹出添加弹窗
    private val appListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleAppPickResult(result)
        }

    /**
     * Only RESULT_OK with a non-null "SELECTED_APP" extra shows the dialog; a cancel or a missing
     * extra does nothing. The app is saved only when the dialog's callback runs.
     */
    private fun handleAppPickResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val app = result.data?.getSerializableExtra("SELECTED_APP") as AppInfo?
            app?.let { entity ->
                HomeAddAppDialog.show(getFragmentManagerOf(this), entity) {
                    addApp(entity)
                }
            }
        }
    }

    /**
     * The add tile gets no delete prompt, yet true is still returned, so every long press is
     * reported as handled.
     */
    private fun onAppLongClick(position: Int): Boolean {
        val entity = adapter.getItem(position)
        if (!entity.isAdd) {
            CommonDialog.show(
                fragmentManager = getFragmentManagerOf(this),
                content = "确定删除应用吗？",
                cb = {
                    deleteApp(entity)
                }
            )
        }
        return true
    }

    /**
     * A colour of 0 is fully transparent ARGB, so both bars show the content beneath them.
     * fitsSystemWindows(false) lets the layout draw under them, and nothing is set up if either
     * call returns null.
     */
    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.statusBarDarkFont(true)?.let { bar ->
            val params = bar.barParams
            params.statusBarColor = 0
            params.navigationBarColor = 0
            bar.fitsSystemWindows(false)?.init()
        }
    }

    private fun setupClicks() {
        // The flag is set right after the dialog is shown, so the guide appears once and later
        // calls skip it.
        if (!AppCache.showGuide) {
            GuideDialog.show(getFragmentManagerOf(this))
            AppCache.showGuide = true
        }
        // Each card opens its screen only after tryUnlockWithAd returns inside the same coroutine.
        binding.clPasswordSet.setThrottledClick {
            lifecycleScope.launch {
                RewardAdFlow.tryUnlockWithAd(requireActivity())
                SettingPwdTipActivity.start(requireContext())
            }
        }
        binding.clAlbum.setThrottledClick {
            lifecycleScope.launch {
                RewardAdFlow.tryUnlockWithAd(requireActivity())
                PhonePrivacyActivity.start(requireContext())
            }
        }

        binding.clAppIconSet.setThrottledClick {
            lifecycleScope.launch {
                RewardAdFlow.tryUnlockWithAd(requireActivity())
                AppIconSettingActivity.start(requireContext())
            }
        }

        binding.rlRiji.setThrottledClick {
            lifecycleScope.launch {
                RewardAdFlow.tryUnlockWithAd(requireActivity())
                NoteEditDialog.show(getFragmentManagerOf(this@HomeFragment)) {
                    Analytics.tracker().trackTab(tab = "tab_tool")
                }
            }
        }
        // Five columns, so for example 9 saved apps plus the add tile fill exactly two rows.
        binding.recycleView.layoutManager = GridLayoutManager(context, 5)
        binding.recycleView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            onAppClick(position)
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            onAppLongClick(position)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first display.
        RewardAdFlow.showBanner(binding.adContainer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        loadApps()
        // Requested once per view creation, alongside the first loadApps call.
        lifecycleScope.launch {
            RewardAdFlow.showRewardAd(requireActivity())
        }
    }

    private fun onAppClick(position: Int) {
        lifecycleScope.launch {
            RewardAdFlow.tryUnlockWithAd(requireActivity())
            val entity = adapter.getItem(position)
            // The add tile opens the picker, and the return skips the install check, since that
            // tile is built with no package set.
            if (entity.isAdd) {
                val intent = Intent(context, AppListActivity::class.java)
                appListLauncher.launch(intent)
                return@launch
            }
            // The installed check uses the stored packName; a missing package removes the entry so
            // the grid stops showing it.
            if(ToastUtils.isInstalled(entity.packName)){
                //已安装
                ToastUtils.launchApp(entity.packName)
            }else{
                //未安装
                ToastUtils.showToast("应用已被卸载无法打开")
                // An uninstalled app goes through the same removeEntry-then-reload path as
                // deleteApp.
                lifecycleScope.launch {
                    AppCache.removeEntry(entity)
                     loadApps()
                }
            }
        }
    }

    /**
     * Copies appName and appPackageName from the picked AppInfo into a stored entry with isAdd
     * false, so it draws as a normal tile that can be deleted.
     */
    private fun addApp(entity: AppInfo) {
        lifecycleScope.launch {
            AppCache.saveEntry(
                AppInfoEntity(
                    name = entity.appName,
                    packName = entity.appPackageName,
                    isAdd = false
                )
            )
            loadApps()

        }
    }

    private fun deleteApp(entity: AppInfoEntity) {
        lifecycleScope.launch {
            AppCache.removeEntry(entity)
            loadApps()
        }
    }

    /**
     * The add tile is appended after the stored entries, so it is always last. An empty cache
     * gives a list holding only that tile.
     */
    private fun loadApps() {
        lifecycleScope.launch {
            val newList = AppCache.loadFilteredEntries()
            newList.add(AppInfoEntity(isAdd = true))
            adapter.setList(newList)
        }
    }
}
