/*
 * Groups delivery address, customer contact and delivery timing values for checkout; all are
 * nullable except addressType and the addressDetails list.
 */
package app.cart

import app.address.AddressDetail

class CheckoutDetails(
    val areaId: Int?,
    val customerName: String?,
    val customerPhone: String?,
    val street: String?,
    val building: String?,
    val isDefault: Boolean?,
    val instructions: String?,
    val latitude: Double?,
    val longitude: Double?,
    val cityId: Int?,
    val addressType: Int,
    val addressDetails: List<AddressDetail>,
    val deliveryTime: Int?,
    val estimatedMinutes: Int?
)
