/*
 * Supplies the navigation action to the wallet screen through a companion factory, since the class
 * cannot be instantiated.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.forefront.R

class WalletNavigation private constructor() {

	companion object WalletNavigationFactory {
		fun toWallet(): NavDirections = ActionOnlyNavDirections(R.id.action_to_wallet)
	}
}
