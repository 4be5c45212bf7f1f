/*
 * Puts banner loading behind one suspending call, so implementations can be swapped.
 */
package welviza.usecase

import app.banner2.SearchWelviZa

interface WelviZaProvider {
    suspend fun getBanners(): List<SearchWelviZa>
}
