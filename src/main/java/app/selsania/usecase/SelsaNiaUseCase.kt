/*
 * Passes every argument, in the same order, straight to paySelsaNia on the injected
 * PagedOrderQuery and returns its ChatLaunchParams as is.
 */
package app.selsania.usecase

import app.chat.model.ChatLaunchParams
import app.orderquery.PagedOrderQuery

class SelsaNiaUseCase(
    private val selsaNiaRepository: PagedOrderQuery
) {

    suspend fun fetchTips(
        orderId: Int,
        tipAmount: Int,
        debitCardId: Int?,
        tipReason: String?,
        paymentType: String
    ): ChatLaunchParams = selsaNiaRepository.paySelsaNia(
        orderId,
        tipAmount,
        debitCardId,
        tipReason,
        paymentType
    )
}
