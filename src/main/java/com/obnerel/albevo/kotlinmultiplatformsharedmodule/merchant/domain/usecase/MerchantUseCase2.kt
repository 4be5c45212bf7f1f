package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase

/**
 * The shared module's merchant use case under the name its Koin module (factory<MerchantUseCase2>
 * builds MerchantUseCaseImpl), KMMUseCaseProvider and the merchant screens use.
 */
typealias MerchantUseCase2 = MerchantUseCase
