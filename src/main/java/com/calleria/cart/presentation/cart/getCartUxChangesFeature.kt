/*
 * Suspends to fetch the CartUxChangesState feature from the FeatureManager and returns it as is.
 */
package com.calleria.cart.presentation.cart

import com.albevo.feature.charizard.CartUxChangesState
import com.albevo.featuretoggle.FeatureManager

suspend fun getCartUxChangesFeature(featureManager: FeatureManager) =
  featureManager.getFeature(CartUxChangesState::class.java)
