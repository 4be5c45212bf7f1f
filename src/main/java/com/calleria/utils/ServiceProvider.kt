package com.calleria.utils

interface ServiceProvider {
    /**
     * Service instances are keyed by class.
     */
    val services: Map<Class<Any>, Any>
}
