/*
 * Converts between review DTOs and order models. It builds the create-review request from a
 * summary and unwraps a product list response. Products go through the injected ProductMapper one
 * at a time, so a bad item is dropped without failing the list.
 */
package app.order.mapping2

import app.core.logging.Logger2
import app.model2.BaseResponse
import app.order.dto2.CreateProductReviewRequestDto
import app.order.dto2.ReviewableProductsResponseDto
import app.order.model.ReviewableProduct
import app.order.model.ReviewableSummary
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException

class OrderMapper(private val productMapper: ProductMapper) {
    fun toOrderRequest(request: ReviewableSummary): CreateProductReviewRequestDto =
        CreateProductReviewRequestDto(
            id = request.id,
            request.sortOrder,
            request.label,
            request.enabled
        )

    /**
     * A SUCCESS status needs non-null data. ERROR and any other status throw, so callers get
     * either a list or an exception.
     */
    fun mapProducts(dto: BaseResponse<ReviewableProductsResponseDto>): List<ReviewableProduct> {
        return when (dto.status) {
            "SUCCESS" -> {
                val data = dto.data ?: throw MappingException(dto.toString(), "data")
                data.products.orEmpty().mapNotNull { product ->
                    try {
                    // Null entries are skipped. If ProductMapper throws, the error is logged and
                    // the item is left out, so three products with one broken yields two.
                    product?.let(productMapper::toProductModel)
                    }catch (e:Exception){
                        Logger2.logException(e)
                        null
                    }
                }
            }
            "ERROR" -> {
                throw BackendException(dto.message, dto.error?.code)
            }
            else -> throw MappingException(dto.toString(), "status")
        }
    }
}
