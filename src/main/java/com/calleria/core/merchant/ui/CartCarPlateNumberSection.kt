/*
 * Renders the cart's car-plate row and, under it, an animated error box. The row is built from one
 * of two cell layouts, chosen by state.isTaldeTecImprovementsEnabled. Each branch maps the
 * optional selected CarPlate into an item cached per plate, then passes that item and the caller's
 * onClick to its component. The error box's visibility follows state.isNotFilledErrorShown alone.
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
import com.calleria.core.merchant.R
import com.calleria.ui.ResourceHolder
import com.calleria.ui.toResourceHolder
import com.calleria.utils.nullIfEmpty
import com.albevo.core.ui_kit.cells.set_12.Set12Component
import com.albevo.core.ui_kit.cells.set_12.Set12Item
import com.albevo.core.ui_kit.cells.set_16.Set16Item
import com.albevo.core.ui_kit.cells.set_16.Set16Component
import com.albevo.core.ui_kit.chips.input.InputChipItem
import ui.infobox.BoxType
import ui.infobox.InfoBoxState
import ui.infobox.InfoLevel
import product.card.InfoBox
import vectorres.DimenResolver

@Composable
fun CartCarPlateNumberSection(
    state: CartCarPlateNumberState,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (state.isTaldeTecImprovementsEnabled) {
            // The item is cached per selected plate. Because CarPlate is a data class, an equal
            // instance reuses the cached item, and any changed field rebuilds it.
            val uiItem = remember(state.selectedCarPlate) {
                state.selectedCarPlate.let { selected ->
                    val nameExists = selected?.name.isNullOrEmpty().not()
                    // The title depends on whether the plate name is non-empty. If it is, the
                    // title is carName when that is non-empty, else the generic car-info string.
                    // Otherwise, including when no plate is selected, it is the empty-plate
                    // string. For example, name "AB123" with carName null gives the car-info
                    // title.
                    val title = if (nameExists) {
                        selected?.carName?.nullIfEmpty()?.toResourceHolder()
                            ?: ResourceHolder.StrRes(R.string.merchant__car_info)
                    } else {
                        ResourceHolder.StrRes(R.string.merchant__empty_vehicle_plate)
                    }
                    // The caption shows the plate name, falling back to the generic plate label
                    // when the name is empty or no plate is selected.
                    val description = selected?.name?.nullIfEmpty()?.toResourceHolder()
                        ?: ResourceHolder.StrRes(R.string.merchant__vehicle_plate)

                    // The second caption stays null unless the plate has a non-empty description.
                    val subtitle = selected?.description?.nullIfEmpty()?.toResourceHolder()
                    Set12Item(
                        title = title,
                        caption = description,
                        caption2 = subtitle,
                        iconRes = R.drawable.merchant__ic_car,
                        iconTint = R.color.merchant__text_muted,
                        endIconRes = R.drawable.merchant__ic_info_circle,
                        endIconTint = R.color.merchant__info,
                        showTopDivider = true
                    )
                }
            }
            Set12Component(
                uiItem,
                0,
                onClick = {
                    onClick()
                }
            )
        } else {
            val uiItem = remember(state.selectedCarPlate) {
                state.selectedCarPlate.let { selected ->
                    val nameExists = selected?.name.isNullOrEmpty().not()
                    // In this layout the title is fixed, the plate name moves into an edit chip,
                    // and the caption carries the description or the plate label.
                    val title = ResourceHolder.StrRes(R.string.merchant__physical_car_description)
                    val description = selected?.description?.nullIfEmpty()?.toResourceHolder()
                        ?: ResourceHolder.StrRes(R.string.merchant__vehicle_plate)
                    // The chip shows the name and is marked selected only when the name is
                    // non-empty. Otherwise it shows the input placeholder, unselected.
                    val inputChipItem = InputChipItem(
                        label = if (nameExists) {
                            ResourceHolder.Str(selected?.name ?: "")
                        } else {
                            ResourceHolder.StrRes(R.string.merchant__carplate_input_placeholder)
                        },
                        type = InputChipItem.Type.EDIT,
                        isSelected = nameExists
                    )

                    Set16Item(
                        title = title,
                        caption = description,
                        inputChipItem = inputChipItem,
                        iconRes = R.drawable.merchant__ic_car,
                        iconTint = R.color.merchant__text_muted,
                        showTopDivider = true
                    )
                }
            }

            Set16Component(
                uiItem,
                0,
                onClick = {
                    onClick()
                }
            )
        }
        // This state is built once and kept across recompositions, since its text never depends on
        // state.
        val infoBoxState = remember {
            InfoBoxState(
                level = InfoLevel.Error,
                type = BoxType.Primary,
                text = ResourceHolder.StrRes(R.string.merchant__carplate_care_desc)
            )
        }
        val defaultSpacingDp = DimenResolver.resolve(R.dimen.merchant__spacing_standard)
        // The error box animates in and out regardless of which row layout is shown. It is padded
        // by the standard spacing at start, end and bottom only.
        AnimatedVisibility(
            visible = state.isNotFilledErrorShown,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = defaultSpacingDp,
                    end = defaultSpacingDp,
                    bottom = defaultSpacingDp
                ),
            enter = scaleIn() + slideInVertically() + fadeIn(),
            exit = scaleOut() + slideOutVertically() + fadeOut()
        ) {
            InfoBox(state = infoBoxState)
        }
    }
}
