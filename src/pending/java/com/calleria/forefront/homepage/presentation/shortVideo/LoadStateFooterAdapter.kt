package com.calleria.forefront.homepage.presentation.shortVideo

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.calleria.forefront.AppLayouts
import com.calleria.layoutInflaterOf

/**
 * Shows a single footer row whose holder binds the shared controller actions.
 */
class LoadStateFooterAdapter(
    private val controller: ShortVideoActions,
) : LoadStateAdapter<FooterViewHolder>() {

    /**
     * The footer appears only for one load-state kind and only when that state's endOfPaginationReached flag is true.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        holder.bind(controller)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        val view = parent.layoutInflaterOf().inflate(
            AppLayouts.loadStateFooter,
            parent,
            false
        )
        return FooterViewHolder(view)
    }
}
