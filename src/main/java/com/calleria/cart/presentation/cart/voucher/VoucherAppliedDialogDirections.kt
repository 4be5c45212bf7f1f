/*
 * Builds the navigation action from the voucher-applied dialog to the voucher screen. Because the
 * outer constructor is private, the companion factory is the way in: it wraps the spec in a
 * NavDirections whose action id comes from ActionIds and whose arguments Bundle is rebuilt each
 * time it is read.
 */
package com.calleria.cart.presentation.cart.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.navigation.ActionIds
import com.obnerel.albevo.voucher.contract.VoucherScreenSpec
import java.io.Serializable

internal class VoucherAppliedDialogDirections private constructor() {
    companion object {
        fun actionVoucherAppliedDialogToVoucherFragment(spec: VoucherScreenSpec): NavDirections =
            ActionVoucherAppliedDialogToVoucherFragment(spec)
    }

    private data class ActionVoucherAppliedDialogToVoucherFragment(
        private val spec: VoucherScreenSpec
    ) : NavDirections {
        override val actionId: Int = ActionIds.actionVoucherAppliedDialogToVoucherFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The spec is stored under "spec" as a Parcelable if its class implements
                // Parcelable, else as a Serializable; a class that is neither throws when
                // arguments is read, not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(VoucherScreenSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VoucherScreenSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(VoucherScreenSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
