/*
 * Exposes the FeatureManager; its Factory builds the component from a Context and a Gson, by
 * default a new one.
 */
package app.di.featuremanager

import android.content.Context
import com.google.gson.Gson
import com.albevo.featuretoggle.FeatureManager

interface FeatureManagerComponent {
    fun featureManager(): FeatureManager

    interface Factory {
        fun create(
            context: Context,
            gson: Gson = Gson()
        ): FeatureManagerComponent
    }
}
