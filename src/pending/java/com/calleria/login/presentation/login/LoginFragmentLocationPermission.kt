package com.calleria.login.presentation.login

import resources.R
import com.github.razir.progressbutton.hideProgress

internal suspend fun handleLocationPermissionResult(
    permissions: Map<String, Boolean>,
    locationEnabled: Boolean,
    fragment: LoginFragment
) {
    // The lookup needs every permission granted plus location enabled; an empty map counts as all
    // granted.
    when {
        permissions.all { it.value } && locationEnabled -> fragment.getLoginViewModelOf().findNearestAddress(fragment.getString(R.string.current_location))
        else -> {
            // Both buttons may show progress, so both are cleared before navigating.
            fragment.getBindingOf().continueBtn.hideProgress()
            fragment.getBindingOf().googleSignInBtn.hideProgress()
            when {
                fragment.getActivityViewModelOf().shouldNavigateBack() -> fragment.navigateBackFor()
                else -> fragment.navigateToConfirmationFor()
            }
        }
    }
}
