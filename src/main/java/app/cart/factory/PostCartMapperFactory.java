/*
 * Builds a PostCartMapper from a MenuDataMapper and a FeatureManager, both obtained through
 * injected providers. create() wraps the constructor. get() resolves both providers on every call
 * before passing them to the static providePostCartMapper(), so each call yields a new mapper.
 */
package app.cart.factory;

import com.calleria.core.merchant.mapper.MenuDataMapper;
import com.obnerel.albevo.core.cart.data.mapper.PostCartMapper;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

public final class PostCartMapperFactory implements Factory<PostCartMapper> {
    private final javax.inject.Provider<MenuDataMapper> menuDataMapperProvider;

    private final javax.inject.Provider<FeatureManager> featureToggleProvider;

    public PostCartMapperFactory(javax.inject.Provider<MenuDataMapper> menuDataMapperProvider,
                                 javax.inject.Provider<FeatureManager> featureToggleProvider) {
        this.menuDataMapperProvider = menuDataMapperProvider;
        this.featureToggleProvider = featureToggleProvider;
    }

    public static PostCartMapperFactory create(javax.inject.Provider<MenuDataMapper> menuDataMapperProvider,
                                               javax.inject.Provider<FeatureManager> featureToggleProvider) {
        return new PostCartMapperFactory(menuDataMapperProvider, featureToggleProvider);
    }

    public static PostCartMapper providePostCartMapper(MenuDataMapper menuDataMapper,
                                                       FeatureManager featureToggle) {
        return new PostCartMapper(menuDataMapper, featureToggle);
    }

    @Override
    public PostCartMapper get() {
        // Arguments follow the PostCartMapper constructor order, with the menu data mapper first
        // and the feature manager second. Because the two provider types differ, swapping them in
        // create() would not compile.
        return providePostCartMapper(menuDataMapperProvider.get(), featureToggleProvider.get());
    }
}
