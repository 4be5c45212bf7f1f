/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.albevo.feature_country.di;

public final class CountryFeatureModule {

}
