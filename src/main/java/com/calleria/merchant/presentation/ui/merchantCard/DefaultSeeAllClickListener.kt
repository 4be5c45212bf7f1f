/*
 * Parameterless "see all" click handler that does nothing when invoked.
 */
package com.calleria.merchant.presentation.ui.merchantCard

internal object DefaultSeeAllClickListener : () -> Unit {
    override operator fun invoke() {
        // Do nothing
    }
}
