/*
 * Address entry with optional text and location; the icon label defaults to OTHER.
 */
package app.cart.model

import checkout.order.LocationModel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.AddressLabel

data class Address(

    val label: String?,
    val address: String?,
    val details: String?,
    val locationModel: LocationModel?=null,
    val addressIconType: AddressLabel=AddressLabel.OTHER
)
