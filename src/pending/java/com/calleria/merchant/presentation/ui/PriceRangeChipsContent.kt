/*
 * Draws one selected filter chip whose label is the formatted lower and upper bounds of a price
 * range, forwarding clear and item clicks to the caller's callbacks. A restart group surrounds the
 * work: the changed flags decide whether the body can be skipped, and otherwise the label is
 * built, the callbacks are wrapped and remembered, and FastFilterChip is drawn. On exit,
 * updateScope registers a call with the same arguments so the chip can be recomposed on its own. A
 * private preview draws content from a ComposableSingletons object inside AppTheme.
 */
package com.calleria.merchant.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.calleria.core.merchant.ui.filter.widgets.FastFilterChip
import com.calleria.core.merchant.ui.filter.widgets.FastFilterChipData
import com.calleria.core.merchant.ui.filter.widgets.style.FastFilterChipDefaults
import com.calleria.formatPrice
import com.albevo.uicompose.theme.AppTheme
import resources.Drawables

public fun PriceRangeChipsContent(
    priceRange: Pair<Int, Int>,
    onClearClicked: () -> Unit,
    onItemClicked: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer = composer.startRestartGroup(-76280298)
    // Each parameter's slot in changed is checked; a zero slot means the caller did not say, so
    // the composer is asked and one of two bits is ORed in.
    var tmp = changed
    if ((changed and 14) == 0) {
        tmp = (if (composer.changed(priceRange)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        tmp = tmp or (if (composer.changedInstance(onClearClicked)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        tmp = tmp or (if (composer.changedInstance(onItemClicked)) 256 else 128)
    }
    // Example: with changed = 0 and nothing changed, tmp becomes 2 or 16 or 128 = 146, and 146 and
    // 731 = 146, so the body is skipped if the composer is skipping.
    if (((tmp and 731) == 146) && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(-76280298, tmp, -1, "com.calleria.merchant.presentation.ui.PriceRangeChipsContent (PriceRangeChipsContent.kt:17)")
        }
        val filterChipsData = FastFilterChipData.Item(
            -1,
            "${priceRange.first.formatPrice(composer.consume(AndroidCompositionLocals_androidKt.g()))} - ${priceRange.second.formatPrice(composer.consume(AndroidCompositionLocals_androidKt.g()))}",
            null,
            isSelected = true,
            iconRes = Drawables.priceRangeIcon
        )

        // Cache the click callbacks across recompositions.
        composer.startReplaceableGroup(1157296644)
        // A new wrapper is created only on first composition, when the slot holds Composer.Empty,
        // or when onClearClicked changed; otherwise the stored wrapper is reused, so
        // FastFilterChip receives the same instance.
        val clearChanged = composer.changed(onClearClicked)
        var onClearLambda = composer.rememberedValue()
        if (clearChanged || onClearLambda === Composer.Empty) {
            onClearLambda = { _: FastFilterChipData -> onClearClicked() }
            composer.updateRememberedValue(onClearLambda)
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(1157296644)
        val itemChanged = composer.changed(onItemClicked)
        var onItemLambda = composer.rememberedValue()
        if (itemChanged || onItemLambda === Composer.Empty) {
            // The wrapper ignores the chip data it receives and only calls onItemClicked.
            onItemLambda = { _: FastFilterChipData -> onItemClicked() }
            composer.updateRememberedValue(onItemLambda)
        }
        composer.endReplaceableGroup()

        FastFilterChip(
            filterChipsData = filterChipsData,
            modifier = null,
            colors = FastFilterChipDefaults,
            onClickedClear = onClearLambda as (FastFilterChipData) -> Unit,
            onClicked = onItemLambda as (FastFilterChipData) -> Unit,
            verticalContentPadding = 0,
            itemDefaultHorizontalMargin = 0,
            horizontalSpaceBetweenContentAndIcon = 0,
            horizontalSpaceRemovedByContentEdge = 0,
            valueTextMaxLinesInOneLineMode = 0,
            valueTextMaxLinesInTwoLineMode = 0,
            onTextOverflow = 0f,
            enabled = false,
            composer = composer,
            changed = FastFilterChipDefaults.`$stable` shl 6,
            changed1 = 0,
            default = 8162
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // When a restart scope exists, it calls this function again with the same arguments and
    // changed or 1 passed through updateChangedFlags.
    composer.endRestartGroup()?.updateScope { composer: Composer, int: Int ->
        PriceRangeChipsContent(
            priceRange = priceRange,
            onClearClicked = onClearClicked,
            onItemClicked = onItemClicked,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}

private fun PriceRangeChipsContentPreview(composer: Composer, changed: Int) {
    val composer = composer.startRestartGroup(-599143036)
    // The preview takes no arguments, so it is skipped only when changed is 0 and the composer is
    // skipping.
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(-599143036, changed, -1, "com.calleria.merchant.presentation.ui.PriceRangeChipsContentPreview (PriceRangeChipsContent.kt:36)")
        }
        // The first AppTheme argument is false, and the content comes from getLambda1.
        AppTheme(false, composableLambda = `ComposableSingletons$PriceRangeChipsContentKt`.getLambda1(), composer = composer, changed = 48, index = 1)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // Registers the same preview call so it can be recomposed on its own.
    composer.endRestartGroup()?.updateScope { composer: Composer, int: Int ->
        PriceRangeChipsContentPreview(composer, updateChangedFlags(changed or 1))
    }
}
