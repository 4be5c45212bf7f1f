package com.calleria.forefront.homepage.presentation.shortVideo

import android.view.ViewGroup
import androidx.paging.s_2
import androidx.paging.t_2
import com.calleria.forefront.AppLayouts
import com.calleria.layoutInflaterOf

/**
 * Shows a single footer row whose holder binds the shared controller actions.
 */
class LoadStateFooterAdapter(
    private val controller: ShortVideoActions,
) : t_2<FooterViewHolder>() {

    /**
     * The footer appears only for one load-state kind and only when that state's a() flag is true.
     */
    override fun f(loadState: s_2): Boolean {
        return loadState is s_2.c_2 && loadState.a()
    }

    override fun h(holder: FooterViewHolder, loadState: s_2) {
        holder.bind(controller)
    }

    override fun i(parent: ViewGroup, loadState: s_2): FooterViewHolder {
        val view = parent.layoutInflaterOf().inflate(
            AppLayouts.loadStateFooter,
            parent,
            false
        )
        return FooterViewHolder(view)
    }
}
