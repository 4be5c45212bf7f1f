/*
 * Holds a reusable composable row body that draws a single-line button label, with its text and
 * color taken from the string and color resolvers.
 */
package com.calleria.merchant.presentation.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme.getTypography
import resources.StringIds
import vectorres.ColorResolver
import vectorres.StringResolver
import resources.CornerStyle

object FilterComposables{
    /**
     * Typed as a RowScope lambda so it can be passed straight into a button's content slot.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = StringResolver.resolve(StringIds.label),
            color = ColorResolver.resolve(CornerStyle.cartSummaryProvider),
            maxLines = 1,
            style = getTypography().button().regular(),
        )
    }
}
