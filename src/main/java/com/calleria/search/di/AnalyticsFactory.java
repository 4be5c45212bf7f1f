/*
 * Supplies a SearchEventCreatorDelegate to the dependency graph by handing a Gson from the
 * injected provider to GeneralSearchModule.provideSearchEventCreator.
 */
package com.calleria.search.di;

import com.calleria.search.analytics.SearchEventCreatorDelegate;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class AnalyticsFactory implements Factory<SearchEventCreatorDelegate> {
    // Held as an object because provideSearchEventCreator is an instance method on it.
    private final GeneralSearchModule searchModule;

    private final Provider<Gson> gsonProvider;

    public AnalyticsFactory(GeneralSearchModule searchModule, Provider<Gson> gsonProvider) {
        this.searchModule = searchModule;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SearchEventCreatorDelegate get() {
        // Nothing is cached here: every call pulls a Gson from the provider and goes back to the
        // module.
        return provideSearchAnalytics(searchModule, gsonProvider.get());
    }

    public static AnalyticsFactory create(GeneralSearchModule searchModule, Provider<Gson> gsonProvider) {
        return new AnalyticsFactory(searchModule, gsonProvider);
    }

    // Static so code that already holds a module and a Gson can skip the factory object.
    public static SearchEventCreatorDelegate provideSearchAnalytics(GeneralSearchModule instance, Gson gson) {
        // The module must return non-null; Preconditions.checkNotNullFromProvides enforces this.
        return Preconditions.checkNotNullFromProvides(instance.provideSearchEventCreator(gson));
    }
}
