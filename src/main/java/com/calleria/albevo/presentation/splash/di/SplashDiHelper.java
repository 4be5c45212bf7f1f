/*
 * Declares an empty final class with no fields or methods.
 */
package com.calleria.albevo.presentation.splash.di;

public final class SplashDiHelper {}
