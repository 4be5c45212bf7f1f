/*
 * Function object that forwards each clicked merchant item to the homepage fragment's
 * onFavouriteClick so it can be passed as a click callback.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.entity.MerchantItem

class FavouriteClickForwarder(
	private val fragment: HomepageFragmentV1
) : Function1<MerchantItem, Unit> {
	override fun invoke(p: MerchantItem) = onFavouriteClick(p)

	private fun onFavouriteClick(item: MerchantItem) =
		fragment.onFavouriteClick(item)
}
