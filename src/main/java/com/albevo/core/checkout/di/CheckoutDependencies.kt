package com.albevo.core.checkout.di

import com.calleria.store.UserStore
import com.calleria.wallet.data.ResultHolder
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.featuretoggle.FeatureManager
import app.wallet.repository.WalletRepository
import payment3.PaymentTypeService
import app.creditcard2.AppSettings

/**
 * Everything the checkout component needs from the host app. getWalletDataSource
 * returns a ResultHolder, while the WalletRepository comes from getWalletSource.
 */
interface CheckoutDependencies {
    val paymentTypeService: PaymentTypeService

    val coreComponent: AppSettings

    fun getWalletDataSource() : ResultHolder

    fun getWalletSource(): WalletRepository

    val analytics: AnalyticsSender

    val featureToggles: FeatureManager

    val store: UserStore

    val googlePayClient: GooglePayClient
}
