/*
 * Builds a settings row from an inflated layout with an icon, a title, a right-hand text with an
 * optional arrow, and a switch. The init block reads the SettingItem XML attributes once and
 * applies them through the same properties and setters callers use later. The switch and the right
 * text are never both visible, so showing the switch also hides the arrow.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import com.obrato.widget.databinding.HbViewSettingItemBinding

class SettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init by inflating the layout directly into this FrameLayout.
     */
    val binding: HbViewSettingItemBinding

    var iconVisible: Boolean
        /**图标是否可见.*/
        get() = binding.icon.visibility == VISIBLE
        set(visible) {
            binding.icon.visibility = if (visible) VISIBLE else GONE
        }

    var showSwitch: Boolean
        /**右侧开关是否显示.*/
        get() = binding.rightSwitch.visibility == VISIBLE
        set(showSwitch) {
            binding.rightSwitch.visibility = if (showSwitch) VISIBLE else GONE
            // For example, showSwitch = true sets rightText to GONE, which also hides its arrow
            // drawable.
            binding.rightText.visibility = if (showSwitch) GONE else VISIBLE
        }

    var title: CharSequence
        /*标题
        */
        get() = binding.title.text
        set(title) {
            binding.title.text = title
        }

    init {
        binding = HbViewSettingItemBinding.inflate(LayoutInflater.from(context), this, true)
        //获取xml中定义的属性
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingItem, defStyleAttr, 0)
        val icon = arr.getDrawable(R.styleable.SettingItem_icon)
        setIcon(icon)
        // A missing title attribute becomes an empty string, because title is non-null.
        val text = arr.getString(R.styleable.SettingItem_title) ?: ""
        title = text
        // When an attribute is absent, the defaults are no switch, icon shown and arrow shown.
        showSwitch = arr.getBoolean(R.styleable.SettingItem_showSwitch, false)
        iconVisible = arr.getBoolean(R.styleable.SettingItem_iconVisible, true)
        setArrowVisible(arr.getBoolean(R.styleable.SettingItem_arrowVisible, true))
        //回收属性
        arr.recycle()

        //修改开关按钮拖动时选中了文字后的高亮颜色，
        binding.rightSwitch.highlightColor = -0xfe2d5b

    }

    fun getIcon(): Drawable? {
        return binding.icon.drawable
    }

    fun setArrowVisible(visible: Boolean) {
        // The arrow is the end compound drawable of rightText, so it is visible only while
        // rightText is.
        if (visible) binding.rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow, 0)
        else binding.rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    fun getRightText(): CharSequence {
        return binding.rightText.text
    }

    /**获取右侧开关的对象.*/
    var switch: SwitchCompat = binding.rightSwitch

    fun setRightText(text: CharSequence) {
        binding.rightText.text = text
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    fun setIcon(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
    }
}
