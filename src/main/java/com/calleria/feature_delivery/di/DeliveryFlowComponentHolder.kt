package com.calleria.feature_delivery.di

/**
 * Implemented by the activity hosting the delivery flow; its screens inject themselves from the
 * one component it holds.
 */
interface DeliveryFlowComponentHolder {
    val deliveryComponent: DeliveryComponent

    val deliveryFlowComponent: DeliveryComponent
        get() = deliveryComponent
}
