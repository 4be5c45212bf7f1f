package com.calleria.merchant.di

import javax.inject.Scope

/** One instance per MerchantFragmentComponent (the category screens of one host activity). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MerchantScope
