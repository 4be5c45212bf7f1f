/*
 * Final class with no members; it carries no bindings or state.
 */
package com.albevo.feature_support.di;

public final class SupportEmptyModule {
}
