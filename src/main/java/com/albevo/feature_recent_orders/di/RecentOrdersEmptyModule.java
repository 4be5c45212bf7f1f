/*
 * Empty final class with no fields, methods or explicit constructor.
 */
package com.albevo.feature_recent_orders.di;

public final class RecentOrdersEmptyModule {
}
