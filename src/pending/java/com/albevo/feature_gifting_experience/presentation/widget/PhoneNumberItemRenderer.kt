/*
 * Renders the receiver phone item from Content state. It passes the preset number and edit mode,
 * and routes three callbacks to one intent handler.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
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

internal class PhoneNumberItemRenderer(
    private val state: GiftDetailsState.Content,
    private val onAction: (GiftDetailsIntent) -> Unit,
): @Composable LazyItemScope.() -> Unit {

    @Composable
    override operator fun invoke(modifier: LazyItemScope) {
        // onSendText sends PhoneNumberChanged, onAddAction sends SecondaryPhoneNumberChanged and
        // onEditClick sends PhoneNumberEditClicked. Each is remembered under the onAction key, so
        // it is rebuilt only when the handler changes. Padding comes before clip, so the 8dp
        // bottom gap stays outside the gray area, and only its bottom corners are rounded.
        showReceiverInfoBlock(
            PresetPhone = state.phoneNumber,
            isEditMode = state.phoneEditingState,
            onSendText = remember(onAction) { PhoneNumberSendTextAction(onAction) },
            onAddAction = remember(onAction) { PhoneNumberSecondaryTextAction(onAction) },
            onEditClick = remember(onAction) { PhoneNumberEditClickAction(onAction) },
            modifier = Modifier.padding(bottom = 8.dp).clip(
                RoundedCornerShape(
                    bottomEnd = 20.dp,
                    bottomStart = 20.dp
                )
            ).background(colorResource(ColorResources.gray100))
        )
    }
}
