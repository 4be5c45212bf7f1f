/*
 * Wraps ValvabexFragment.renderToolbarState as a (ToolbarState) -> Unit, so toolbar updates reach
 * the fragment through a plain function.
 */
package com.obnerel.albevo.valvabex.presentation

import com.obnerel.albevo.valvabex.ui.ToolbarState

internal class ToolbarStateReference(
    private val fragment: ValvabexFragment,
) : (ToolbarState) -> Unit {

    override fun invoke(p0: ToolbarState) {
        renderToolbarState2(p0)
    }

    fun renderToolbarState2(p0: ToolbarState) {
        fragment.renderToolbarState(p0)
    }
}
