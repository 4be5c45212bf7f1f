package com.calleria.merchantPage.di

import javax.inject.Scope

/** One instance per merchant page component (the screens of one merchant page activity). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
