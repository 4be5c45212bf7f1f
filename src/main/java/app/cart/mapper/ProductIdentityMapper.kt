/*
 * Builds a ProductIdentity through its create factory; only the product id is required.
 */
package app.cart.mapper

import app.cart4.ProductIdentity
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import valvabex.dto.ProductIdentityDto

class ProductIdentityMapper {
    /**
     * Duplicate choice ids collapse in the set; a null list stays null.
     */
    fun toProductIdentity(dto: ProductIdentityDto): ProductIdentity = ProductIdentity.create(
        productId = dto.productId ?: throw MappingException(
            dto.toString(),
            "product_id",
        ),
        choiceItemIds = dto.choiceItemIds?.toSet(),
        specialRequest = dto.specialRequest,
    )
}
