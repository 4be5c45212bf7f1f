/*
 * Keeps flash-sale cart state in private SharedPreferences: cart id, merchant id, a Unix
 * timestamp, a free-delivery time and a total delivery fee price. Each field uses a preference
 * delegate, and -1 marks it as unset. saveFlashSale writes the merchant and timing fields
 * together, while setCartId writes the cart id on its own. clearFlashSale resets every field
 * except the merchant id.
 */
package com.calleria.cart.presentation.cart

import android.content.Context
import com.calleria.utils.delegate.IntPreference
import com.calleria.utils.delegate.LongPreference
import com.calleria.utils.timer.deadlineSeconds

class CartLocalStore(context: Context) {

    private val preferences = context.getSharedPreferences(
        "garrino_flash_sales_preferences",
        Context.MODE_PRIVATE
    )

    private var seltaRiaCartId by IntPreference(
        preferences,
        "flash_sales_cart_id",
        -1
    )

    private var seltaRiaMerchantId by IntPreference(
        preferences,
        "flash_sales_merchant_id",
        -1
    )

    private var seltaRiaUnixTimestamp by LongPreference(
        preferences,
        "flash_sales_unix_timestamp",
        -1L
    )

    private var seltaRiaFreeDeliveryTime by IntPreference(
        preferences,
        "flash_sales_free_delivery_time",
        -1
    )

    private var seltaRiaTotalDeliveryFeePrice by IntPreference(
        preferences,
        "flash_sales_total_delivery_free_price",
        -1
    )

    /**
     * Judged only by the cart id, so a stored timestamp with a -1 cart id still reads as inactive.
     */
    fun hasActiveFlashSale() = seltaRiaCartId != -1

    fun clearCartId() {
        seltaRiaCartId = -1
    }

    fun getCartId() = seltaRiaCartId

    fun getTotalDeliveryFeePrice() = seltaRiaTotalDeliveryFeePrice

    fun getMerchantId() = seltaRiaMerchantId

    /**
     * Example: a discount of 15.0 against a stored fee of 30 gives 15.0 / 30 * 100 = 50.0. Double
     * division by a stored 0 yields Infinity, or NaN for a zero discount.
     */
    fun calculateDiscountPercent(discountAmount: Double) =
        discountAmount / seltaRiaTotalDeliveryFeePrice * 100

    /**
     * Passes the stored timestamp and the free-delivery time, widened to Long, to deadlineSeconds
     * without checking for -1; hasFlashSaleTimestamp tells whether the timestamp is set.
     */
    fun getRemainingTimeMillis(): Long =
        deadlineSeconds(seltaRiaUnixTimestamp, seltaRiaFreeDeliveryTime.toLong())

    fun hasFlashSaleTimestamp() = seltaRiaUnixTimestamp != -1L

    fun isFlashSaleTimestampMissing() = seltaRiaUnixTimestamp == -1L

    fun setCartId(cartId: Int) {
        seltaRiaCartId = cartId
    }

    fun saveFlashSale(
        merchantId: Int?,
        unixTimestamp: Long?,
        freeDeliveryTime: Int?,
        totalDeliveryFeePrice: Int?
    ) {
        // All four values must be non-null. If any is null, nothing is written, so stored fields
        // are never half old and half new.
        if (unixTimestamp == null || freeDeliveryTime == null || totalDeliveryFeePrice == null || merchantId == null) return

        seltaRiaMerchantId = merchantId
        seltaRiaUnixTimestamp = unixTimestamp
        seltaRiaFreeDeliveryTime = freeDeliveryTime
        seltaRiaTotalDeliveryFeePrice = totalDeliveryFeePrice
    }

    fun clearFlashSale() {
        seltaRiaCartId = -1
        seltaRiaUnixTimestamp = -1
        seltaRiaFreeDeliveryTime = -1
        seltaRiaTotalDeliveryFeePrice = -1
    }
}
