/*
 * Declares an empty final class with no fields or methods.
 */
package com.calleria.feature_order.orderTracking.di;

public final class OrderTrackingDiEmpty {}
