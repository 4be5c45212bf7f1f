/*
 * Converts an order DTO into billing details: each product becomes a price entry whose add-ons go
 * through toAdditionalData, and date, payment method and total are copied as strings with empty
 * defaults. A missing or unparsable price anywhere aborts the whole conversion instead of skipping
 * the item.
 */
package app.mapper4

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.BillingInformation
import order.data.entity.AdditionalDto
import order.data.entity.OrderDto

class BillingInformationMapper {
    /**
     * Id, name and a price that parses as a double are required; a price of "1.5" maps to 1.5,
     * while null or "abc" throws MappingException.
     */
    private fun toAdditionalData(additionalDto: AdditionalDto) = AdditionalData(
        id = (additionalDto.id?: throw MappingException(additionalDto.toString(),"id")),
        additionalDto.name?:throw MappingException(additionalDto.toString(),"name"),
        "",
        price = additionalDto.price?.toDoubleOrNull()?:throw MappingException(additionalDto.toString(),"price"),
        additionalOptionId = additionalDto.additionalOptionId,
        null,
        null,
    )
    fun toBillingInformation(orderDto: OrderDto): BillingInformation = BillingInformation(
        products = orderDto.productData?.map { product ->
            BillingInformation.ProductNamePrice(
                id = product.productId?:-1,
                name = product.name?:"",
                englishName = product.englishName?:"",
                price = product.price?.toDoubleOrNull()?:throw MappingException(orderDto.toString(),"price"),
                quantity = product.quantity?:1,
                additional = product.additional?.map{toAdditionalData(it)}?: emptyList(),
                basePrice = product.basePrice?.toDoubleOrNull(),
                images = product.images?: emptyList()
            )
        } ?: emptyList(),
        purchaseDate = orderDto.orderedAt?:"",
        paymentMethod = orderDto.paymentMethod?:"",
        totalPrice = orderDto.total?:""

    )
}
