/*
 * Closed set of events for the top-up screen. Objects signal dismiss, retry, cancel or done, while
 * classes carry a challenge URL or a ThreeDSType.
 */
package com.calleria.forefront.account.presentation.wallet_v2.top_up

import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType

sealed interface TopUpEvent {
  object Dismiss : TopUpEvent
  class StateWrapper(private val state: StateWrapper?) : TopUpEvent
  object Retry : TopUpEvent
  object Cancel : TopUpEvent
  object Done : TopUpEvent
  class OpenChallengeUrl(val url: String, private val transactionId: String) : TopUpEvent
  class Start3DS(val threeDSType: ThreeDSType, private val transactionId: String) : TopUpEvent
}
