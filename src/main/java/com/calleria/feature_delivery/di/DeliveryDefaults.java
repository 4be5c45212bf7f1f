/*
 * Declares an empty final class with no fields or methods.
 */
package com.calleria.feature_delivery.di;

public final class DeliveryDefaults {}
