/*
 * Possible splash screen states: idle, loading or failed, none carrying data.
 */
package com.calleria.albevo.presentation.splash.presentation

sealed class SplashState {
    object Idle : SplashState()
    object Loading : SplashState()
    object Failed : SplashState()
}
