/*
 * Shows the photos kept in the ImageBackup store as a three-column grid, and lets the user
 * preview, delete and import them. loadPrivacyList reads the store and refreshes the grid and the
 * add controls. It runs again after each successful delete and after each import. An import goes
 * from an add control, through an optional permission notice, to the picker, a
 * keep-or-delete-source dialog, then restoreFiles and a reload. All storage work runs in
 * lifecycleScope coroutines, so it is bound to this activity's lifecycle.
 */
package com.zennerel.force.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.effects.createToolbar
import app.fragment.getFragmentManagerOf
import app.imagebackup.GlideEngine
import app.imagebackup.ImageBackup
import app.imagebackup.RomProbe
import app.imagebackup.ToastUtils
import app.textinput.dpToPx
import app.textinput.setDebouncedClickListeners
import app.textinput.setThrottledClickListener
import app.ui.topinset.NoOpTopInserter
import app.ui.topinset.ThemeConfig
import com.zennerel.force.databinding.ActivityPhonePrivacyBinding
import com.zennerel.force.ui.dialog.CommonDialog
import com.zennerel.force.ui.dialog.PreviewImageDialog
import com.zennerel.force.ui.home.adapter.PrivacyAdapter
import com.obrato.widget.decoration.GridDecoration
import com.solroto.base.binding.BindingActivity
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhonePrivacyActivity : BindingActivity<ActivityPhonePrivacyBinding>() {

    override fun getTargetView(): View {
        // The toolbar title means "private space".
        return createToolbar("私密空间")
    }

    override fun getBinder(): ThemeConfig {
        return NoOpTopInserter.noTopInsert
    }

    companion object {
        /**
         * Entry point for callers; it builds a plain explicit intent with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PhonePrivacyActivity::class.java))
        }
    }

    private val adapter by lazy { PrivacyAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first so the RecyclerView already has its adapter when loadPrivacyList
        // fills it.
        initView()
        loadPrivacyList()
    }

    private fun initView() {

        binding.backLl.setThrottledClickListener { finish() }

        // Three columns, with 6 dp of padding and 6 dp of margin between cells.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        val padding = 6.0.dpToPx()
        val margin = 6.0.dpToPx()
        binding.recyclerView.addItemDecoration(GridDecoration(padding, margin))

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            PreviewImageDialog.show(this.getFragmentManagerOf(), item.path)
        }
        // A long press asks for confirmation, then deletes the file. The grid reloads only when
        // deleteFile reports success.
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.getItem(position)
            CommonDialog.show(fragmentManager = this.getFragmentManagerOf(),
                content = "确定删除吗？",
                cb = {
                    lifecycleScope.launch {
                        val result = ImageBackup.deleteFile(item.path)
                        ToastUtils.show(if (result) "删除成功" else "删除失败")
                        if (result) loadPrivacyList()
                    }
                })
            // Returning true marks the long press as handled.
            true
        }

        // Both add views share one debounced handler. loadPrivacyList shows exactly one of them at
        // a time.
        listOf(binding.addLl, binding.addTv).setDebouncedClickListeners {
            val hasCamera = RomProbe.hasCameraPermission(this)
            val hasStorage = RomProbe.hasStoragePermission(this)
            if (hasCamera && hasStorage) pickImages()
            else {
                // Builds the title from the missing permissions. Camera missing and storage
                // granted gives just the camera wording. Both missing join the camera and storage
                // wording with an enumeration comma.
                val title =
                    "${if (hasCamera) "" else "相机"}${if (hasCamera || hasStorage) "" else "、"}${if (hasStorage) "" else "存储"}权限申请提示"
                val message =
                    "为了将您${if (hasCamera) "" else "直接用相机拍的照片"}${if (hasCamera || hasStorage) "" else "和"}${if (hasStorage) "" else "相册里面的照片"}导入到私密空间，需要你授权${if (hasCamera) "" else "相机"}${if (hasCamera || hasStorage) "" else "、"}${if (hasStorage) "" else "存储"}权限"
                // The buttons read "decline" and "agree". Agreeing opens the picker through
                // pickImages.
                CommonDialog.show(
                    this.getFragmentManagerOf(),
                    title,
                    message, "拒绝", "同意", cb = {
                        pickImages()
                    })
            }
        }
    }

    private fun pickImages() {
        val picker = PictureSelector.create(this)
        // Images are selectable, the camera may capture any media type, and Glide loads the
        // thumbnails.
        val builder = PictureSelectionModel(picker, SelectMimeType.ofImage())
        builder.setOfAllCameraType(SelectMimeType.ofAll()).setImageEngine(GlideEngine)
        builder.forResult(object : OnResultCallbackListener<LocalMedia> {

            override fun onResult(result: ArrayList<LocalMedia>) {
                // An empty result or a cancel leaves the screen unchanged.
                if (result.isNotEmpty()) confirmImport(result)
            }

            override fun onCancel() {
            }
        })
    }

    private fun confirmImport(list: List<LocalMedia>) {
        lifecycleScope.launch {
            // The dialog appears 100 ms after the picker result, inside a coroutine.
            delay(100)
            // Here the cancel button is labelled "delete" and runs showDeleteSourceTip. The
            // confirm button is labelled "keep" and runs importPhotos.
            CommonDialog.show(fragmentManager = this@PhonePrivacyActivity.getFragmentManagerOf(),
                content = "选择的照片即将导入到私密空间，是否删除手机系统内的源文件？",
                cancelText = "删除",
                confirmText = "保留",
                cancelCb = {
                    showDeleteSourceTip(list)
                },
                cb = {
                    importPhotos(list)
                })
        }
    }

    private fun importPhotos(list: List<LocalMedia>) {
        lifecycleScope.launch {
            ImageBackup.restoreFiles(this@PhonePrivacyActivity, list)
            loadPrivacyList()
        }
    }

    /**
     * Imports and reloads exactly as importPhotos does. It then shows a single-button notice
     * telling the user to remove the originals from the gallery later.
     */
    private fun showDeleteSourceTip(list: List<LocalMedia>) {
        lifecycleScope.launch {
            ImageBackup.restoreFiles(this@PhonePrivacyActivity, list)
            loadPrivacyList()
            CommonDialog.show(
                fragmentManager = this@PhonePrivacyActivity.getFragmentManagerOf(),
                content = "请稍后到相册删除已经导入私密空间的照片？",
                confirmText = "我知道了",
                showCancel = false
            )
        }
    }

    private fun loadPrivacyList() {
        lifecycleScope.launch {
            val files = ImageBackup.listBackupFiles(this@PhonePrivacyActivity)
            adapter.setList(files)
            // An empty store shows the large add area. A non-empty one hides it and shows the
            // smaller add text instead.
            binding.addLl.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
            binding.addTv.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
