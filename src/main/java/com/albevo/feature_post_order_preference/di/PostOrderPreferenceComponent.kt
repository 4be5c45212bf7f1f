/*
 * Dagger component that builds this feature's graph from host-supplied dependencies and two
 * modules, then injects the made-decision bottom sheet.
 */
package com.albevo.feature_post_order_preference.di

import com.albevo.feature_post_order_preference.presentation.MadeDecisionBottomSheetFragment
import dagger.Component

@Component(
    dependencies = [PostOrderPreferenceDependencies::class],
    modules = [
        PostOrderPreferenceModule::class,
        PostOrderPreferenceViewModelFactoryModule::class,
    ],
)
interface PostOrderPreferenceComponent {

    fun inject(fragment: MadeDecisionBottomSheetFragment)

    @Component.Factory
    interface Factory {
        // The dependencies object must come from the host; the fragment looks it up before calling
        // this.
        fun create(injectedDependencies: PostOrderPreferenceDependencies): PostOrderPreferenceComponent
    }
}
