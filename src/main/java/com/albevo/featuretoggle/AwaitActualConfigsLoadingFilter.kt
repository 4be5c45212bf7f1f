/*
 * Returns the passed loading flag unchanged; the function never actually suspends.
 */
package com.albevo.featuretoggle

internal suspend fun awaitActualConfigsLoadingFilter(isConfigsLoaded: Boolean) = isConfigsLoaded
