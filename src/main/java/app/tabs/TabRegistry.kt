/*
 * Creates tab fragments on demand: the tab list and default tag are each read once from AppConfig2
 * on first access, and createFragment finds a tab by tag, then instantiates its fragment class.
 */
package app.tabs

import androidx.fragment.app.Fragment
import app.ui.fragment.TabProvider
import com.obrato.common_app.AppConfig2

/**
 * Tab注册中心 - 集中管理所有Tab
 */
object TabRegistry {
	
	/**
	 * 获取所有定义的Tab列表
	 */
	val tabs: List<TabProvider> by lazy {
		AppConfig2.app.getTabItems()
	}
	
	/**
	 * 获取默认Tab标签
	 */
	val defaultTag: String by lazy {
		AppConfig2.app.getFirstTabTag()
	}
	
	/**
	 * 根据标签创建Fragment
	 */
	fun createFragment(tag: String): Fragment {
		// An unknown tag throws IllegalArgumentException with the tag appended to the message.
		val config = tabs.find { it.tag == tag }
			?: throw IllegalArgumentException(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag)
		// The matched provider must be a TabItem or the cast throws ClassCastException, and the
		// fragment class needs a public no-argument constructor.
		return (config as TabItem).fragmentClass.newInstance()
	}
}
