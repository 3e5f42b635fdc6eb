/*
 * Lets the user pick one of the icons from Entry.getIcons() in a four-column grid and switch the
 * app's launcher icon alias to it. Tapping a cell stores that icon's drawable id and tells
 * ChangeIconAdapter to redraw its check marks. The change button maps the stored id back to its
 * list index, shows ChangeIconSuccessDialog, waits one second and then passes the index to
 * AppIconAliasManager.switchIconAlias. Both the toolbar's back arrow and its right-hand "skip"
 * text just call onBackPressed.
 */
package com.zennerel.force.ui.home

import icons.Entry
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import fragment.FragmentUtils
import app.imagebackup.AppIconAliasManager
import app.imagebackup.ToastUtils
import app.repository.AppCache
import app.textinput.dpToPx
import app.textinput.setThrottledClick as throttleClick
import app.ui.toolbar.ToolbarBuilder
import app.ui.topinset.FrameTopInserter
import app.ui.topinset.ThemeConfig
import com.zennerel.force.databinding.ActivitySelectAppIconBinding
import com.zennerel.force.ui.dialog.ChangeIconSuccessDialog
import com.zennerel.force.ui.home.adapter.ChangeIconAdapter
import com.obrato.widget.decoration.GridDecoration
import com.solroto.base.binding.BindingActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectAppIconActivity : BindingActivity<ActivitySelectAppIconBinding>() {
    // Drawable resource id of the chosen icon, -1 while nothing is chosen
    private var selectedIcon = -1
    private val adapter by lazy { ChangeIconAdapter() }
    override fun getBinder(): FrameTopInserter {
        return ThemeConfig.topInserter
    }
    override fun getTargetView(): View {
        return ToolbarBuilder.createToolbar(this) {
            back.throttleClick { onBackPressed() }
            title.text = "选择图标"
            rightTv.text = "跳过"
            rightTv.setTextSize(14f)
            rightTv.setTextColor(Color.parseColor("#333333"))
            rightTv.throttleClick {
                onBackPressed()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }
    private fun initViews() {
        // The second guide line shows whatever AppCache.pwd holds when the screen is created.
        binding.tvGuide2.text = AppCache.pwd
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.addItemDecoration(GridDecoration(10.dpToPx(), 0.dpToPx()))
        binding.recyclerView.adapter = adapter
        // Position i indexes the same Entry.getIcons() list given to setList below, so the stored
        // id matches the tapped cell; the adapter compares ids, not positions.
        adapter.setOnItemClickListener { _, _, i ->
            selectedIcon = Entry.getIcons()[i]
            adapter.setSelectedIcon(selectedIcon)
        }
        adapter.setList(Entry.getIcons())
        binding.tvChange.throttleClick {
            // Pressing change before any cell has been tapped only shows a toast.
            if (selectedIcon == -1) {
                ToastUtils.showToast("请选择一个需要替换的图标")
                return@throttleClick
            }
            // indexOf gives the first position holding this id, so with icons [a, b, c] and b
            // chosen, index 1 is passed.
            val index = Entry.getIcons().indexOf(selectedIcon)
             // lifecycleScope ties this coroutine to the activity, so destroying the activity
             // during the one-second delay cancels the switch.
             lifecycleScope.launch {
                 ChangeIconSuccessDialog.show(FragmentUtils.getFragmentManagerOf(this@SelectAppIconActivity))
                 delay(1000)
                 AppIconAliasManager.switchIconAlias(this@SelectAppIconActivity,index)
             }
        }
    }
    companion object {
         /**
          * Starts the screen with a plain intent that carries no extras.
          */
         fun start(context: Context) {
            val intent = Intent(context, SelectAppIconActivity::class.java)
            context.startActivity(intent)
         }
    }
}
