package app.loadmore2

import app.loadmore.LoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreAdapterWrapper(var adapter: BaseQuickAdapter<*, *>) : LoadMoreListener {

    override fun setOnLoadMore(listener: ((LoadMoreListener) -> Unit)?) {
        adapter.L丨i丨丨1iIL().l丨 {
            listener?.invoke(this)
        }
    }

    override fun setEnableLoadMore(enable: Boolean) {
        adapter.L丨i丨丨1iIL().L丨Li丨l1(enable)
    }

    override fun loadMore() {
        adapter.L丨i丨丨1iIL().IIlI丨I()
    }

    override fun showLoadMoreFail() {
        adapter.L丨i丨丨1iIL().I丨1丨()
    }

    override fun setAutoLoadMore(autoLoadMore: Boolean) {
        adapter.L丨i丨丨1iIL().iLI1IIl(autoLoadMore)
    }

}
