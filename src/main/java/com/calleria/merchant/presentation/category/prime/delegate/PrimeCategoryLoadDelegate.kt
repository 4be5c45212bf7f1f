/*
 * Loads one page of prime category data and, when requested, a secret menu section at the same
 * time, then merges them into menu items with the page count. Feature flags choose, for each
 * source, between the KMM use case (converted by MerchantMapper) and the summary use case. The
 * prime flag is read once and cached on this instance, while the secret menu flag is read on every
 * call. An error in the prime load leaves this function and cancels its sibling job.
 */
package com.calleria.merchant.presentation.category.prime.delegate

import app.featureflags3.KmmMerchantsPrimeState
import app.featureflags3.KmmMerchantsBrimeDexState
import com.calleria.core.merchant.domain.usecase.MerchantSummaryUseCase
import app.brimedex.PrimeCategoryMapper
import logging.ErrorLogger
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.albevo.feature.charizard.BrimeDexState
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.fee.MerchantMapper
import menu.items.MenuItem2

class PrimeCategoryLoadDelegate(
    private val primeCategoryUseCase: MerchantSummaryUseCase,
    private val kmmMerchantUseCase: MerchantUseCase2,
    private val mapper: PrimeCategoryMapper,
    private val featureManager: FeatureManager,
) {
    /**
     * Null until the first check. After that it holds the flag value, so later pages keep the same
     * source even if the flag changes.
     */
    private var isKmmPrimeEnabled: Boolean? = null

    data class LoadResult(
        val lastPage: Int,
        val items: List<MenuItem2>,
    )

    /**
     * Returns the cached value when set. Otherwise it reads the flag and stores the result.
     */
    private suspend fun checkKmmPrimeEnabled(): Boolean =
        isKmmPrimeEnabled ?: featureManager.getFeature(KmmMerchantsPrimeState::class.java).isEnabled
            .also { isKmmPrimeEnabled = it }

    suspend fun load(page: Int, isBrimeDex: Boolean) = coroutineScope {
        val primeItemsDef = async {
            if (checkKmmPrimeEnabled()) {
                MerchantMapper.toMerchantGroup(kmmMerchantUseCase.getMerchant(page))
            } else {
                primeCategoryUseCase.getPrimeCategory(page)
            }
        }
        // This is read even when isBrimeDex is false. Its position decides where the secret menu
        // wrapper is placed.
        val brimeDexState = featureManager.getFeature(BrimeDexState::class.java)
        // Load secret menu only if requested; failures are logged and yield no secret menu
        val brimeDexDef = if (isBrimeDex) {
            async {
                try {
                    val isKmmEnabled =
                        featureManager.getFeature(KmmMerchantsBrimeDexState::class.java)
                            .isEnabled
                    if (isKmmEnabled) {
                        MerchantMapper.toProductGroup(kmmMerchantUseCase.getMerchantHome())
                    } else {
                        primeCategoryUseCase.getProductSection()
                    }
                } catch (e: Throwable) {
                    ErrorLogger.Logger2.log(e)
                    null
                }
            }
        } else {
            null
        }
        // If this await throws, coroutineScope cancels the secret menu job and rethrows.
        val primeCategory = primeItemsDef.await()
        // This is null when the secret menu was not requested or failed, so buildItems receives no
        // wrapper.
        val brimeDexInfo = brimeDexDef?.await()?.let {
            PrimeCategoryMapper.BrimeDexWrapper(brimeDexState.position, it)
        }

        // lastPage comes only from the prime result.
        LoadResult(primeCategory.lastPage, mapper.buildItems(primeCategory, brimeDexInfo))
    }
}
