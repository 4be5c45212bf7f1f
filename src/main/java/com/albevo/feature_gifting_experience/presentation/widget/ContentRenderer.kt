/*
 * Renders the receiver form as one lazy list item, feeding it the phone number and name states
 * from the success state given at construction. Each form callback wraps its value in a matching
 * ScreenEvent and forwards it to onIntent, so edits flow back through the caller rather than
 * changing any state here.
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
import palette.Colors
import app.checkout.recipient.ScreenEvent
import app.checkout.recipient.ScreenState
import slot.ComposableSlot
import vectorres.ColorResolver

class ContentRenderer(
    private val state: ScreenState.SuccessState,
    private val onIntent: (ScreenEvent) -> Unit
) : ComposableSlot {
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) {
        // Only the bottom corners are rounded, so the top edge of this card stays square.
        val shape = RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp)
        val baseModifier = Modifier.padding(bottom = 8.dp)
            .clip(shape)
            .background(ColorResolver.resolve(Colors.cardBackground))

        ReceiverForm(
            phoneNumberState = state.receiverPhoneNumberState,
            receiverNameState = state.receiverNameState,
            onPhoneNumberChanged = { onIntent(ScreenEvent.PhoneNumberChanged(it)) },
            onNameChanged = { onIntent(ScreenEvent.NameChanged(it)) },
            onSelectContactClick = { onIntent(ScreenEvent.SelectContact) },
            modifier = baseModifier
        )
    }
}
