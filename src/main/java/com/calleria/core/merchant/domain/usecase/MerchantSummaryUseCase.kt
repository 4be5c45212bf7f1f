/*
 * Thin pass-through to the repository for a merchant's prime category and the product section,
 * adding no logic of its own.
 */
package com.calleria.core.merchant.domain.usecase

import app.fee.PrimeCategory
import app.AppUseCase
import app.fee.BrimeDex

class MerchantSummaryUseCase(private val merchantRepository: AppUseCase) {

  suspend fun getPrimeCategory(merchantId: Int): PrimeCategory {
    return merchantRepository.getPrimeCategory(merchantId)
  }

  suspend fun getProductSection(): BrimeDex = merchantRepository.getBrimeDex()
}
