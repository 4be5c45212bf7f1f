package com.calleria.forefront.homepage.presentation

import app.fee.Brand
import app.result2.Result2

/**
 * Forwards favourite brand results to the fragment; a null result is passed through for the
 * fragment to handle.
 */
class FavoriteBrandsUpdateForwarder(
	private val fragment: HomepageFragmentV1
) : Function1<Result2<List<Brand>>?, Unit> {
	override fun invoke(result: Result2<List<Brand>>?) {
		updateFavoriteBrands(result)
	}

	/**
	 * Update favorite brands list.
	 *
	 * @param result The result of favorite brands list update.
	 */
	private fun updateFavoriteBrands(result: Result2<List<Brand>>?) {
		fragment.updateFavoriteBrands(result)
	}
}
