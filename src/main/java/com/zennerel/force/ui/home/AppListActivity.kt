/*
 * Shows installed apps in a grid and hands the tapped app back to the caller as an activity
 * result. onCreate wires the adapter first and then loads apps in the lifecycle scope while a
 * loading dialog is up. A tap on a regular entry puts that item in the result Intent under
 * "SELECTED_APP", sets RESULT_OK and finishes. Entries flagged isAdd are ignored.
 */
package com.zennerel.force.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.effects.ToolbarUtils
import fragment.FragmentUtils
import app.repository.AppCache
import app.ui.topinset.FrameTopInserter
import app.ui.topinset.ThemeConfig
import com.zennerel.force.databinding.ActivityAppListBinding
import com.zennerel.force.ui.dialog.LoadingDialog
import com.zennerel.force.ui.home.adapter.AppListAdapter
import com.solroto.base.binding.BindingActivity
import kotlinx.coroutines.launch

class AppListActivity:  BindingActivity<ActivityAppListBinding>()  {
    companion object {
        /**
         * The caller receives the pick in onActivityResult, matched by this requestCode.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, AppListActivity::class.java), requestCode)
        }
    }
    /**
     * Lazy, so the RecyclerView, the click handler and loadApps all share one adapter instance.
     */
    private val adapter: AppListAdapter by lazy { AppListAdapter() }

    override fun getTargetView(): View {
        return ToolbarUtils.createToolbar(this, "添加应用")
    }
    override fun getBinder(): ThemeConfig = ThemeConfig.defaultInserter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        loadApps()
    }

    fun setupRecyclerView() {
        binding.recycleView.apply {
            // Four columns: for example, ten apps fill three rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(this@AppListActivity, 4)
            adapter = this@AppListActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            try {
                val appInfo = adapter.getItem(position)
                // An entry flagged isAdd gives no result, and the screen stays open.
                if (appInfo.isAdd) return@setOnItemClickListener
                val intent = Intent().apply {
                    // The item is fetched again by position and must be a type that
                    // Intent.putExtra accepts, such as Parcelable or Serializable.
                    putExtra("SELECTED_APP", adapter.getItem(position))
                }
                setResult(RESULT_OK, intent)
                finish()
            } catch (e: Exception) {
                Log.e("SELECTED_APP", e.toString())
            }
        }
    }

    fun loadApps() {
        // lifecycleScope runs on the main thread, so setList can update the adapter directly once
        // the load returns.
        lifecycleScope.launch {
            LoadingDialog.show(FragmentUtils.getFragmentManagerOf(this@AppListActivity))
            val apps = AppCache.loadInstalledApps(this@AppListActivity)
            adapter.setList(apps)
            LoadingDialog.dismiss()
        }
    }

}
