/*
 * Tests the base screen classes. VM screens, fragments and dialogs get a view model from their
 * type argument; LoadingActivity shows an action-loading fragment while a block runs;
 * StatefulActivity moves between loading, error and content; LceActivity loads a paged list with
 * load-more and refresh. The test view models' delays run on the main looper, so they finish only
 * as idle(ms) moves its clock forward, and every wait below is sized against those delays.
 */
package com.solroto.base

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.loading.LoadMode
import app.loading.LoadParams
import app.loading.PageResponseStatus
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.obrato.adapter.AppAdapter
import com.obrato.vm_action.R
import com.obrato.vm_action.databinding.VmActionLoadingBinding
import com.obrato.vm_action.databinding.VmDataLoadingBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.lce.LceActivity
import com.solroto.base.lce.LceViewModel
import com.solroto.base.loading.LoadingActivity
import com.solroto.base.loading.LoadingViewModel
import com.solroto.base.stateful.StatefulActivity
import com.solroto.base.stateful.StatefulViewModel
import com.solroto.base.vm.BaseViewModel
import com.solroto.base.vm.VMActivity
import com.solroto.base.vm.VMDialogFragment
import com.solroto.base.vm.VMFragment
import com.zennerel.force.databinding.ActivityAppListBinding
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.binding.ViewBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {
    /**
     * Empty subclasses only fix the type arguments; the action-loading binding serves as an
     * arbitrary layout.
     */
    class CountVM : BaseViewModel()
    class VmScreen : VMActivity<CountVM, VmActionLoadingBinding>() { override fun initialize() {} }
    class VmPart : VMFragment<CountVM, VmActionLoadingBinding>() { override fun initView() {} }
    class VmDialog : VMDialogFragment<CountVM, VmActionLoadingBinding>() { override fun initView() {} }

    class ActionVM : LoadingViewModel()
    class ActionScreen : LoadingActivity<ActionVM, VmActionLoadingBinding>()

    /**
     * Each load takes 3000 ms; the first one fails, and the flag is cleared before throwing so the
     * retry returns "hello".
     */
    class PageVM : StatefulViewModel<String>() {
        var fail = true
        override suspend fun loadData(params: LoadParams): String {
            delay(3000)
            if (fail) { fail = false; throw IOException("offline") }
            return "hello"
        }
    }
    class PageScreen : StatefulActivity<PageVM, ActivityAppListBinding, String>() {
        /**
         * The load starts right after the base setup, so loading shows from the first frame.
         */
        override fun initialize() { super.initialize(); load(LoadMode.LOADING) }
        /**
         * Loaded data is written into tvTxt, which is where the final assertion reads it.
         */
        override fun onDataChanged(data: String?) { binding.tvTxt.text = data }
    }

    class ListVM : LceViewModel() {
        /**
         * Page 1 returns 20 items and later pages 5; the test treats 20 as a full page, so more
         * can load, and 5 as the end, so page 2's last item is "item 2.4".
         */
        override suspend fun loadPageData(status: PageResponseStatus): List<Any> {
            delay(200) // faster than the loading animation
            return List(if (status.page == 1) 20 else 5) { "item ${status.page}.$it" }
        }
    }
    /**
     * Without a delay, the first page fails at once and every later call returns 20 rows.
     */
    class FlakyListVM : LceViewModel() {
        var fail = true
        override suspend fun loadPageData(status: PageResponseStatus): List<Any> =
            if (fail) { fail = false; throw IOException("offline") } else List(20) { "item $it" }
    }
    class FlakyListScreen : LceActivity<FlakyListVM, ActivityAppListBinding>() {
        override fun getRecyclerView() = binding.recycleView
        /**
         * Registers Row as the binder for String items, so the string pages become rows.
         */
        override fun setupAdapter(adapter: AppAdapter) { adapter.addItemBinder(String::class.java, Row()) }
        override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); reloadFirstPage() }
    }
    /**
     * Row writes each string into tvLoading of a data-loading item binding.
     */
    class Row : ViewBindingBinder<String, VmDataLoadingBinding>() {
        override fun convert(holder: BinderVBHolder<VmDataLoadingBinding>, data: String) { holder.viewBinding.tvLoading.text = data }
    }
    class ListScreen : LceActivity<ListVM, ActivityAppListBinding>() {
        override fun getRecyclerView() = binding.recycleView
        override fun setupAdapter(adapter: AppAdapter) { adapter.addItemBinder(String::class.java, Row()) }
        override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); reloadFirstPage() }
    }

    /**
     * With the default 0, only tasks that are already due are run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun screensFindTheViewModelOfTheirTypeArgument() {
        val screen = Robolectric.buildActivity(VmScreen::class.java).setup().get()
        // The activity's view model is the one in its own ViewModelStore, not a new instance.
        assertSame(ViewModelProvider(screen)[CountVM::class.java], screen.viewModel)
        val part = VmPart()
        val dialog = VmDialog()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, part).commitNow()
        dialog.show(screen.supportFragmentManager, "d")
        idle()
        // The fragment has its own store, so it gets its own CountVM instead of the activity's.
        assertNotSame(screen.viewModel, part.viewModel)
        assertSame(ViewModelProvider(part)[CountVM::class.java], part.viewModel)
        assertSame(ViewModelProvider(dialog)[CountVM::class.java], dialog.viewModel)
        // A non-null parent shows the dialog's binding root was attached to the dialog's view
        // tree.
        assertNotNull(dialog.binding.root.parent)
    }

    @Test
    fun loadingShowsWhileTheActionRunsThenHides() {
        val screen = Robolectric.buildActivity(ActionScreen::class.java).setup().get()
        // idle() shows the loading fragment while the 500 ms block is running; idle(600) takes the
        // clock past the block, after which the fragment is gone.
        screen.viewModel.withActionLoading { delay(500) }
        idle()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(FragmentActionLoading.tag)?.view)
        idle(600)
        assertNull(screen.supportFragmentManager.findFragmentByTag(FragmentActionLoading.tag))
    }

    @Test
    fun pageShowsLoadingThenErrorAndItsRetryLoadsTheContent() {
        val screen = Robolectric.buildActivity(PageScreen::class.java).setup().get()
        val state = screen.stateHelper
        // At 10 ms the 3000 ms load is still running; at 4000 ms it has failed and the error view
        // is shown.
        idle(10)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(state.getLoadingView().visibility, state.getErrorView().visibility))
        idle(4000)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(state.getLoadingView().visibility, state.getErrorView().visibility))
        // Clicking tvError retries; the second load succeeds after another 3000 ms, and the
        // content root is shown with "hello".
        state.getErrorView().findViewById<TextView>(R.id.tvError).performClick()
        idle(10)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(state.getLoadingView().visibility, state.getErrorView().visibility))
        idle(4000)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            listOf(state.getLoadingView().visibility, state.getErrorView().visibility, state.getRefreshRootView().visibility))
        assertEquals("hello", screen.binding.tvTxt.text.toString())
    }

    @Test
    fun pagedListAppendsTwoPagesToNoMoreAndRefreshGoesBackToTheFirst() {
        val screen = Robolectric.buildActivity(ListScreen::class.java).setup().get()
        // 1000 ms covers the 200 ms page delay, and a full first page of 20 leaves load-more as
        // Complete.
        idle(1000)
        val adapter = screen.getListDelegate().adapter as AppAdapter
        assertEquals(20, adapter.data.size)
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)
        // Page 2 adds 5 rows, giving 25; fewer than a full page moves load-more to End.
        screen.getListDelegate().footerView.loadMore()
        idle(1000)
        assertEquals("item 2.4", adapter.data.last())
        assertEquals(25, adapter.data.size)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        // Refresh goes back to page 1, so the list drops to its 20 rows and load-more is Complete
        // again.
        screen.refresh()
        idle(1000)
        assertEquals(20, adapter.data.size)
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)
    }

    @Test
    fun aLoadFasterThanTheAnimationLeavesTheContentShown() {
        val state = Robolectric.buildActivity(ListScreen::class.java).setup().get().stateHelper
        idle(1000)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            listOf(state.getLoadingView().visibility, state.getErrorView().visibility, state.getRefreshRootView().visibility))
    }

    @Test
    fun aFailedFirstPageRetriesToItsRowsAndShowEmptyKeepsTheList() {
        // The first page fails at once, so after 1000 ms the error view is showing.
        val screen = Robolectric.buildActivity(FlakyListScreen::class.java).setup().get()
        val state = screen.stateHelper
        idle(1000)
        assertEquals(View.VISIBLE, state.getErrorView().visibility)
        // The retry loads 20 rows and shows the content root.
        state.getErrorView().findViewById<TextView>(R.id.tvError).performClick()
        idle(1000)
        val adapter = screen.getListDelegate().adapter as AppAdapter
        assertEquals(20, adapter.data.size)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(state.getErrorView().visibility, state.getRefreshRootView().visibility))
        // showEmpty is expected to keep the adapter's data, so the last row is still "item 19".
        state.showEmpty()
        idle(1000)
        assertEquals("item 19", adapter.data.last())
    }
}
