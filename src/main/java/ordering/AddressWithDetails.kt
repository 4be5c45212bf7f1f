/*
 * A delivery location plus contact details; toAddressRequest turns null notes into empty text.
 */
package ordering

data class AddressWithDetails(
    val address: DeliveryLocation,
    val customerName: String,
    val phoneNumber: String,
    val notes: String?,
    val flatNum: String,
)
