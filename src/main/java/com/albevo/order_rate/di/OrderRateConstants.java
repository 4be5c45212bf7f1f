/*
 * Declares an empty final class with no fields or methods.
 */
package com.albevo.order_rate.di;

public final class OrderRateConstants {
}
