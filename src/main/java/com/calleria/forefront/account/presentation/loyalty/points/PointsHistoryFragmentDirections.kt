/*
 * Builds the navigation actions that leave the points history screen. One opens a month selection
 * dialog with an optional launcher, and the other opens the redemption center with a required
 * spec. Callers only use the two companion factories, because the action classes are private. Each
 * action turns its argument into a Bundle under a fixed key whenever arguments is read. The
 * private constructor keeps the outer class from being created.
 */
package com.calleria.forefront.account.presentation.loyalty.points

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterSpec
import com.calleria.ui.screen.month_selection.MonthSelectionLauncher
import java.io.Serializable

class PointsHistoryFragmentDirections private constructor() {
    private data class ActionPointsHistoryFragmentToMonthSelectionDialog(
        val launcher: MonthSelectionLauncher? = null
    ) : NavDirections {
        override val actionId: Int = NavIds.actionPointsHistoryFragmentToMonthSelectionDialog

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The launcher goes in as Parcelable if its class allows, otherwise as
                // Serializable. If neither applies, no launcher key is written, unlike the
                // redemption action, which throws.
                if (Parcelable::class.java.isAssignableFrom(MonthSelectionLauncher::class.java)) {
                    // A null launcher is still written under the key, as a null value.
                    result.putParcelable("launcher", this.launcher as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MonthSelectionLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable?)
                }
                return result
            }
    }

    private data class ActionPointsHistoryFragmentToRedemptionCenterFragment(
        val spec: RedemptionCenterSpec
    ) : NavDirections {
        override val actionId: Int = NavIds.actionPointsHistoryFragmentToRedemptionCenterFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RedemptionCenterSpec::class.java)) {
                    // The cast is non-null because spec is a required argument.
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RedemptionCenterSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    // This is thrown each time arguments is read, not when the action is created.
                    throw UnsupportedOperationException(RedemptionCenterSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toRedemptionCenterFragment(spec: RedemptionCenterSpec): NavDirections =
                ActionPointsHistoryFragmentToRedemptionCenterFragment(spec)

        /**
         * Accepts null, because the dialog's launcher argument is optional.
         */
        fun toMonthSelectionDialog(launcher: MonthSelectionLauncher?): NavDirections =
                ActionPointsHistoryFragmentToMonthSelectionDialog(launcher)
    }
}
