/*
 * Renders the recipient address card as one lazy list item from the success state it was built
 * with, passing a rounded card modifier to AddressItem. A click there is forwarded to onIntent as
 * ScreenEvent.OnAddressClicked, and the renderer holds no state of its own.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.calleria.store.Address
import palette.Colors
import app.checkout.recipient.ScreenEvent
import app.checkout.recipient.ScreenState
import slot.ComposableSlot
import vectorres.ColorResolver

class AddressRenderer(
    private val state: ScreenState.SuccessState,
    private val onIntent: (ScreenEvent) -> Unit
) : ComposableSlot {
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) {
        // Padding comes before clip and background, so the 8 dp bottom gap lies outside the card
        // and is neither painted nor clipped.
        val baseModifier = Modifier.padding(bottom = 8.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(ColorResolver.resolve(Colors.cardBackground))
        val address: Address = state.receiverAddressState
        AddressItem(
            modifier = baseModifier,
            receiverAddressState = address,
            onClickAddress = { onIntent(ScreenEvent.OnAddressClicked) }
        )
    }
}
