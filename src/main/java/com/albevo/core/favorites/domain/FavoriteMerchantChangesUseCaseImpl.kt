/*
 * Adds and removes merchant favorites, picking on each call between the shared favorite use case
 * and the merchant use case by a runtime feature flag, then reporting the new state to the
 * repository. Each call returns a Boolean and turns any exception into false, so callers never see
 * the failure itself. getFavoriteMerchants returns the repository's favoriteChanges, captured once
 * at construction, so notifications sent here reach its collectors.
 */
package com.albevo.core.favorites.domain

import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase
import com.albevo.core.favorites.data.CoreFavoriteMerchantsRepository
import com.albevo.core.favorites.domain.entity.FavoriteChangesSource
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.KmmMerchantFavoriteState
import kotlinx.coroutines.runBlocking

internal class FavoriteMerchantChangesUseCaseImpl(
    private val merchantUseCase: MerchantUseCase,
    private val merchantFavoriteUseCase: MerchantFavoriteUseCase,
    private val repository: CoreFavoriteMerchantsRepository,
    private val featureManager: FeatureManager,
) : MerchantFavoritesRepository {
    private val favoriteChanges = repository.favoriteChanges
    override suspend fun addMerchantToFavorites(
        merchantCode: String,
        source: FavoriteChangesSource
    ): Boolean {
        return try {
            // The flag is looked up on every call, not once at construction.
            val isFeatRuntimeEnabled =
                runBlocking { featureManager.getFeature(KmmMerchantFavoriteState::class.java).isEnabled }
            // The flag switches between the shared favorites use case and the legacy merchant call
            when (isFeatRuntimeEnabled) {
                true -> {
                    merchantFavoriteUseCase.addFavorite(merchantCode)
                    true
                }

                else -> merchantUseCase.isMerchantCodeValid(merchantCode)
            }.also {
                // The notification goes out whenever the chosen branch returns without throwing,
                // whether its Boolean is true or false; if it throws, the catch skips the
                // notification and the result is false.
                repository.notifyMerchantFavoriteStateChanged(
                    merchantCode,
                    true,
                    source
                )
            }
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun removeMerchantFromFavorites(
        merchantCode: String,
        source: FavoriteChangesSource
    ): Boolean {
        return try {
            val isFeatRuntimeEnabled =
                runBlocking { featureManager.getFeature(KmmMerchantFavoriteState::class.java).isEnabled }
            when (isFeatRuntimeEnabled) {
                true -> {
                    merchantFavoriteUseCase.removeFavorite(merchantCode)
                    true
                }

                else -> merchantUseCase.isMerchantNameTaken(merchantCode)
            }.also {
                // Reports the merchant as no longer a favorite, under the same rule as in add: any
                // result that did not throw triggers it.
                repository.notifyMerchantFavoriteStateChanged(
                    merchantCode,
                    false,
                    source
                )
            }
        } catch (e: Exception) {
            false
        }
    }

    override fun getFavoriteMerchants() = favoriteChanges
}
