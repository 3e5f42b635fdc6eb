package app.ui.toolbar

import android.view.View

import androidx.core.view.isVisible

import com.solroto.base.base.BaseActivity
import com.solroto.base.databinding.BaseToolbarBinding

/**
 * Toolbar 工具类，简化 Toolbar 的创建
 */
@Suppress("RedundantVisibilityModifier")
public object ToolbarBuilder {

    /**
     * 创建一个完整的 Toolbar 视图
     * 
     * @param activity BaseActivity 实例
     * @param setup 配置 Toolbar 的回调
     * @return 配置好的 Toolbar View
     */
    public fun createToolbar(
        activity: BaseActivity,
        setup: BaseToolbarBinding.() -> Unit
    ): View {
        val toolbarBinding = BaseToolbarBinding.inflate(activity.layoutInflater)
        // 直接在 binding 上应用配置
        setup(toolbarBinding)
        return toolbarBinding.root
    }
    
    /**
     * 创建一个带返回按钮和标题的 Toolbar
     * 
     * @param activity BaseActivity 实例
     * @param title Toolbar 标题
     * @param showBack 是否显示返回按钮
     * @param showDivider 是否显示分割线
     * @return 配置好的 Toolbar View
     */
    public fun createBackToolbar(
        activity: BaseActivity,
        title: String,
        showBack: Boolean = true,
        showDivider: Boolean = false
    ): View {
        return createToolbar(activity) { val binding = this
            binding.title.text = title
            binding.back.isVisible = showBack
            binding.back.setOnClickListener {
                activity.onBackPressed()
            }
            binding.divider.isVisible = showDivider
        }
    }
    
    /**
     * 创建一个带标题和右侧操作的 Toolbar
     * 
     * @param activity BaseActivity 实例
     * @param title Toolbar 标题
     * @param actionText 右侧操作文本
     * @param actionListener 右侧操作点击监听器
     * @param showBack 是否显示返回按钮
     * @param showDivider 是否显示分割线
     * @return 配置好的 Toolbar View
     */
    public fun createActionToolbar(
        activity: BaseActivity,
        title: String,
        actionText: String,
        actionListener: () -> Unit,
        showBack: Boolean = true,
        showDivider: Boolean = false
    ): View {
        return createToolbar(activity) { val binding = this
            binding.title.text = title
            binding.rightTv.text = actionText
            binding.rightTv.setOnClickListener {
                actionListener()
            }
            binding.back.isVisible = showBack
            binding.back.setOnClickListener {
                activity.onBackPressed()
            }
            binding.divider.isVisible = showDivider
        }
    }
}
