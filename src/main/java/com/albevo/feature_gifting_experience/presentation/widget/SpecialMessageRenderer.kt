/*
 * Renders the special message form as one lazy list item, fed with the message and sender name
 * states from the success state given at construction. Sender name edits, message edits and the
 * keep-secret toggle each become their own ScreenEvent and are forwarded to onIntent.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import androidx.compose.foundation.background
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

class SpecialMessageRenderer(
    private val state: ScreenState.SuccessState,
    private val onIntent: (ScreenEvent) -> Unit
) : ComposableSlot {
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) {
        // Only the top corners are rounded and no bottom padding is added, so the bottom edge is
        // square with no gap below it.
        val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
        val baseModifier = Modifier.clip(shape = shape)
            .background(ColorResolver.resolve(Colors.cardBackground))
        SpecialMessageForm(
            modifier = baseModifier,
            specialMessageState = state.specialMessageState,
            senderNameState = state.senderNameState,
            onSenderNameChanged = { onIntent(ScreenEvent.SenderNameChanged(it)) },
            onMessageChanged = { onIntent(ScreenEvent.MessageChanged(it)) },
            onKeepSecretCheckedChange = { onIntent(ScreenEvent.KeepSenderAsSecret(it)) }
        )
    }
}
