/*
 * Reads home page data from the repository and uses the user session token to decide whether a
 * wallet balance is fetched.
 */
package app.home

import app.core.logging.UserSession
import app.homepage.model.HomePageBannerData
import app.homepage.model.HomePageWalletData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.data.reporitory.HomePageRepository

class HomeDataSourceImpl(
    private val repository: HomePageRepository,
    private val userStore: UserSession
) : HomeDataSource {

    override suspend fun getBalance(): HomePageWalletData {
        // A null or empty token returns a zero balance with the flag set to false, so the
        // repository's wallet call happens only when a token is present.
        return if (userStore.token.isNullOrEmpty()) {
            HomePageWalletData(0.0, false)
        } else {
            repository.getWalletData()
        }
    }

    override suspend fun getItems(): List<HomePageBannerData> = repository.getBanners()

}
