/*
 * Default parameterless "see all" action whose invocation does nothing at all.
 */
package com.calleria.merchant.presentation.ui.merchantCard.adapter

internal object DefaultSeeAllClickAction : () -> Unit {
    override fun invoke() {}
}
