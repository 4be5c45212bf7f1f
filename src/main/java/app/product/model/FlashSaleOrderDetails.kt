/*
 * Holds the details of one flash-sale order as read-only values with value-based equality. Every
 * field is set once from the constructor, and only garrinoId is hidden from callers. equals,
 * hashCode and toString read the same fields in the same order, so equal objects always have equal
 * hashes and can serve as map keys or set elements.
 */
package app.product.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

/**
 * Equality, hashing and toString cover all eleven fields, including the private garrinoId, so
 * orders that differ only by that id are not equal.
 */
class FlashSaleOrderDetails(
    unixTimestamp: Long,
    garrinoId: Int,
    brandId: String,
    totalPrice: Int,
    garrinoDeliveryFee: Int,
    products: List<ProductData>,
    merchantName: String,
    merchantEnglishName: String,
    mainCategoryId: String,
    merchantId: Int,
    freeDeliveryTime: Int
) {
    val unixTimestamp = unixTimestamp
    /**
     * Private, so callers cannot read it, yet toString prints it and equals compares it.
     */
    private val garrinoId = garrinoId
    val brandId = brandId
    val totalPrice = totalPrice
    val garrinoDeliveryFee = garrinoDeliveryFee
    val products = products
    val merchantName = merchantName
    val merchantEnglishName = merchantEnglishName
    val mainCategoryId = mainCategoryId
    val merchantId = merchantId
    val freeDeliveryTime = freeDeliveryTime

    /**
     * Returns false at the first differing field, so the timestamp and id checks run before the
     * product list comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlashSaleOrderDetails) return false
        if (unixTimestamp != other.unixTimestamp) return false
        if (garrinoId != other.garrinoId) return false
        if (brandId != other.brandId) return false
        if (totalPrice != other.totalPrice) return false
        if (garrinoDeliveryFee != other.garrinoDeliveryFee) return false
        // List equality compares products element by element in order, so the same products in
        // another order make two orders unequal.
        if (products != other.products) return false
        if (merchantName != other.merchantName) return false
        if (merchantEnglishName != other.merchantEnglishName) return false
        if (mainCategoryId != other.mainCategoryId) return false
        if (merchantId != other.merchantId) return false
        if (freeDeliveryTime != other.freeDeliveryTime) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with the multiplier 31, and Int overflow wraps silently. With just
        // two fields a and b this would be 31 * a.hashCode() + b.hashCode(), so swapping values
        // between fields changes the hash.
        var result = unixTimestamp.hashCode()
        result = 31 * result + garrinoId.hashCode()
        result = 31 * result + brandId.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + garrinoDeliveryFee.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + merchantEnglishName.hashCode()
        result = 31 * result + mainCategoryId.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + freeDeliveryTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "FlashSaleOrderDetails(unixTimestamp=$unixTimestamp, garrinoId=$garrinoId, brandId=$brandId, totalPrice=$totalPrice, garrinoDeliveryFee=$garrinoDeliveryFee, products=$products, merchantName=$merchantName, merchantEnglishName=$merchantEnglishName, mainCategoryId=$mainCategoryId, merchantId=$merchantId, freeDeliveryTime=$freeDeliveryTime)"
    }
}
