/*
 * Lists what the host app must provide to the component: the product replacement gateway,
 * analytics and string lookups.
 */
package com.albevo.feature_pre_order_preference.di

import com.albevo.analytics.AnalyticsSender
import app.replacement.ProductReplacementGateway
import strings.StringProvider

interface PreOrderPreferenceDependencies {
    fun getUseCase(): ProductReplacementGateway

    val analytics: AnalyticsSender

    val stringProvider: StringProvider
}
