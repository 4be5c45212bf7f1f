/*
 * Contract for loading a checkout banner; null is a valid result.
 */
package fetch

import app.checkout.banner.CheckoutBanner

interface FetchResultSource {
    suspend fun load(): CheckoutBanner?
}
