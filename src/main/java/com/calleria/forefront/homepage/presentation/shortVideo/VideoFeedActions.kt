/*
 * Provides a factory for the navigation directions from the video feed to the merchant screen. The
 * factory passes all seven values into a private NavDirections. Each time arguments is read, that
 * object writes them into a new Bundle under fixed keys, and it compares and hashes by all seven
 * fields. The product view type is stored as Parcelable or Serializable depending on what its
 * class implements.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.forefront.NavIds
import java.io.Serializable

class VideoFeedActions private constructor() {
    companion object {

        fun actionToMerchant(
            merchantId: Int,
            sourceId: Int,
            sourceType: String,
            sourceName: String,
            servicesPosition: Int,
            productViewType: ProductViewType?,
            videoId: Int
        ): NavDirections = ToMerchantAction(
            merchantId,
            sourceId,
            sourceType,
            sourceName,
            servicesPosition,
            productViewType,
            videoId
        )
    }

    /**
     * videoId defaults to -1 only when the constructor is called without it; actionToMerchant
     * always supplies one.
     */
    private class ToMerchantAction(
        private val merchantId: Int,
        private val sourceId: Int,
        private val sourceType: String,
        private val sourceName: String,
        private val servicesPosition: Int,
        private val productViewType: ProductViewType?,
        private val videoId: Int = -1
    ) : NavDirections {
        override val actionId: Int = NavIds.actionVideoFeedFragmentToMerchantActivity

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("merchant_id", this.merchantId)
                result.putInt("source_id", this.sourceId)
                result.putString("source_type", this.sourceType)
                result.putString("source_name", this.sourceName)
                result.putInt("services_position", this.servicesPosition)
                // The branch depends on the ProductViewType class, not the value, so a null
                // productViewType is stored as a null entry. An enum class is Serializable and
                // would take the second branch. If the class implements neither, reading arguments
                // throws UnsupportedOperationException, so the failure shows when navigating, not
                // when the action is built.
                if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                    result.putParcelable("product_view_type",
                            this.productViewType as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                    result.putSerializable("product_view_type", this.productViewType as Serializable?)
                } else {
                    throw UnsupportedOperationException(ProductViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("video_id", this.videoId)
                return result
            }

        /**
         * Equality over all seven fields matches the fields combined in hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToMerchantAction) return false
            if (merchantId != other.merchantId) return false
            if (sourceId != other.sourceId) return false
            if (sourceType != other.sourceType) return false
            if (sourceName != other.sourceName) return false
            if (servicesPosition != other.servicesPosition) return false
            if (productViewType != other.productViewType) return false
            if (videoId != other.videoId) return false
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination with a null product view type counted as 0. For
            // merchantId 1 and sourceId 2, the first two steps give 1, then 31 * 1 + 2 = 33.
            var result = merchantId.hashCode()
            result = 31 * result + sourceId.hashCode()
            result = 31 * result + sourceType.hashCode()
            result = 31 * result + sourceName.hashCode()
            result = 31 * result + servicesPosition.hashCode()
            result = 31 * result + (productViewType?.hashCode() ?: 0)
            result = 31 * result + videoId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionVideoFeedFragmentToMerchantActivity(" +
                "merchantId=$merchantId, sourceId=$sourceId," +
                " sourceType=$sourceType, sourceName=$sourceName, servicesPosition=$servicesPosition, " +
                "productViewType=$productViewType, videoId=$videoId)"
        }
    }
}
