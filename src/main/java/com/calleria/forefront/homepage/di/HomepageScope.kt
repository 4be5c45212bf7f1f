package com.calleria.forefront.homepage.di

import javax.inject.Scope

/** One instance per HomepageComponent (the homepage screens of one ForefrontActivity). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HomepageScope
