/*
 * Declares an empty final class with no fields or methods.
 */
package com.albevo.feature_group_order.di;

public final class GroupOrderModule {
}
