/*
 * Supplies the NavigationEvents<SearchEvent> navigator for injection by calling
 * provideGeneralSearchNavigator on a held GeneralSearchModule.
 */
package com.calleria.search.di;

import com.calleria.search.presentation.generalSearch.SearchEvent;
import com.calleria.utils.navigation.NavigationEvents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class NavigatorFactory implements Factory<NavigationEvents<SearchEvent>> {
    // Kept as an object, with no Provider, since the navigator needs only the module instance.
    private final GeneralSearchModule searchModule;

    public NavigatorFactory(GeneralSearchModule searchModule) {
        this.searchModule = searchModule;
    }

    @Override
    public NavigationEvents<SearchEvent> get() {
        // Each call asks the module again; whether the same navigator comes back depends on the
        // module.
        return provideNavigator(searchModule);
    }

    public static NavigatorFactory create(GeneralSearchModule searchModule) {
        return new NavigatorFactory(searchModule);
    }

    public static NavigationEvents<SearchEvent> provideNavigator(GeneralSearchModule instance) {
        // Preconditions.checkNotNullFromProvides rejects a null navigator from the module.
        return Preconditions.checkNotNullFromProvides(instance.provideGeneralSearchNavigator());
    }
}
