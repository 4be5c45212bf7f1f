/*
 * Builds the "transfer_completed" analytics event from a wallet gift, sending code plus phone as
 * contact and the amount.
 */
package app.analytics.events10

import com.calleria.wallet.domain.entity.WalletGiftInfo
import com.albevo.analytics.AnalyticsEvent

internal data class TransferComplete(private val info: WalletGiftInfo) :
    AnalyticsEvent(
        name = "transfer_completed",
        params = mapOf(
            "contact" to (info.code + info.phone),
            "transfer_amount" to info.amount,
        ),
    )
