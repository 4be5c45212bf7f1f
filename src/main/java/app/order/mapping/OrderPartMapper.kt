/*
 * Converts refund-status and tips responses into cart result models, putting empty strings in
 * place of missing texts and false or zero in place of missing tips values. Both functions are
 * member extensions, so they run only with an OrderPartMapper instance in scope.
 */
package app.order.mapping

import app.order.response.RefundStatus2
import app.order.response.TipsResponse
import app.cart.model.RefundResult
import app.cart.model.RefundTipsResult
import com.calleria.utils.exceptions.MappingException

class OrderPartMapper {
    companion object {
        /**
         * A status of 0 or 1 counts as success, and any other value, including null, makes
         * isSucceed false.
         */
        private val FLAG_VALUES = listOf(0, 1)
    }

    @Throws(MappingException::class)
    fun RefundStatus2.mapSummary(): RefundResult {
        return RefundResult(
            requestedDate = requestedDate.orEmpty(),
            refundTitle = refundTitle.orEmpty(),
            refundSubtitle = refundSubtitle.orEmpty(),
            isSucceed = status in FLAG_VALUES
        )
    }

    @Throws(MappingException::class)
    fun TipsResponse.mapReceipt(): RefundTipsResult {
        return RefundTipsResult(
            wasRefunded = tips?.wasRefunded ?: false,
            tipsAmount = tips?.tipsAmount ?: 0.0,
            date = tips?.date,
            title = tips?.title,
            description = tips?.description
        )
    }
}
