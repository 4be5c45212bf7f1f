/*
 * Function object that forwards each wallet result, where both the result and the Wallet inside
 * may be null, to the homepage fragment's updateWallet.
 */
package com.calleria.forefront.homepage.presentation

import app.result2.Result2
import app.merchant.Wallet

class WalletUpdateForwarder(
	private val fragment: HomepageFragmentV1
) : Function1<Result2<Wallet?>?, Unit> {
	override fun invoke(result: Result2<Wallet?>?) {
		updateWallet(result)
	}

	private fun updateWallet(result: Result2<Wallet?>?) =
		fragment.updateWallet(result)
}
