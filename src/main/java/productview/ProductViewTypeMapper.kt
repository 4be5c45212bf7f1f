/*
 * Converts API view-type strings to ProductViewType; parseOrDefault substitutes the default, LIST
 * unless given, when the input or the parsed result is null.
 */
package productview

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType

class ProductViewTypeMapper {
    fun parse(value: String?): ProductViewType? {
        return value?.let { ProductViewType.fromApiValue(it) }
    }

    fun parseOrDefault(value: String?, defaultValue: ProductViewType = ProductViewType.LIST): ProductViewType {
        return parse(value) ?: defaultValue
    }
}
