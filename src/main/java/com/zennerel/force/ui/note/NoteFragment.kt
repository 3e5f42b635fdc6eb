/*
 * Lists the saved notes from AppCache in a vertical RecyclerView and shows a placeholder view when
 * there are none. All refreshes go through loadNotes, which reads the records in a lifecycle-bound
 * coroutine. The list reloads on each resume and after each add, edit or confirmed delete. A new
 * note opens its edit dialog only after the reward-ad unlock flow has been called, and ads also
 * run on view creation and resume.
 */
package com.zennerel.force.ui.note

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.getFragmentManagerOf
import app.repository.AppCache
import app.textinput.setThrottledClick
import com.zennerel.force.databinding.FragmentNoteBinding
import com.zennerel.force.ui.dialog.CommonDialog
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import kotlinx.coroutines.launch
import ads.RewardAdFlow

class NoteFragment : BindingFragment<FragmentNoteBinding>() {
    private val adapter by lazy { NoteAdapter() }

    override fun initImmersionBar(barConfig: ImmersionBar?) {
        barConfig?.statusBarDarkFont(true)?.apply {
            // Zero is a fully transparent ARGB color, so both bars show the content behind them.
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
        }?.fitsSystemWindows(false)?.init()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the list current after returning from another screen.
        loadNotes()
        RewardAdFlow.showBanner(binding.adContainer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupViews()
        
        lifecycleScope.launch { RewardAdFlow.showRewardAd(requireActivity()) }
    }

    private fun setupViews() {
        // 写笔记按钮：先走广告流程，再打开编辑弹窗
        binding.tvWriteDiary.setThrottledClick {
            lifecycleScope.launch {
                RewardAdFlow.tryUnlockWithAd(requireActivity())
                // With no note passed in, the dialog is opened for a new entry.
                NoteEditDialog.show(getFragmentManagerOf(this@NoteFragment)) {
                    loadNotes()
                }
            }
        }

        // RecyclerView
        binding.recycleView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recycleView.adapter = adapter

        adapter.onEdit = { note ->
            NoteEditDialog.show(getFragmentManagerOf(this), note) {
                loadNotes()
            }
        }

        adapter.onDelete = { note ->
            CommonDialog.show(getFragmentManagerOf(this),
                "删除笔记?", "删除已保存的笔记") {
                // This runs only after the user confirms, and it reloads only after deleteRecord
                // returns in the same coroutine.
                lifecycleScope.launch {
                    AppCache.deleteRecord(note)
                    loadNotes()
                }
            }
        }
    }

    private fun loadNotes() {
        lifecycleScope.launch {
            val notes = AppCache.loadRecords()
            // An empty result shows emptyLl, and a list of one or more notes hides it.
            binding.emptyLl.isVisible = notes.isEmpty()
            adapter.setList(notes)
        }
    }
}
