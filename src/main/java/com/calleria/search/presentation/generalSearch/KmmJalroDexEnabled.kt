/*
 * Suspends while reading the KmmJalroDexValue feature from the manager and returns whether it is
 * enabled.
 */
package com.calleria.search.presentation.generalSearch

import app.featureflags3.KmmJalroDexValue
import com.albevo.featuretoggle.FeatureManager

suspend fun isKmmJalroDexEnabled(manager: FeatureManager): Boolean =
    manager.getFeature(KmmJalroDexValue::class.java).isEnabled()
