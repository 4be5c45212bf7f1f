/*
 * Declares an empty final class with no fields or methods.
 */
package com.albevo.feature_order_history.di;

public final class OrderHistoryDiMarker {

}
