/*
 * Shows a car plate cell with an animated info box below it. The cell's layout depends on
 * `state.hasError()`. Both cell variants build their model from `state.plate()` inside `remember`,
 * keyed on that plate, so the model is rebuilt only when the plate value changes, and both send
 * taps to `onClick`. The info box model is built once, while its visibility follows
 * `state.visible()` on each recomposition. Two previews render the default state and the error
 * state with the info box.
 */
package com.calleria.core.merchant.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.calleria.core.merchant.MerchantColorIds
import com.calleria.core.merchant.MerchantDimensionKeys
import com.calleria.core.merchant.MerchantResourceIds
import com.calleria.core.merchant.MerchantStringIds
import com.calleria.ui.ResourceHolder
import com.calleria.ui.toResourceHolder
import com.calleria.utils.toDisplayText
import com.albevo.core.ui_kit.cells.set_12.Set12Item
import com.albevo.core.ui_kit.cells.set_12.Set12Component
import com.albevo.core.ui_kit.cells.set_16.Set16Item
import com.albevo.core.ui_kit.cells.set_16.Set16Component
import com.albevo.core.ui_kit.chips.input.InputChipItem
import com.albevo.core.ui_kit.infobox.widgets.InfoBoxContainer
import com.albevo.uicompose.theme.AppTheme
import infobox.InfoBoxModel
import infobox.InfoBoxSpacing
import infobox.InfoBoxTone
import resources.dimensionResource

/**
 * The function only reads `hasError()`, `plate()` and `visible()` from `state` and never writes to
 * it, so anything a tap should change must happen in the caller's `onClick`.
 */
@Composable
internal fun CartCarPlateNumber(
    state: FieldBinder,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (state.hasError()) {
            // The remember key is the plate alone. Switching branches drops this remembered model,
            // so returning to the error branch rebuilds it from the current plate.
            val model = remember(state.plate()) {
                val plate = state.plate()
                // `hasText` is false both when the plate is null and when its text is empty, so
                // both cases lead to the empty-plate title.
                val hasText = !plate?.text.isNullOrEmpty()
                val regionCode = plate?.regionCode?.toDisplayText()
                val countryCode = plate?.countryCode?.toDisplayText()
                val number = plate?.text?.toDisplayText()
                val placeholder = when {
                    // With text present, the title is the region code, or `selectedPlateTitle`
                    // when the region code is null. For example, text "AB123" with no region gives
                    // `selectedPlateTitle`. Without text, `emptyPlateTitle` is used whatever the
                    // region is.
                    hasText -> regionCode?.toResourceHolder() ?: ResourceHolder.StrRes(MerchantStringIds.selectedPlateTitle)
                    else -> ResourceHolder.StrRes(MerchantStringIds.emptyPlateTitle)
                }
                Set12Item(
                    titleResource = placeholder,
                    textResource = number?.toResourceHolder() ?: ResourceHolder.StrRes(MerchantStringIds.plateTextFallback),
                    imageIdentifier = countryCode?.toResourceHolder(),
                    backgroundColorIdentifier = MerchantColorIds.cellBackground,
                    backIconIdentifier = MerchantResourceIds.backIcon,
                    backIconColorIdentifier = MerchantColorIds.backIconTint,
                    backIconBackgroundColorIdentifier = MerchantResourceIds.backIconBackground,
                    isTitleQuantum = true,
                )
            }
            // The lambda calls `onClick` with no arguments, so any details the component passes
            // about the tapped item are dropped.
            Set12Component(model, 0, onItemClick = { onClick() })
        } else {
            val model = remember(state.plate()) {
                val plate = state.plate()
                val hasText = !plate?.text.isNullOrEmpty()
                val countryCode = plate?.countryCode?.toDisplayText()
                // On the non-error path the title is always `carPlateTitle`. The image falls back
                // to the `plateTextFallback` string resource when the country code is null.
                Set16Item(
                    titleResource = ResourceHolder.StrRes(MerchantStringIds.carPlateTitle),
                    imageIdentifier = countryCode?.toResourceHolder() ?: ResourceHolder.StrRes(MerchantStringIds.plateTextFallback),
                    trailingItemModel = InputChipItem(
                        text = (if (hasText) ResourceHolder.Str(plate?.text.orEmpty()) else ResourceHolder.StrRes(MerchantStringIds.emptyPlateChip)),
                        type = InputChipItem.Type.EDIT,
                        isLoading = hasText,
                    ),
                    backgroundColorIdentifier = MerchantColorIds.cellBackground,
                    backIconIdentifier = MerchantResourceIds.backIcon,
                    isTitleQuantum = true,
                )
            }
            Set16Component(model, 0, onItemClick = { onClick() })
        }
        // `remember` has no keys here, so the model is created once and kept for as long as this
        // call stays in the composition.
        val infoBoxModel = remember {
            InfoBoxModel(
                tone = InfoBoxTone.Level.Default,
                spacing = InfoBoxSpacing.Size.Default,
                text = ResourceHolder.StrRes(MerchantStringIds.carPlateInfo),
            )
        }
        // The same padding is applied to the start, end and bottom of the info box, with none on
        // top.
        val padding = dimensionResource(MerchantDimensionKeys.infoBoxPadding)
        // Info box below the plate cell, shown while the state asks for it
        AnimatedVisibility(
            visible = state.visible(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = padding, end = padding, bottom = padding),
            enter = scaleIn() + slideInVertically() + fadeIn(),
            exit = scaleOut() + slideOutVertically() + fadeOut(),
        ) {
            InfoBoxContainer(infoBoxModel)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CartCarPlateNumber_Preview_Not_Selected() {
    AppTheme {
        // Uses `FieldBinder`'s default arguments.
        CartCarPlateNumber(
            state = FieldBinder(),
            onClick = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CartCarPlateNumber_Preview_Selected_With_Error() {
    AppTheme {
        // Passes `hasError` and `visible` as true to render the `Set12` cell together with the
        // info box.
        CartCarPlateNumber(
            state = FieldBinder(hasError = true, visible = true),
            onClick = {},
        )
    }
}
