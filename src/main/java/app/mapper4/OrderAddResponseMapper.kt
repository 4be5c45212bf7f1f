/*
 * Builds a Tag from an order-add response, holding the success flag, order id, payment URL, a 3-D
 * Secure page and, on failure, a product status.
 */
package app.mapper4

import app.core.logging.Logger2
import checkout.order.Tag
import order.data.entity.AddOrderResponse
import ordering.PageContent

class OrderAddResponseMapper(
    private val errorMapper: ProductStatusMapper
) {
    /**
     * Only an explicit false maps an error; a null success gives no payload and also enabled
     * false.
     */
    private fun AddOrderResponse.mapError() = if (success==false) {
        errorMapper.toProductStatus(errorType, message)
    }
    else null

    /**
     * A missing id is logged as an exception and replaced with 0.
     */
    private fun AddOrderResponse.mapOrderId() = order?.id ?: {
        Logger2.log(Exception("order.id is null in api/v3/order_add"))
        0
    }()

    /**
     * The verification URL wins over the HTML when both are present.
     */
    private fun AddOrderResponse.extractReason(): PageContent? =
        order?.threeDsVerification?.verificationURL?.let {
            PageContent.UrlContent(it)
        } ?: order?.threeDsVerification?.verificationHTML?.let {
            PageContent.HtmlContent(it)
        }

    fun AddOrderResponse.map() = Tag(
        enabled = success == true,
        count = mapOrderId(),
        label = order?.paymentUrl,
        source = extractReason(),
        payload = mapError()
    )
}
