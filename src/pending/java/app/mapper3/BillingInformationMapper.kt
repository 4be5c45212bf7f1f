package app.mapper3

import app.order.dto.AdditionalDto
import app.order.dto.OrderDto
import com.calleria.store.cart.AdditionalData
import com.calleria.utils.exceptions.MappingException
import com.albevo.order.domain.entity.OrderDetail

internal class BillingInformationMapper {
    /**
     * nameEn is always empty here, and the last two arguments are always null; price text that
     * does not parse as a number throws MappingException.
     */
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
            nameEn = "",
            price = additional.price?.toDoubleOrNull() ?: throw MappingException(
                targetString = additional.toString(),
                field = "price"
            ),
            additionalOptionId = additional.additionalOptionId,
            null,
            null
        )
    }

    fun toBillingInformation(
        orderDto: OrderDto,
    ) = OrderDetail.BillingInformation(
        productNamePrices = orderDto.productData?.map { product ->
            OrderDetail.BillingInformation.ProductNamePrice(
                productId = product.productId ?: -1,
                productName = product.name ?: "",
                productNameEn = product.englishName ?: "",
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
        orderDate = orderDto.orderedAt ?: "",
        paymentMethod = orderDto.paymentMethod ?: "",
        totalPrice = orderDto.total ?: ""
    )
}
