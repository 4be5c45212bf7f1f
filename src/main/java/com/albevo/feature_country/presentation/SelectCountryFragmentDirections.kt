/*
 * Builds the navigation actions available from the country selection screen. Each action pairs a
 * destination id from ViewResIds with an argument Bundle. Callers get actions only through the
 * companion factories, which hide the concrete classes behind NavDirections. The Bundle is
 * assembled each time arguments is read, so an argument type that cannot be stored fails at that
 * point rather than when the action is created.
 */
package com.albevo.feature_country.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import app.resources.ViewResIds

import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.albevo.feature_country_contract.SelectCountryLauncher

import java.io.Serializable

/**
 * The private constructor leaves the companion as the only entry point.
 */
class SelectCountryFragmentDirections private constructor() {
    private data class ActionSelectCountryFragmentSelf(
        val launcher: SelectCountryLauncher
    ) : NavDirections {
        override val actionId: Int = ViewResIds.actionSelectCountryFragmentSelf
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both is stored as
                // Parcelable, under the key launcher that SelectCountryFragmentArgs reads.
                if (Parcelable::class.java.isAssignableFrom(SelectCountryLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SelectCountryLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SelectCountryLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries the behavior object to the transaction status screen under the key behavior.
     */
    private data class ToTransactionStatus(
        val behavior: TransactionStatusBehavior
    ) : NavDirections {
        override val actionId: Int = ViewResIds.toTransactionStatus
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
                    result.putParcelable("behavior", this.behavior)
                } else if (Serializable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
                    result.putSerializable("behavior", this.behavior as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(TransactionStatusBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Navigates again to this same screen with a new launcher.
         */
        fun actionSelectCountryFragmentSelf(launcher: SelectCountryLauncher): NavDirections = ActionSelectCountryFragmentSelf(launcher)
        fun toTransactionStatus(behavior: TransactionStatusBehavior): NavDirections = ToTransactionStatus(behavior)
    }
}
