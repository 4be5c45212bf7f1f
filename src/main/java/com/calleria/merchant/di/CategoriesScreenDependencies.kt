package com.calleria.merchant.di

/** The host's lookup name for the dependencies MerchantFragmentComponent is built from. */
typealias CategoriesScreenDependencies = MerchantComponentDependencies
