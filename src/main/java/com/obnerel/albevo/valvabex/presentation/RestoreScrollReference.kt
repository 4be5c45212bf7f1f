/*
 * Wraps ValvabexFragment.processRestoreScrollStateUpdates as a (Boolean) -> Unit, and forwards
 * each flag value directly to the fragment.
 */
package com.obnerel.albevo.valvabex.presentation

internal class RestoreScrollReference(
    private val fragment: ValvabexFragment,
) : (Boolean) -> Unit {

    override fun invoke(p0: Boolean) {
        processRestoreScrollStateUpdates2(p0)
    }

    fun processRestoreScrollStateUpdates2(p0: Boolean) {
        fragment.processRestoreScrollStateUpdates(p0)
    }
}
