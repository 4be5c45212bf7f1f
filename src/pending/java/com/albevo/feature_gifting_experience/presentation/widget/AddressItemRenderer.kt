/*
 * Renders the receiver address item from Content state and turns edit clicks into an
 * AddressEditClicked intent for the handler.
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

internal class AddressItemRenderer(
    private val state: GiftDetailsState.Content,
    private val onAction: (GiftDetailsIntent) -> Unit,
): @Composable LazyItemScope.() -> Unit {

    @Composable
    override operator fun invoke(modifier: LazyItemScope) {
        // remember, keyed on onAction, keeps one AddressEditClickAction across recompositions
        // until a different handler arrives, so the callback keeps its identity. Padding comes
        // before clip, so the 8dp bottom gap sits outside the rounded gray area.
        showReceiverAddressBlock(
            modifier = Modifier.padding(bottom = 8.dp).clip(
                RoundedCornerShape(20.dp)
            ).background(colorResource(ColorResources.gray100)),
            address = state.address,
            onEditClick = remember(onAction) { AddressEditClickAction(onAction) }
        )
    }
}
