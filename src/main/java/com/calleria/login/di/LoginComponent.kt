/*
 * Dagger component that injects the login and registration fragments, the code entry fragment and
 * the country code bottom sheet. No modules are installed, so every binding comes from the two
 * dependency interfaces passed to the factory.
 */
package com.calleria.login.di

import com.calleria.login.presentation.countryCode.CountryCodeBottomSheet
import com.calleria.login.presentation.enterCode.EnterCodeFragment
import com.calleria.login.presentation.login.LoginFragment
import com.calleria.login.presentation.registration.RegistrationFragment
import dagger.Component
import corelocation.CoreLocationDependencies

@Component(dependencies = [LoginDependencies::class, CoreLocationDependencies::class])
interface LoginComponent {
    fun inject(fragment: RegistrationFragment)
    fun inject(fragment: EnterCodeFragment)
    fun inject(bottomSheet: CountryCodeBottomSheet)
    fun inject(fragment: LoginFragment)

    @Component.Factory
    interface Factory {
        // Both dependency objects must be supplied, and inject must run on each screen before its
        // injected fields are read.
        fun create(
            deps: LoginDependencies,
            deps2: CoreLocationDependencies
        ) : LoginComponent
    }
}
