package app.vertical

import com.calleria.store.MerchantVertical
import com.calleria.store.ProductVertical

class VerticalMapper {
    companion object {
        private val defaultProductVertical = ProductVertical.GENERIC
        private val defaultMerchantVertical = MerchantVertical.GENERIC
    }
    /**
     * A null rawValue, or a null result from fromVerticalValue, falls back to MerchantVertical.GENERIC.
     */
    fun merchantVerticalFor(rawValue: Int?): MerchantVertical = rawValue?.let { MerchantVertical.fromVerticalValue(it) } ?: defaultMerchantVertical

    /**
     * Same rule as merchants: null input or null lookup gives ProductVertical.GENERIC.
     */
    fun productVerticalFor(rawValue: Int?): ProductVertical = rawValue?.let { ProductVertical.fromVerticalValue(it) } ?: defaultProductVertical
}
