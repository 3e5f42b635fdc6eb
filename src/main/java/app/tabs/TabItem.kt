package app.tabs

import androidx.fragment.app.Fragment
import app.ui.fragment.TabProvider
import com.obrato.common_app.AppConfig2
import com.obrato.common_app.R

/**
 * Tab定义
 */
data class TabItem(
	override val tag: String,
	val title: String,
	val index: Int,
	val iconRes: Int?,
	val fragmentClass: Class<out Fragment>,
	val backgroundColor: Int = 0xFF9CB3B1.toInt(),
	val textColor: Int = AppConfig2.getColor(R.color.tab_text)
) : TabProvider
