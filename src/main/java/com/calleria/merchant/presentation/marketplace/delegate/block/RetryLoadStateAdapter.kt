/*
 * Paging load-state adapter that shows a problem view only while the load state is an error. The
 * view's action button calls the supplied retry callback.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calleria.ui.components.ProblemView
import com.calleria.utils.inflateView

/**
 * Marketplace adapter.
 */
class RetryLoadStateAdapter(
    private val retry: () -> Unit,
) : LoadStateAdapter<RetryLoadStateAdapter.ProblemViewHolder>() {

    override fun onBindViewHolder(holder: ProblemViewHolder, loadState: LoadState) {
        // The listener is set again on every bind, so a recycled holder always calls this
        // adapter's retry.
        holder.problemView.setOnActionButtonClickListener(retry)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ProblemViewHolder {
        val view = parent.inflateView(R.layout.item_problem_view) as ProblemView
        return ProblemViewHolder(view)
    }

    /**
     * Loading and NotLoading states produce no row, so the problem view appears only after a
     * failed load and is removed once the state changes.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Error
    }

    class ProblemViewHolder(val problemView: ProblemView) : RecyclerView.ViewHolder(problemView)
}
