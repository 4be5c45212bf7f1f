package com.calleria.utils

interface ServiceProvider {
    /**
     * Each screen's dependencies keyed by their interface class; the app component fills the map.
     */
    val dependencies: Map<Class<Any>, Any>
}
