package app.profile2

import app.checkout.model.CheckoutBanner

interface ProfileLoader {

    /**
     * Suspends until the profile result is available.
     */
    suspend fun fetchProfile() : CheckoutBanner

}
