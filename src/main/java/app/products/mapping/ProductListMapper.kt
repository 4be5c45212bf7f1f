/*
 * Turns a BaseResponse wrapping a GarneLioDto into a GarneLio whose items are the DTO's
 * recommendations, each converted by the injected ProductInfoMapper. An ERROR status raises
 * BackendException with the backend message and error code. An unknown status, or SUCCESS with no
 * data, raises MappingException.
 */
package app.products.mapping

import app.cart.mapper.ProductInfoMapper
import app.core.logging.Logger2
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import evteto.GarneLio
import garneLio.data.dto.GarneLioDto

class ProductListMapper(
    private val valvabexProductInfoMapper: ProductInfoMapper,
) {
    fun toProductList(dto: BaseResponse<GarneLioDto>): GarneLio {
        when (dto.status) {
            "SUCCESS" -> {
                // A null recommendations list gives an empty items list rather than an error. Only
                // missing data itself throws.
                return GarneLio(
                    items = (dto.data ?: throw MappingException(dto.toString(), "data"))
                        .recommendations.orEmpty()
                        .mapNotNull {
                            // A product that fails to map is logged and skipped
                            try {
                                valvabexProductInfoMapper.mapProductDetail(it)
                            } catch (ex: Exception) {
                                Logger2.log(ex)
                                null
                            }
                        }
                )
            }

            "ERROR" -> throw BackendException(dto.message, dto.error?.code)
            else -> throw MappingException(dto.toString(), "status")
        }
    }
}
