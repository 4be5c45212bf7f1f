/*
 * Serves homepage data: most calls go straight to CommerceRepository, while the wallet and the
 * wallet-plus-promos results come either from the repository's cart or from HomeDataSource,
 * depending on the wallet API segregation feature flag. That flag is computed through lazyNone and
 * read via its value. Both wallet methods send the wallet balance to AnalyticsSender before
 * returning it.
 */
package com.calleria.forefront.homepage.domain.usecase

import app.featureflags3.WalletApiSegregationState
import data.merchant.CommerceRepository
import app.merchant.Wallet
import app.merchant.WalletAndPromos
import app.merchant.toPromoList
import app.merchant.toWallet
import app.home.HomeDataSource
import com.calleria.utils.lazyNone
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.runBlocking

class HomepageUseCase(
    private val homePageKMMUseCase: HomeDataSource,
    private val repository: CommerceRepository,
    private val analyticsSender: AnalyticsSender,
    private val featureManager: FeatureManager
) {
    private val walletApiSegregationFlag = lazyNone { fetchWalletApiSegregationEnabled() }
    private fun isWalletApiSegregationEnabled(): Boolean = walletApiSegregationFlag.value

    /**
     * runBlocking blocks the calling thread until FeatureManager answers, even when the read
     * happens inside one of the suspend methods below.
     */
    private fun fetchWalletApiSegregationEnabled(): Boolean = runBlocking {
        featureManager.getFeature(WalletApiSegregationState::class.java).isEnabled
    }

    suspend fun getCategories() = repository.fetchCategories()

    suspend fun getPromos() = repository.fetchMenus()

    suspend fun getProducts(pageNumber: Int, keySearch: Int?, mSearchValue: String?, mPageSize: Int) =
        repository.fetchSearchResults(
            pageNumber, keySearch, mSearchValue, mPageSize)

    suspend fun getFeaturedStores() = repository.fetchBranches()

    suspend fun getTopNavigation() = repository.fetchBrands()

    suspend fun getVideoCarousel(storeId: Int) = repository.fetchOrder(storeId)

    // With wallet API segregation the wallet comes from the KMM use case instead of the repository
    suspend fun getWallet(): Wallet {
        val wallet = if (!isWalletApiSegregationEnabled()) {
            // With the flag off, the whole cart is fetched and only its wallet is kept.
            repository.fetchCart().wallet
        } else {
            homePageKMMUseCase.getBalance().toWallet()
        }

        // The balance is recorded the same way on both paths.
        analyticsSender.setNumericAttribute(wallet.balance)

        return wallet
    }

    suspend fun getWalletAndPromos(): WalletAndPromos {
        // With the flag off, a single fetchCart call already supplies both the wallet and the
        // promos.
        if (!isWalletApiSegregationEnabled()) {
            val walletAndPromos = repository.fetchCart()
            analyticsSender.setNumericAttribute(walletAndPromos.wallet.balance)
            return walletAndPromos
        }
        // With the flag on, items and balance are fetched one after the other and mapped into app
        // models.
        val promos = homePageKMMUseCase.getItems()
        val wallet = homePageKMMUseCase.getBalance()
        val walletAndPromos =
            WalletAndPromos(
                wallet = wallet.toWallet(),
                promos = promos.toPromoList()
            )
        analyticsSender.setNumericAttribute(walletAndPromos.wallet.balance)

        return walletAndPromos
    }

}
