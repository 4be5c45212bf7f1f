/*
 * Function object that forwards each profile result to the homepage fragment's updateProfileData;
 * the result itself is never null, but the ProfileInfo it carries may be.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.store.ProfileInfo
import app.result2.Result2

class ProfileDataForwarder(
	private val fragment: HomepageFragmentV1
) : Function1<Result2<ProfileInfo?>, Unit> {
	override fun invoke(result: Result2<ProfileInfo?>) {
		updateProfileData(result)
	}

	/**
	 * Update profile data.
	 *
	 * @param result The profile data result.
	 */
	private fun updateProfileData(result: Result2<ProfileInfo?>) {
		fragment.updateProfileData(result)
	}
}
