/*
 * Draws one shimmering placeholder row for the tags list while it loads. The row is a fixed height
 * with a bar and a square whose corners come from the design system's placeholder radius.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.shimmerBrush
import designsystem.R

/** One placeholder row of the tags list while it loads: a wide shimmer bar, a gap and a square. */
@Composable
internal fun ChooseTagsLoadingItem() {
    // With 24dp of height and 16dp of padding above and below, each placeholder row takes 56dp,
    // which is the size the loading list is built from.
    Row(Modifier.padding(vertical = 16.dp).height(24.dp).fillMaxWidth()) {
        val shape = RoundedCornerShape(dimensionResource(R.dimen.placeholder_corner_radius))
        // The bar (weight 1) and the gap (weight 0.3) split the width left after the 24dp square.
        // The bar gets 1/1.3, about 77% of that width, and the gap about 23%.
        Spacer(Modifier.weight(1f).fillMaxHeight().background(shimmerBrush(), shape))
        Spacer(Modifier.weight(0.3f))
        Spacer(Modifier.size(24.dp).background(shimmerBrush(), shape))
    }
}
