/*
 * Holds nothing: an empty final class with no declared members.
 */
package com.albevo.feature_recent_orders.di;

public final class RecentOrdersModule {
}
