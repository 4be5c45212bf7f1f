/*
 * Restates the deliveryComponent of DeliveryFlowComponentHolder with the type DeliveryComponent,
 * for hosts that supply it.
 */
package com.calleria.feature_delivery.di

interface DeliveryComponentProvider : DeliveryFlowComponentHolder {
    override val deliveryComponent: DeliveryComponent
}
