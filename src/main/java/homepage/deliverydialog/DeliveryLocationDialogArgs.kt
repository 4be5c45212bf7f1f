/*
 * Holds the navigation arguments for a dialog, a single isCancelable flag that defaults to true,
 * and rebuilds them from a Bundle through fromBundle. Equality and hashing depend only on that
 * flag, so two instances with the same value are interchangeable.
 */
package homepage.deliverydialog

import android.os.Bundle
import androidx.navigation.NavArgs

class DeliveryLocationDialogArgs(
    val isCancelable: Boolean = true
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DeliveryLocationDialogArgs

        if (isCancelable != other.isCancelable) return false

        return true
    }

    override fun hashCode(): Int {
        return isCancelable.hashCode()
    }

    override fun toString(): String {
        return "HomePageDeliveryLocationDialogV1Args(isCancelable=$isCancelable)"
    }

    companion object {
        /**
         * Converts a [Bundle] into the arguments.
         * @param bundle The bundle to get the arguments from.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryLocationDialogArgs {
            bundle.classLoader = DeliveryLocationDialogArgs::class.java.classLoader
            val __isCancelable: Boolean
            // A bundle without the isCancelable key yields true, the same as the constructor
            // default; a present key is read as a boolean.
            if (bundle.containsKey("isCancelable")) {
                __isCancelable = bundle.getBoolean("isCancelable")
            } else {
                __isCancelable = true
            }

            return DeliveryLocationDialogArgs(__isCancelable)
        }
    }
}
