/*
 * Empty final class that declares no members or behaviour.
 */
package com.calleria.feature_delivery.location.di;

public final class DeliveryLocationHolder {
}
