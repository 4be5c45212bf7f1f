/*
 * Builds the navigation actions that lead out of the tariff details sheet. One action goes to the
 * tariffs destination with no arguments, the other to the delivery web view carrying a URL type.
 * Callers get them only through the companion functions, since the private constructor prevents
 * instances.
 */
package com.calleria.feature_delivery.presentation.tariffDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.feature_delivery.R
import com.calleria.feature_delivery.presentation.webview.DeliveryWebViewFragment
import java.io.Serializable

class TariffDetailsBottomSheetDirections private constructor() {
    private data class ActionTariffDetailsBottomSheetToDeliveryWebViewFragment(
        val url: DeliveryWebViewFragment.UrlType,
    ) : NavDirections {
        override val actionId: Int = R.id.action_tariffDetailsBottomSheet_to_deliveryWebViewFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, holding the URL type under the
                // key "url".
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeliveryWebViewFragment.UrlType::class.java)) {
                    result.putParcelable("url", this.url as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryWebViewFragment.UrlType::class.java)) {
                    result.putSerializable("url", this.url as Serializable)
                } else {
                    throw UnsupportedOperationException(DeliveryWebViewFragment.UrlType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToTariffs(): NavDirections = ActionOnlyNavDirections(R.id.action_tariffDetailsBottomSheet_to_tariffs)

        fun actionToDeliveryWebView(url: DeliveryWebViewFragment.UrlType): NavDirections =
            ActionTariffDetailsBottomSheetToDeliveryWebViewFragment(url)
    }
}
