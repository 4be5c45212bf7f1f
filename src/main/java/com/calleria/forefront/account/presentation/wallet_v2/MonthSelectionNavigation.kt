/*
 * Builds navigation directions for two plain actions and for a month selection dialog, which
 * carries an optional launcher in its argument bundle.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.forefront.R
import com.calleria.ui.screen.month_selection.MonthSelectionLauncher
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get these directions.
 */
class MonthSelectionNavigation private constructor() {
	companion object MonthSelectionNavigationFactory {
		fun toPrimaryDestination() : NavDirections = ActionOnlyNavDirections(R.id.action_to_primary_destination)
		fun toSecondaryDestination() : NavDirections = ActionOnlyNavDirections(R.id.action_to_secondary_destination)
		fun toMonthSelectionDialog(monthSelectionLauncher: MonthSelectionLauncher?) : NavDirections = ToMonthSelectionDialog(monthSelectionLauncher)
	}

	private data class ToMonthSelectionDialog(
		private val launcher: MonthSelectionLauncher? = null
	) : NavDirections {
		override val arguments: Bundle
			get() = Bundle().apply {
				// The launcher goes under the key "launcher" as Parcelable if its class implements
				// Parcelable, otherwise as Serializable; if the class is neither, the bundle stays
				// empty. A null launcher is stored as null.
				if (Parcelable::class.java.isAssignableFrom(MonthSelectionLauncher::class.java)) {
					putParcelable("launcher", launcher as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(MonthSelectionLauncher::class.java)) {
					putSerializable("launcher", launcher as Serializable?)
				}
			}

		override val actionId: Int = R.id.action_to_month_selection_dialog
	}
}
