/*
 * Looks up DualBooleanValue by class and reduces it to its isEnabled() result, so callers only
 * ever see a Boolean.
 */
package com.calleria.forefront.homepage.presentation

import app.featureflags3.DualBooleanValue
import com.albevo.featuretoggle.FeatureManager

internal suspend fun isNewOptionalUserAttributesEnabled(
    featureManager: FeatureManager
): Boolean = featureManager.getFeature(
    DualBooleanValue::class.java
).isEnabled()
