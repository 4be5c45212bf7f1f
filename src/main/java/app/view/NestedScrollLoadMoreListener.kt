/*
 * Calls loadMore when a NestedScrollView is scrolled exactly to the bottom of its last child,
 * unless subclasses report the last page or a load already running.
 */
package app.view

import androidx.core.widget.NestedScrollView

abstract class NestedScrollLoadMoreListener : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val view = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
        val diff = view.bottom - (nestedScrollView.height + nestedScrollView.scrollY)
        if (diff == 0 && !isLastPage() && !isLoading()) {
            loadMore()
        }
    }

    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun loadMore()
}
