/*
 * Declares an empty final class, with no fields, methods or explicit constructor.
 */
package com.albevo.order_rate.di;

public final class OrderRateDi {
}
