/*
 * Immutable model of one order's full detail, grouping merchant, billing, driver, map positions,
 * status texts and logs into nested types under a single top-level value. It holds data only, with
 * no methods of its own. Of the nested types, only OrderStatusInfo, ProductNamePrice and OrderLog
 * are Parcelable; the outer class and the rest are not.
 */
package com.albevo.order.domain.entity

import android.os.Parcelable
import com.calleria.domain.entity.OrderStatus
import com.calleria.store.MerchantVertical
import com.calleria.store.cart.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import java.time.LocalDateTime
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import order.GeoPoint

/**
 * As a data class, equality and copy cover every constructor property. statusText defaults to
 * null, so callers may omit it. Order times are split between LocalDateTime fields (orderedAt,
 * updatedAt) and plain strings (createdAt), and prices between Double and String fields.
 */
data class OrderDetail(
    val id: Int,
    val status: OrderStatus,
    val isSelfPickup: Boolean,
    val isScheduled: Boolean,
    val merchant: MerchantInfo,
    val deliveryAddress: String?,
    val orderStatusInfo: OrderStatusInfo,
    val billingInformation: BillingInformation,
    val allowCancel: Boolean,
    val orderedAt: LocalDateTime,
    val deliveryPrice: String,
    val promoDiscount: Double,
    val promoCode: String?,
    val createdAt: String,
    val rawPrice: Double,
    val orderLogs: List<OrderLog>,
    val driverData: DriverData?,
    val hasDriver: Boolean,
    val isReorderable: Boolean,
    val businessUnitId: String,
    val amountPaidFromWallet: Double,
    val additionalCommunicationInfo: AdditionalCommunication?,
    val statusTexts: StatusTexts?,
    val positions: Positions?,
    val minEta: String?,
    val maxEta: String?,
    val products: List<OrderProduct>,
    val deliveryType: DeliveryType,
    val timeEstimation: String,
    val orderTotalPrice: Double,
    val updatedAt: LocalDateTime,
    val positiveMoment: PositiveMoment?,
    val cashbackAmount: Double,
    val preOrderTipsAmount: Double,
    val statusText: String? = null
) {
    /**
     * Parcelize generates the Parcelable code for its four string properties, so this part can be
     * passed on its own without the outer class.
     */
    @Parcelize
    data class OrderStatusInfo(
        val from: String,
        val orderStatusName: String,
        val createdDate: String,
        val createdTime: String
    ) : Parcelable

    data class BillingInformation(
        val products: List<ProductNamePrice>,
        val purchaseDate: String,
        val paymentMethod: String,
        val totalPrice: String
    ) {
        /**
         * displayName is an initializer, so it is recomputed whenever the constructor runs,
         * including after unparceling. For example, quantity 2 and name "Soup" give "2 x Soup".
         */
        @Parcelize
        data class ProductNamePrice(
            val id: Int,
            val name: String,
            val englishName: String,
            val price: Double,
            val quantity: Int,
            val additional: List<AdditionalData>,
            val basePrice: Double?,
            val images: List<String>
        ) : Parcelable {
            // Built once at construction; not written to the parcel
            @IgnoredOnParcel
            val displayName: String = "$quantity x $name"
        }
    }

    /**
     * Not Parcelable, and it holds a GeoPoint for the merchant location.
     */
    data class MerchantInfo(
        val id: Int,
        val name: String,
        val merchantVertical: MerchantVertical,
        val image: String?,
        val phone: String,
        val locationModel: GeoPoint,
        val isOwnDelivery: Boolean,
        val isCommerceMerchant: Boolean,
        val isFoodMerchant: Boolean,
        val distance: String?,
        val englishName: String?,
        val mainCategoryId: String
    )

    /**
     * Same four string fields as OrderStatusInfo, plus an id and a message.
     */
    @Parcelize
    data class OrderLog(
        val id: Int,
        val from: String,
        val createdDate: String,
        val createdTime: String,
        val message: String
    ) : Parcelable

    /**
     * Every field is nullable, independently of the outer hasDriver flag.
     */
    data class DriverData(
        val id: Int?, val name: String?, val phone: String?,
        val driverLocation: GeoPoint?
    )

    /**
     * Each display text is paired with an analytics counterpart, and any of them may be null.
     */
    data class StatusTexts(
        val title: String?,
        val subtitle: String?,
        val timer: String?,
        val titleAnalytics: String?,
        val subtitleAnalytics: String?,
        val timerAnalytics: String?
    )

    /**
     * Any of the three points may be null.
     */
    data class Positions(
        val merchant: GeoPoint?,
        val deliveryPoint: GeoPoint?,
        val driver: GeoPoint?
    )

    /**
     * iconType may be null while text and textAnalytics are always present.
     */
    data class AdditionalCommunication(
        val iconType: IconType?,
        val text: String,
        val textAnalytics: String
    ) {
        enum class IconType {
            CLOCK,
            HIGH_DEMAND
        }
    }

    /**
     * Both titles are non-null: one English and one localized.
     */
    data class PositiveMoment(
        val titleEn: String,
        val titleLocale: String
    )
}
