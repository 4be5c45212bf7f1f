/*
 * Holds a checkout banner's nullable title and description, serializable with
 * kotlinx.serialization under a fixed serial name.
 */
package app.checkout.banner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.data.entity.CheckoutBannerDto")
data class CheckoutBannerDto(
    val title: String?,
    val description: String?
)
