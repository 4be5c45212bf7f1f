/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.albevo.feature_pre_order_preference.di;

public final class PreOrderPreferenceEmptyModule {
}
