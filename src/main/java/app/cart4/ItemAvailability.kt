/*
 * The availability states are sealed, so a `when` over them can be exhaustive.
 */
package app.cart4

sealed interface ItemAvailability {

    object Available : ItemAvailability

    data class PartiallyAvailable(val message: String?) : ItemAvailability

    data class Unavailable(val message: String?) : ItemAvailability
}
