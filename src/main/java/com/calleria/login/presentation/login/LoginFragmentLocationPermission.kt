/*
 * Acts on a location permission result for the login screen.
 */
package com.calleria.login.presentation.login

import resources.R
import com.github.razir.progressbutton.hideProgress

internal suspend fun handleLocationPermissionResult(
    permissions: Map<String, Boolean>,
    locationEnabled: Boolean,
    fragment: LoginFragment
) {
    when {
        // Needs every permission granted and location on; an empty map still passes all().
        permissions.all { it.value } && locationEnabled -> fragment.loginViewModel.findNearestAddress(fragment.getString(R.string.current_location))
        else -> {
            // Clears both buttons' progress before navigating back or to confirmation.
            fragment.binding.continueBtn.hideProgress()
            fragment.binding.googleSignInBtn.hideProgress()
            when {
                fragment.activityViewModel.hideToolbar -> fragment.navigateBack()
                else -> fragment.navigateToConfirmation()
            }
        }
    }
}
