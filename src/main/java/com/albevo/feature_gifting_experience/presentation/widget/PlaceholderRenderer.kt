/*
 * Draws a fixed-height blank card in the card background colour as a lazy list item, with no state
 * and no events.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import palette.Colors
import slot.ComposableSlot
import vectorres.ColorResolver

class PlaceholderRenderer(
    private val modifier: Modifier,
) : ComposableSlot {

    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) {
        Box(
            modifier = modifier
                .height(80.dp)
                .fillMaxWidth()
                .background(ColorResolver.resolve(Colors.cardBackground))
        )
    }
}
