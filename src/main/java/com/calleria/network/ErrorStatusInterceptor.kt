/*
 * Passes each response through unchanged. When the ToggleStateBeta feature is enabled and the
 * server answers 401, it first clears the stored user data.
 */
package com.calleria.network

import com.calleria.store.UserStore
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.ToggleStateBeta
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class ErrorStatusInterceptor(private val featureManager: FeatureManager, private val userStore: UserStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val res = chain.proceed(chain.request())
        // The flag is read only after the request completes, and runBlocking holds the OkHttp
        // thread while it is read.
        if (runBlocking { featureManager.getFeature(ToggleStateBeta::class.java) }.isEnabled) {
            // When we get 401
            if (res.code == 401) {
                userStore.resetUserData()
            }
        }

        return res
    }

}
