/*
 * A callable action that, each time it is invoked, runs one of two callbacks depending on whether
 * the current branch swap state is active.
 */
package com.calleria.merchantPage.presentation.page.branchSwapping

import branchswap.BranchSwapState

internal class BranchSwappingConfirmationAction(
    private val state: BranchSwapState,
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // State is read on every invoke, not when the action is built.
        when (state.current().isActive()) {
            true -> onTrue.invoke()
            false -> onFalse.invoke()
        }
    }
}
