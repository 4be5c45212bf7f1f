/*
 * Shows the gift switch row at full width for a card GiftInfo with both a title and a message and
 * with dismissible set to false. The toggle and dismiss handlers passed in have empty bodies.
 */
package com.calleria.core.merchant.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object GiftDialogNoDismissA {
    private fun onToggle(value: Boolean) {
    }

    private fun onDismiss() {
    }

    @Composable
    fun drawContent() {
        val modifier = Modifier.fillMaxWidth()
        // These values match GiftDialogNoDismissB field for field.
        val giftInfo = GiftInfo(
            isCard = true,
            dismissible = false,
            giftDetails = GiftInfo.GiftDetails(
                title = "Gift to Someone",
                message = "We wish you all the best! Your team",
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
