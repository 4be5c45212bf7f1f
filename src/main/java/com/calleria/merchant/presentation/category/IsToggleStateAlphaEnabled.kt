/*
 * Fetches the ToggleStateAlpha feature and returns its isEnabled value, with the type inferred.
 */
package com.calleria.merchant.presentation.category

import app.featureflags3.ToggleStateAlpha
import com.albevo.featuretoggle.FeatureManager

suspend fun isToggleStateAlphaEnabled(manager: FeatureManager) =
    manager.getFeature(ToggleStateAlpha::class.java).isEnabled
