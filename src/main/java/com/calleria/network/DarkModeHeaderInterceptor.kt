/*
 * Adds the Albevo-App-Dark-Mode-Active header to every outgoing request. The header is "true" only
 * when the device is in dark mode and the DarkModeState feature is enabled.
 */
package com.calleria.network

import android.content.Context
import com.calleria.utils.isDarkMode
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.DarkModeState
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DarkModeHeaderInterceptor(private val context: Context, private val featureManager: FeatureManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp thread while the flag is read, and && skips that read when
        // dark mode is off.
        val newRequest: Request = chain.request().newBuilder()
            .header("Albevo-App-Dark-Mode-Active", (context.isDarkMode() && runBlocking{featureManager.getFeature(DarkModeState::class.java).isEnabled()}).toString())
            .build()
        return chain.proceed(newRequest)
    }

}
