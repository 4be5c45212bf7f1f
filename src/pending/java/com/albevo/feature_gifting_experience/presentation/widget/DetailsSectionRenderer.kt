/*
 * Renders the special-message section from Content state. Its note text, secondary text and toggle
 * all send intents to one handler.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import resources.ColorResources

import giftdetails.GiftDetailsIntent
import giftdetails.GiftDetailsState

internal class DetailsSectionRenderer(
    private val state: GiftDetailsState.Content,
    private val onAddAction: (GiftDetailsIntent) -> Unit,
): @Composable LazyItemScope.() -> Unit {

    @Composable
    override operator fun invoke(modifier: LazyItemScope) {
        // giftingDetailsNote feeds item and giftingSecondaryNote feeds isChecked. Each of the
        // three callbacks is remembered under the onAddAction key, so it is rebuilt only when the
        // handler changes. Only the top corners are rounded here, while PhoneNumberItemRenderer
        // rounds only the bottom ones, and no padding is added.
        showSpecialMessageBlock(
            modifier = Modifier.clip(
                RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                )
            ).background(colorResource(ColorResources.gray100)),
            item = state.giftingDetailsNote,
            isChecked = state.giftingSecondaryNote,
            onNote = remember(onAddAction) { DetailsNoteTextAction(onAddAction) },
            onSecondary = remember(onAddAction) { DetailsSecondaryTextAction(onAddAction) },
            onToggle = remember(onAddAction) { DetailsToggleAction(onAddAction) }
        )
    }
}
