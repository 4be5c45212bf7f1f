package com.calleria.locationAdd.di

/**
 * The location-add screens' dependencies go by three names in the code: the app component extends
 * LocationAddDependencies and the screens look up LocationAddScreenDependencies; both are the
 * AppDependencies that LocationComponent is built from.
 */
typealias LocationAddDependencies = AppDependencies
typealias LocationAddScreenDependencies = AppDependencies
