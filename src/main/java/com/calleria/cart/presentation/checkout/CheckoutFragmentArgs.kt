/*
 * Rebuilds checkout navigation arguments from an Android Bundle. The data class holds the values.
 * Its companion's fromBundle reads each key in turn and throws IllegalArgumentException when a
 * required key is missing or an object or string value is null. It then passes the values
 * positionally into the constructor. Only isFlashSale and timeLeft may be absent, and they fall
 * back to the same defaults the constructor declares.
 */
package com.calleria.cart.presentation.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.core.merchant.entity.Merchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import java.io.Serializable

/**
 * Implements NavArgs, the marker interface androidx navigation uses for argument classes; as a
 * data class it gets value equality and copy over all ten constructor properties.
 */
data class CheckoutFragmentArgs(
    /** The chosen delivery type */
    val deliveryType: DeliveryType,

    /** The ID of the cart against which the checkout process will be performed */
    val cartId: Int,

    /** When the order was made */
    val orderedAt: String,

    /** The promo code that will be used to apply a discount on the cart */
    val promoCode: String,

    /** The merchant whose cart we're checking out */
    val merchant: Merchant,

    /** Which main category the cart we're checking out belongs to */
    val mainCategoryId: String,

    /** When true, the user is ordering a gift */
    val isGift: Boolean,

    /** The number of group order members */
    val groupOrderMembersCount: Int,

    /** When true, the user is ordering a Flash Sale product */
    val isFlashSale: Boolean = false,

    /** Remaining time */
    val timeLeft: Int = 0
): NavArgs {

    companion object {
        /**
         * JvmStatic exposes fromBundle as a static method on the class itself for Java callers,
         * not only on the companion object.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
            // Set before any read so the bundle unmarshals Parcelable or Serializable values, such
            // as the merchant, with the class loader that loaded this class; the default loader
            // may fail to find app classes.
            bundle.classLoader = CheckoutFragmentArgs::class.java.classLoader
            val __deliveryType : DeliveryType?
            if (bundle.containsKey("deliveryType")) {
                // Checked by reflection at runtime; Java enums are always Serializable, so an enum
                // type passes. A type failing both checks throws UnsupportedOperationException
                // even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeliveryType::class.java)) {
                    // The cast is to a nullable type, so a stored null gets through here and is
                    // rejected by the explicit check below, while a value of an unrelated type
                    // would throw ClassCastException.
                    __deliveryType = bundle.get("deliveryType") as DeliveryType?
                } else {
                    throw UnsupportedOperationException(DeliveryType::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deliveryType == null) {
                    throw IllegalArgumentException("Argument \"deliveryType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deliveryType\" is missing and does not have an android:defaultValue")
            }
            val __cartId : Int
            if (bundle.containsKey("cartId")) {
                // Primitive reads cannot yield null: getInt returns 0 when the key holds a value
                // of another type, so a present but mistyped cartId becomes 0 rather than an
                // error.
                __cartId = bundle.getInt("cartId")
            } else {
                throw IllegalArgumentException("Required argument \"cartId\" is missing and does not have an android:defaultValue")
            }
            val __orderedAt : String?
            if (bundle.containsKey("orderedAt")) {
                // getString returns null both for a stored null and for a non-string value, so
                // either case ends in the exception below.
                __orderedAt = bundle.getString("orderedAt")
                if (__orderedAt == null) {
                    throw IllegalArgumentException("Argument \"orderedAt\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderedAt\" is missing and does not have an android:defaultValue")
            }
            val __promoCode : String?
            if (bundle.containsKey("promoCode")) {
                __promoCode = bundle.getString("promoCode")
                if (__promoCode == null) {
                    throw IllegalArgumentException("Argument \"promoCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promoCode\" is missing and does not have an android:defaultValue")
            }
            val __merchant : Merchant?
            if (bundle.containsKey("merchant")) {
                if (Parcelable::class.java.isAssignableFrom(Merchant::class.java) ||
                        Serializable::class.java.isAssignableFrom(Merchant::class.java)) {
                    __merchant = bundle.get("merchant") as Merchant?
                } else {
                    throw UnsupportedOperationException(Merchant::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__merchant == null) {
                    throw IllegalArgumentException("Argument \"merchant\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchant\" is missing and does not have an android:defaultValue")
            }
            val __mainCategoryId : String?
            if (bundle.containsKey("mainCategoryId")) {
                __mainCategoryId = bundle.getString("mainCategoryId")
                if (__mainCategoryId == null) {
                    throw IllegalArgumentException("Argument \"mainCategoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mainCategoryId\" is missing and does not have an android:defaultValue")
            }
            val __isGift : Boolean
            if (bundle.containsKey("isGift")) {
                // As with cartId, a present but mistyped value reads as false instead of failing.
                __isGift = bundle.getBoolean("isGift")
            } else {
                throw IllegalArgumentException("Required argument \"isGift\" is missing and does not have an android:defaultValue")
            }

            val __isFlashSale : Boolean
            // Optional keys take false and 0 when absent, matching the constructor defaults, so a
            // bundle without them yields the same object as omitting them in a Kotlin call.
            if (bundle.containsKey("isFlashSale")) {
                __isFlashSale = bundle.getBoolean("isFlashSale")
            } else {
                __isFlashSale = false
            }

            val __timeLeft : Int
            if (bundle.containsKey("timeLeft")) {
                __timeLeft = bundle.getInt("timeLeft")
            } else {
                __timeLeft = 0
            }

            // Read after the optional keys although declared before them in the constructor; read
            // order does not matter because each key is looked up independently.
            val __groupOrderMembersCount : Int
            if (bundle.containsKey("groupOrderMembersCount")) {
                __groupOrderMembersCount = bundle.getInt("groupOrderMembersCount")
            } else {
                throw IllegalArgumentException("Required argument \"groupOrderMembersCount\" is missing and does not have an android:defaultValue")
            }

            // Arguments are positional and must follow constructor order, where
            // groupOrderMembersCount precedes isFlashSale and timeLeft; swapping two values of the
            // same type, such as cartId and groupOrderMembersCount, would still compile and
            // silently mix them up.
            return CheckoutFragmentArgs(
                __deliveryType,
                __cartId,
                __orderedAt,
                __promoCode,
                __merchant,
                __mainCategoryId,
                __isGift,
                __groupOrderMembersCount,
                __isFlashSale,
                __timeLeft
            )
        }
    }
}
