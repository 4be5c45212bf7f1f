/*
 * Declares an empty final class with no declared fields, constructors or methods.
 */
package com.albevo.feature_merchants_map.di;

public final class EvviNoComponentHolder {
}
