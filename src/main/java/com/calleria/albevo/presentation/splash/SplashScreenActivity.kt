/*
 * Hosts the splash flow and owns the Dagger graph its screens use: it installs the system splash
 * screen, inflates its layout, and hands out a single SplashComponent through
 * SplashComponentProvider, built on first request from dependencies looked up for this activity.
 */
package com.calleria.albevo.presentation.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.calleria.albevo.R
import com.calleria.albevo.presentation.splash.di.DaggerSplashComponent
import com.calleria.albevo.presentation.splash.di.SplashComponent
import com.calleria.albevo.presentation.splash.di.SplashComponentProvider
import com.calleria.albevo.presentation.splash.di.SplashScreenDependencies
import com.calleria.utils.ComponentDependencyLookup

class SplashScreenActivity : AppCompatActivity(), SplashComponentProvider {
    private val splashComponent: Lazy<SplashComponent> = lazy {
        val dependencies = ComponentDependencyLookup.findDependencies(this)[SplashScreenDependencies::class.java] as SplashScreenDependencies
        DaggerSplashComponent.factory()
            .create(dependencies)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
    }

    override fun getComponent() = splashComponent.value
}
