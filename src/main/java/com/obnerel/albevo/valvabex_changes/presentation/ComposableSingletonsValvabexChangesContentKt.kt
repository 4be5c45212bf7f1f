/*
 * Holds two reusable item lambdas for a lazy list: one draws a BlocksDivider sized and coloured
 * from design-system resources, the other adds a full-width vertical gap.
 */
package com.obnerel.albevo.valvabex_changes.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obnerel.albevo.valvabex_changes.presentation.ui.BlocksDivider
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import designsystem.ColorIds
import designsystem.DimenIds

// Shared list item content for the valvabex changes list.
internal object ComposableSingletonsValvabexChangesContentKt {
    /**
     * Resources are read inside the lambda because dimensionResource and colorResource are
     * composable calls. The values match the ones BlocksDivider_Preview uses, so the preview shows
     * what the list renders.
     */
    val blocksDividerItemLambda: @Composable LazyItemScope.() -> Unit = {
        val blockHeight = dimensionResource(DimenIds.valvabex_changes_block_divider_height)
        val spacerHeight = dimensionResource(DimenIds.valvabex_changes_vertical_block_spacing)
        val blockColor = colorResource(ColorIds.greyscale_10)
        val backgroundColor = colorResource(ColorIds.valvabex_changes_background)
        BlocksDivider(
            blockHeight = blockHeight,
            spacerHeight = spacerHeight,
            blockColor = blockColor,
            backgroundColor = backgroundColor,
        )
    }

    /**
     * Only the height comes from a resource. fillMaxWidth makes the gap span the whole list row.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        val height = dimensionResource(DimenIds.space_12_2)
        Spacer(Modifier.fillMaxWidth().height(height))
    }

}
