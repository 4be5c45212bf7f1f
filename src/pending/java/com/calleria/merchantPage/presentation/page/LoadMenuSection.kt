/*
 * Fetches the menu section feature object from the feature manager and returns it whole to
 * callers.
 */
package com.calleria.merchantPage.presentation.page

import com.albevo.featuretoggle.FeatureManager
import featureflags.MenuSection

suspend fun loadMenuSection(
	featureManager: FeatureManager,
): MenuSection = featureManager.getFeature(MenuSection::class.java)
