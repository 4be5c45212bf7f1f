package merchant.mapping

import app.catalog.dto.ProductOptionDto
import catalog.CartAdditionalDto
import com.calleria.store.cart.AdditionalData
import com.calleria.utils.exceptions.MappingException

/**
 * Maps an option chosen on a product or an order line to the cart's AdditionalData. Id, name and
 * a price (the number before the first space, so "12.50 QAR" is 12.5) are required.
 */
class AdditionalDataMapper {

    @Throws(MappingException::class)
    fun map(from: ProductOptionDto): AdditionalData = AdditionalData(
        id = from.id ?: throw MappingException(from.toString(), "id"),
        name = from.name ?: throw MappingException(from.toString(), "name"),
        nameAr = from.nameAr,
        price = parsePrice(from.price) ?: throw MappingException(from.toString(), "price"),
        additionalOptionId = from.additionalOptionId,
        image = from.image,
        mainImage = from.mainImage
    )

    @Throws(MappingException::class)
    fun map(from: CartAdditionalDto): AdditionalData = AdditionalData(
        id = from.id ?: throw MappingException(from.toString(), "id"),
        name = from.name ?: throw MappingException(from.toString(), "name"),
        nameAr = null,
        price = parsePrice(from.price) ?: throw MappingException(from.toString(), "price"),
        additionalOptionId = from.additionalOptionId,
        image = null,
        mainImage = null
    )

    private fun parsePrice(price: String?): Double? = (price?.split(" ")?.firstOrNull() ?: price)?.toDoubleOrNull()
}
