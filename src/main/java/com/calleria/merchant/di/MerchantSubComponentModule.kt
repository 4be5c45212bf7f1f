package com.calleria.merchant.di

import dagger.Module

/**
 * Listed by MerchantFragmentComponent beside its filter and navigation modules; it binds nothing
 * of its own (every other binding comes from MerchantComponentDependencies).
 */
@Module
abstract class MerchantSubComponentModule
