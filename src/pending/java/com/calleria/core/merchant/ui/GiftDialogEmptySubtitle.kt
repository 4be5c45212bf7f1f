/*
 * Shows the gift switch row at full width for a card GiftInfo that is dismissible, has a title and
 * has an empty message. The toggle and dismiss handlers passed in have empty bodies.
 */
package com.calleria.core.merchant.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object GiftDialogEmptySubtitle {
    private fun onToggle(value: Boolean) {
    }

    private fun onDismiss() {
    }

    @Composable
    fun drawContent() {
        val modifier = Modifier.fillMaxWidth()
        // This is the same setup as GiftDialogWithMessage except that the message is an empty
        // string.
        val giftInfo = GiftInfo(
            isCard = true,
            dismissible = true,
            giftDetails = GiftInfo.GiftDetails(
                title = "Gift to Someone",
                message = ""
            )
        )

        MerchantDetailComposables.showSwitchRow(
            giftInfo = giftInfo,
            onDismiss = { onDismiss() },
            onToggle = { value -> onToggle(value) },
            modifier = modifier
        )
    }
}
