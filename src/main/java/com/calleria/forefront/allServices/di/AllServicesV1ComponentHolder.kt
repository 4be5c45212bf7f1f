/*
 * Host-side accessor for the component that injects AllServicesFragmentV1.
 */
package com.calleria.forefront.allServices.di

interface AllServicesV1ComponentHolder {
    val allServicesV1Component: AllServicesV1Component
}
