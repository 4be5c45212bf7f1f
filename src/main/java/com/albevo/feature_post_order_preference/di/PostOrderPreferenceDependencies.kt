/*
 * Services the host must provide to this feature: a replacement gateway and an analytics sender.
 */
package com.albevo.feature_post_order_preference.di

import com.albevo.analytics.AnalyticsSender
import app.replacement.ProductReplacementGateway

interface PostOrderPreferenceDependencies {
    val navigationProvider: ProductReplacementGateway
    val analytics2: AnalyticsSender
}
