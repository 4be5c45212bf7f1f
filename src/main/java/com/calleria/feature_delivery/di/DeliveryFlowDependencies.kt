package com.calleria.feature_delivery.di

/** The host's lookup name for the dependencies DeliveryComponent is built from. */
typealias DeliveryFlowDependencies = DeliveryDependencies
