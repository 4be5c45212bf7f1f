/*
 * Turns backend cart responses into cart models, converting item identities through
 * ProductIdentityMapper. toCart checks the status, unwraps the data, then sends each item through
 * toCartItem.
 */
package app.cart.mapper

import app.cart4.ValvabexProductItem
import app.cart4.ValvabexShortData
import app.cart4.ValvabexShortInfo
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import valvabex.dto.ValvabexProductItemDto
import valvabex.dto.ValvabexShortDataDto

/**
 * Maps valvabex DTOs to cart models; a missing required field throws MappingException naming the
 * field instead of producing a partial model.
 */
class CartMapper(
    private val productIdentityMapper: ProductIdentityMapper,
) {
    /**
     * Arguments are evaluated in written order, so a DTO lacking both fields reports
     * product_identity rather than quantity.
     */
    fun toCartItem(dto: ValvabexProductItemDto): ValvabexProductItem = ValvabexProductItem(
        productIdentity = productIdentityMapper.toProductIdentity(
            dto.productIdentity ?: throw MappingException(
                dto.toString(),
                "product_identity",
            )
        ),
        quantity = dto.quantity?.toInt() ?: throw MappingException(
            dto.toString(),
            "quantity",
        ),
    )

    /**
     * Only the exact strings SUCCESS and ERROR are handled; any other status, null included, fails
     * on status. ERROR passes on the message and the error code, and the code is null when there
     * is no error object.
     */
    fun toCart(dto: BaseResponse<ValvabexShortDataDto>): ValvabexShortData =
        when (dto.status) {
            "SUCCESS" -> {
                val data = dto.data ?: throw MappingException(
                    dto.toString(),
                    "data",
                )

                // A null item list gives an empty cart, but the full price is required. Items are
                // mapped first, so a bad item is reported before a missing price.
                ValvabexShortData(
                    ValvabexShortInfo(
                        items = data.items?.map {
                            toCartItem(it)
                        } ?: emptyList()
                    ),
                    fullCartPrice = data.fullCartPrice ?: throw MappingException(
                        data.toString(),
                        "full_cart_price",
                    )
                )
            }

            "ERROR" -> throw BackendException(
                message = dto.message,
                errorCode = dto.error?.code
            )

            else -> throw MappingException(
                dto.toString(),
                "status",
            )
        }
}
