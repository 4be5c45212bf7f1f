package events

import com.albevo.analytics.AnalyticsEvent
import com.calleria.wallet.domain.entity.WalletGiftInfo

/**
 * Sent when a wallet gift went through; carries the amount sent (not the receiver's number).
 */
class SendGiftEvent(gift: WalletGiftInfo) : AnalyticsEvent(
    "wallet_gift_sent",
    mapOf("amount" to gift.amount),
)
