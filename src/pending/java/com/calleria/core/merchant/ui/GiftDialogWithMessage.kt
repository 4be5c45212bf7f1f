/*
 * Shows the gift switch row at full width for a card GiftInfo that is dismissible and carries both
 * a title and a message. The toggle and dismiss handlers passed in have empty bodies.
 */
package com.calleria.core.merchant.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object GiftDialogWithMessage {
    private fun onToggle(value: Boolean) {
    }

    private fun onDismiss() {
    }

    @Composable
    fun drawContent() {
        val modifier = Modifier.fillMaxWidth()
        // This differs from GiftDialogNoDismissA and GiftDialogNoDismissB only in dismissible
        // being true.
        val giftInfo = GiftInfo(
            isCard = true,
            dismissible = true,
            giftDetails = GiftInfo.GiftDetails(
                title = "Gift to Someone",
                message = "We wish you all the best! Your team",
            )
        )

        MerchantDetailComposables.showSwitchRow(
            giftInfo = giftInfo,
            onDismiss = { onDismiss() },
            onToggle = { value -> onToggle(value) },
            modifier = modifier,
        )
    }
}
