/*
 * Dependencies the feature takes from outside: only the Retrofit provider.
 */
package com.albevo.missing_product_feedback.di

import com.calleria.network.RetrofitProvider

interface MissingProductDependencies {
    val retrofitProvider: RetrofitProvider
}
