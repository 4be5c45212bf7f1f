/*
 * Inline suspending shortcut that returns the PostOrderPreferenceFlagState feature itself, not an
 * enabled check.
 */
package com.albevo.feature.charizard

import app.featureflags4.PostOrderPreferenceFlagState
import com.albevo.featuretoggle.FeatureManager

suspend inline fun FeatureManager.getPostOrderPreferenceFlag() =
  getFeature(PostOrderPreferenceFlagState::class.java)
