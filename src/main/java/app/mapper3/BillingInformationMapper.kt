/*
 * Converts an order DTO into the billing information of an order detail, turning each product into
 * a name-and-price entry and passing its add-ons through toAdditionalData. Absent text and counts
 * fall back to defaults, but a missing or non-numeric price on any product or add-on stops the
 * whole mapping with MappingException.
 */
package app.mapper3

import app.order.dto.AdditionalDto
import app.order.dto.OrderDto
import com.calleria.store.cart.AdditionalData
import com.calleria.utils.exceptions.MappingException
import com.albevo.order.domain.entity.OrderDetail

class BillingInformationMapper {
    private fun toAdditionalData(additional: AdditionalDto): AdditionalData {
        return AdditionalData(
            id = additional.id ?: throw MappingException(
                targetString = additional.toString(),
                field = "id"
            ),
            name = additional.name ?: throw MappingException(
                targetString = additional.toString(),
                field = "name"
            ),
            nameAr = "",
            price = additional.price?.toDoubleOrNull() ?: throw MappingException(
                targetString = additional.toString(),
                field = "price"
            ),
            additionalOptionId = additional.additionalOptionId,
            null,
            null
        )
    }

    /**
     * Defaults are product id -1, quantity 1 and empty lists, and a null productData gives no
     * products. basePrice stays null when absent or non-numeric, unlike price, which throws with
     * the whole order DTO as its text.
     */
    fun toBillingInformation(
        orderDto: OrderDto,
    ) = OrderDetail.BillingInformation(
        products = orderDto.productData?.map { product ->
            OrderDetail.BillingInformation.ProductNamePrice(
                id = product.productId ?: -1,
                name = product.name ?: "",
                englishName = product.englishName ?: "",
                price = product.price?.toDoubleOrNull() ?: throw MappingException(
                    targetString = orderDto.toString(),
                    field = "price"
                ),
                quantity = product.quantity ?: 1,
                additional = product.additional?.map { toAdditionalData(it) } ?: emptyList(),
                basePrice = product.basePrice?.toDoubleOrNull(),
                images = product.images ?: emptyList()
            )
        } ?: emptyList(),
        purchaseDate = orderDto.orderedAt ?: "",
        paymentMethod = orderDto.paymentMethod ?: "",
        totalPrice = orderDto.total ?: ""
    )
}
