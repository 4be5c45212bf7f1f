package events

import com.albevo.analytics.AnalyticsEvent
import com.calleria.wallet.domain.entity.WalletGiftInfo

/**
 * Sent when a wallet-to-wallet transfer went through; carries the amount sent (not the receiver's number).
 */
class TransferEvent(transfer: WalletGiftInfo) : AnalyticsEvent(
    "wallet_transfer_sent",
    mapOf("amount" to transfer.amount),
)
