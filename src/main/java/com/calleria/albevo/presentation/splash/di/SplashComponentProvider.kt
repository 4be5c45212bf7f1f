/*
 * Lets splash screens fetch the shared SplashComponent from their host.
 */
package com.calleria.albevo.presentation.splash.di

interface SplashComponentProvider {
    fun getComponent(): SplashComponent
}
