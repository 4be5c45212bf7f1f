package com.calleria.login.di

/**
 * The login screens look their dependencies up under this name; it is the app component's
 * [LoginDependencies].
 */
typealias LoginScreenDependencies = LoginDependencies
