/*
 * Host activities implement this so AllServicesFragment can reach the component that injects it.
 */
package com.calleria.forefront.allServices.di

interface AllServicesScreenComponentHolder {
    val allServicesComponent: AllServicesComponent
}
