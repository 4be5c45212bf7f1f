/*
 * Dagger component for the splash screens: its factory takes a SplashScreenDependencies instance,
 * whose exposed values feed field injection into SplashFragment and SelectLanguageDialog.
 */
package com.calleria.albevo.presentation.splash.di

import com.calleria.albevo.presentation.selectLanguage.SelectLanguageDialog
import com.calleria.albevo.presentation.splash.presentation.SplashFragment
import dagger.Component

@Component( dependencies = [SplashScreenDependencies::class])
interface SplashComponent {
    fun inject(fragment: SplashFragment)
    fun inject(fragment: SelectLanguageDialog)

    @Component.Factory
    interface Factory {
        fun create(splashScreenDependencies: SplashScreenDependencies): SplashComponent
    }
}
