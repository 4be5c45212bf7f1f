package com.albevo.feature_post_order_preference.di

import dagger.Module

/**
 * The view model factory's module: the component builds MadeDecisionViewModelFactoryImpl itself.
 */
@Module
class PostOrderPreferenceViewModelFactoryModule
