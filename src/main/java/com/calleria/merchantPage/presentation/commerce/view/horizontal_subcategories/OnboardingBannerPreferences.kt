/*
 * Remembers in a private shared-preferences file whether the onboarding banner has been shown. The
 * flag reads false until markBannerShown sets it to true.
 */
package com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories

import android.content.Context
import com.calleria.utils.delegate.BooleanPreference

class OnboardingBannerPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * Delegates to BooleanPreference with this file, key and a default of false.
     */
    var isBannerShown: Boolean by BooleanPreference(preferences, KEY_IS_BANNER_SHOWN, false)

    fun markBannerShown() {
        isBannerShown = true
    }


    private companion object {
        private const val NAME = "onboarding_banner_preferences"
        private const val KEY_IS_BANNER_SHOWN = "is_banner_shown"
    }
}
