/*
 * Wraps PostOrderPreferenceModule.provideNavigation as a Factory. Each get() calls the module
 * again, and the static provideNavigator throws NullPointerException if the module returns null.
 */
package com.albevo.feature_post_order_preference.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_post_order_preference.presentation.MadeDecisionNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavigatorFactory implements Factory<NavigationEvents<MadeDecisionNavigation>> {
    private final PostOrderPreferenceModule module;

    public ProvideNavigatorFactory(PostOrderPreferenceModule module) {
        this.module = module;
    }

    @Override
    public NavigationEvents<MadeDecisionNavigation> get() {
        // Does no caching itself; the post-order component wraps this factory in DoubleCheck so
        // that one instance is shared.
        return provideNavigator(module);
    }

    public static ProvideNavigatorFactory create(PostOrderPreferenceModule module) {
        return new ProvideNavigatorFactory(module);
    }

    public static NavigationEvents<MadeDecisionNavigation> provideNavigator(PostOrderPreferenceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavigation());
    }
}
