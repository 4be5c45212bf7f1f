/*
 * Supplies a lazy-list item that draws a spacer block. Its styling starts from the modifier given
 * at construction, and it is drawn through the ComposableSlot call.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import resources.ColorResources
import slot.ComposableSlot

// Full-width 80dp filler block in the list background color.
internal class DividerRenderer(private val modifier: Modifier): ComposableSlot {
    /**
     * The LazyItemScope argument is unused. Height, width and background come after the caller's
     * modifier in the chain.
     */
    @Composable
    override fun invoke(modifierScope: LazyItemScope) = Box(
        modifier = modifier.height(80.dp).fillMaxWidth().background(colorResource(ColorResources.gray100))
    )
}
