/*
 * Declares a suspending fetch of an optional checkout banner.
 */
package app.profile2

import app.checkout.banner.CheckoutBanner

interface ProfileLoader {

    suspend fun fetchProfile() : CheckoutBanner?

}
