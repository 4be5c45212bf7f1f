/*
 * Supplies one shared composable lambda that shows GuestOnboardingContent, using local state
 * seeded from initialGuestOnboardingValue and the default callback.
 */
package com.albevo.feature_group_order.presentation.guestOnboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal object ComposableSingletonsGuestOnboardingContentKt {

    /**
     * remember keeps this state across recompositions, so updates survive while the lambda stays
     * in composition.
     */
    private val guestOnboardingContentLambda: @Composable () -> Unit = {
        val mutableState = remember { mutableStateOf(initialGuestOnboardingValue()) }
        GuestOnboardingContent(mutableState, defaultGuestOnboardingCallback())
    }

    fun getGuestOnboardingContentLambda(): @Composable () -> Unit {
        return guestOnboardingContentLambda
    }
}
