/*
 * Closed set of banner variants that a `when` must cover: plain message, timer run out, free
 * delivery, or fee progress.
 */
package app.fee

sealed class DeliveryBannerState {

    companion object {
        const val NONE = 0
    }

    class Message(val message: String) : DeliveryBannerState()

    /**
     * Takes a CharSequence, so styled text can pass through unchanged.
     */
    data class TimerRunOut(val message: CharSequence, val hasProducts: Boolean) : DeliveryBannerState()

    data class FreeDelivery(val message: String, val seltaRiaTimer: String = "") : DeliveryBannerState()

    data class Progress(val deliveryFee: UnifiedDeliveryFee, val seltaRiaTimer: String = "") : DeliveryBannerState()
}
