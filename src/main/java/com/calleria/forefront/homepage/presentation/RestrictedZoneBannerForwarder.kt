/*
 * Function object that forwards each restricted zone banner result, which is never null by its
 * type, to the homepage fragment's updateRestrictedZoneBanner.
 */
package com.calleria.forefront.homepage.presentation

import fenterix.model.ZoneBanner
import app.result2.Result2

class RestrictedZoneBannerForwarder(
	private val fragment: HomepageFragmentV1
) : Function1<Result2<ZoneBanner>, Unit> {
	override fun invoke(result: Result2<ZoneBanner>) {
		updateRestrictedZoneBanner(result)
	}

	/**
	 * Update the restricted zone banner.
	 *
	 * @param result The result.
	 */
	private fun updateRestrictedZoneBanner(result: Result2<ZoneBanner>) {
		fragment.updateRestrictedZoneBanner(result)
	}
}
