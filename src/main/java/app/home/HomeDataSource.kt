/*
 * Declares suspending reads of the home page wallet balance and its banner items.
 */
package app.home

import app.homepage.model.HomePageBannerData
import app.homepage.model.HomePageWalletData

interface HomeDataSource {

    suspend fun getBalance(): HomePageWalletData
    suspend fun getItems(): List<HomePageBannerData>

}
