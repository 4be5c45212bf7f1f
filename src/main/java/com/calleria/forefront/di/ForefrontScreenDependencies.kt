package com.calleria.forefront.di

/**
 * The forefront screens look their dependencies up under this name; it is the app component's
 * [ForefrontDependencies].
 */
typealias ForefrontScreenDependencies = ForefrontDependencies
