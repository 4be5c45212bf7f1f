/*
 * Translates nullable integer vertical codes into product and merchant vertical enums. GENERIC is
 * used when the code is null, and also when fromVerticalValue returns null, since the elvis
 * operator covers both cases.
 */
package app.mapper.merchant

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantVertical
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductVertical

class VerticalMapper {
    private companion object {
        private val defaultProductVertical = ProductVertical.GENERIC
        private val defaultMerchantVertical = MerchantVertical.GENERIC
    }
    fun toProductVertical(value: Int?): ProductVertical {
        return value?.let { ProductVertical.fromVerticalValue(it) } ?: defaultProductVertical
    }

    fun toMerchantVertical(value: Int?): MerchantVertical {
        return value?.let { MerchantVertical.fromVerticalValue(it) } ?: defaultMerchantVertical
    }
}
