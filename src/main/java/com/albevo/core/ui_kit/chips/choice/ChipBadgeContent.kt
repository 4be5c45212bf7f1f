package com.albevo.core.ui_kit.chips.choice

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import designsystem.ChipColorTokens
import app.ui.icon.IconItemView

/**
 * Renders the leading icon inside an Icon chip.
 *
 * Takes a [ChoiceChipItem.Label] and emits its leading icon, if any, sized by
 * the animated size handed over by SizeAnimationContainer. A disabled chip tints
 * the icon with the muted colour.
 */
internal class ChipBadgeContent(private val item: ChoiceChipItem.Label) {

    @Composable
    fun renderBadge(size: () -> Dp) {
        // A chip without an icon emits nothing, so the size-animated slot collapses to empty
        // content.
        val icon = item.leadingIconItem ?: return
        val effectiveIcon = if (item.selectState == ChoiceChipItem.SelectState.DISABLED) {
            // The tint is swapped through a copy, so the item's own icon stays unchanged and the
            // original tint comes back once the chip is re-enabled.
            icon.copy(iconTintRes = ChipColorTokens.mutedSurface)
        } else {
            icon
        }
        // The size is read as a lambda at this point, so it follows the container's animated
        // value.
        IconItemView(
            item = effectiveIcon,
            modifier = Modifier.size(size()),
            useSelectedTint = item.selectState == ChoiceChipItem.SelectState.SELECTED,
        )
    }
}
