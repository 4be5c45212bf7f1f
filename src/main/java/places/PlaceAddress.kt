/*
 * Address record where only fullAddress is public. The other five fields are private but still
 * count in data class equality.
 */
package places

data class PlaceAddress(val fullAddress: String,
                        private val fullAddressLowerCased: String,
                        private val country: String,
                        private val city: String,
                        private val street: String,
                        private val name: String)
