/*
 * Builds Navigation-component directions for three destinations, each carrying one argument object
 * in a Bundle under a fixed key. Callers reach them only through the companion factories, which
 * hide the private data classes behind the NavDirections type. Each class takes its action id from
 * ActionIds. It builds a new Bundle every time arguments is read, so an argument type that fits
 * neither storage form fails on that read, not when the direction is created.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher
import com.albevo.feature_bundle.presentation.details.BundleDetailsLauncher
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion factories are the only entry point.
 */
class NavActions private constructor() {
    /**
     * Maps each destination to a generated resource id; the navigation graph must declare an
     * action or destination with that id.
     */
    private object ActionIds {
        /** Bundle details */
        val BUNDLE_DETAILS = R.id.bundleDetailsScreen

        /** Saved Cars Dialog */
        val SAVED_CARS = R.id.savedCarsFragmentDialog

        /** Transaction Status Activity */
        val TRANSACTION_STATUS = R.id.action_to_transactionStatusActivity
    }

    /**
     * Being a data class, two directions built from equal launchers compare equal and share a hash
     * code.
     */
    private data class ToBundleDetailsNav(
        private val launcher: BundleDetailsLauncher
    ): NavDirections {
        override val actionId: Int = ActionIds.BUNDLE_DETAILS

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check uses the declared parameter type, not the runtime instance, and
                // Parcelable wins when both apply; an enum type falls into the Serializable branch
                // because Java enums implement Serializable.
                when {
                    Parcelable::class.java.isAssignableFrom(BundleDetailsLauncher::class.java) ->
                        putParcelable("launcher", launcher as Parcelable)
                    Serializable::class.java.isAssignableFrom(BundleDetailsLauncher::class.java) ->
                        putSerializable("launcher", launcher as Serializable)
                    else -> throw UnsupportedOperationException(
                        BundleDetailsLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * Same packing scheme as the bundle-details direction, stored under the "launcher" key.
     */
    private data class ToSavedCarsNav(
        private val launcher: SavedCarsLauncher
    ) : NavDirections {
        override val actionId: Int = ActionIds.SAVED_CARS

        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(SavedCarsLauncher::class.java) ->
                        putParcelable("launcher", launcher as Parcelable)
                    Serializable::class.java.isAssignableFrom(SavedCarsLauncher::class.java) ->
                        putSerializable("launcher", launcher as Serializable)
                    else -> throw UnsupportedOperationException(
                        SavedCarsLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * Unlike the other two directions, its argument goes under the key "behavior", so the
     * receiving screen must read that key.
     */
    private data class ToTransactionStatus(
        private val behavior: TransactionStatusBehavior
    ) : NavDirections {
        override val actionId: Int = ActionIds.TRANSACTION_STATUS

        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java) ->
                        putParcelable("behavior", behavior as Parcelable)
                    Serializable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java) ->
                        putSerializable("behavior", behavior as Serializable)
                    else -> throw UnsupportedOperationException(
                        TransactionStatusBehavior::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    companion object {
        /**
         * Each factory returns the NavDirections interface, so callers never depend on the private
         * classes.
         */
        fun bundleDetailsNav(launcher: BundleDetailsLauncher): NavDirections =
            ToBundleDetailsNav(launcher)

        fun savedCarsNav(launcher: SavedCarsLauncher): NavDirections =
            ToSavedCarsNav(launcher)

        fun transactionStatusNav(behavior: TransactionStatusBehavior): NavDirections =
            ToTransactionStatus(behavior)
    }
}
