package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for the grocery pages' delivery location dialog: the destination the location screens return to.
 */
class DeliveryLocationDialogArgs(
    val popBackId: Int
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DeliveryLocationDialogArgs

        if (popBackId != other.popBackId) return false

        return true
    }

    override fun hashCode(): Int {
        return popBackId.hashCode()
    }

    override fun toString(): String {
        return "GroceryPageDeliveryLocationDialogV1Args(popBackId=$popBackId)"
    }

    companion object {
        /**
         * Converts a [Bundle] into the arguments.
         * @param bundle The bundle to get the arguments from.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryLocationDialogArgs {
            bundle.classLoader = DeliveryLocationDialogArgs::class.java.classLoader
            val __popBackId: Int
            if (bundle.containsKey("popBackId")) {
                __popBackId = bundle.getInt("popBackId")
            } else {
                throw IllegalArgumentException("Required argument \"popBackId\" is missing and does not have an android:defaultValue")
            }

            return DeliveryLocationDialogArgs(__popBackId)
        }
    }
}
