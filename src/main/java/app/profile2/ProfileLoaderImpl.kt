/*
 * Fetches the checkout banner by calling the fetch result source's load and returning its result
 * unchanged.
 */
package app.profile2

import app.checkout.banner.CheckoutBanner
import fetch.FetchResultSource

class ProfileLoaderImpl(private val repository: FetchResultSource) : ProfileLoader {
    override suspend fun fetchProfile(): CheckoutBanner? = repository.load()
}
