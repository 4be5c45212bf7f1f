/*
 * Describes a component that is built from CountryDependencies by its Factory and then injects
 * SelectCountryFragment.
 */
package com.albevo.feature_country.di

import com.albevo.feature_country.presentation.SelectCountryFragment

interface CountryFragmentComponent {

    interface Factory {
        fun create(countryDependencies: CountryDependencies): CountryFragmentComponent
    }

    fun inject(countryFragment: SelectCountryFragment)
}
