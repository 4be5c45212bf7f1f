/*
 * Declares an empty final class that has no members of its own.
 */
package com.albevo.feature_country.di;

public final class CountryFeatureQualifiers {
}
