/*
 * Builds a CartEstimationMapper from a FeatureManager and a GroupOrderMemberMapper, each supplied
 * through its own provider. get() resolves both providers at call time and passes them to the
 * static provideCartEstimationMapper(), so each call yields a new mapper built from whatever
 * instances the providers return then.
 */
package app.cart.factory;

import com.obnerel.albevo.core.cart.data.mapper.CartEstimationMapper;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

public final class CartEstimationMapperFactory implements Factory<CartEstimationMapper> {
    private final javax.inject.Provider<FeatureManager> featureToggleProvider;

    private final javax.inject.Provider<GroupOrderMemberMapper> postMapperProvider;

    public CartEstimationMapperFactory(javax.inject.Provider<FeatureManager> featureToggleProvider,
                                       javax.inject.Provider<GroupOrderMemberMapper> postMapperProvider) {
        this.featureToggleProvider = featureToggleProvider;
        this.postMapperProvider = postMapperProvider;
    }

    public static CartEstimationMapperFactory create(javax.inject.Provider<FeatureManager> featureToggleProvider,
                                                     javax.inject.Provider<GroupOrderMemberMapper> postMapperProvider) {
        return new CartEstimationMapperFactory(featureToggleProvider, postMapperProvider);
    }

    /**
     * Works without a factory instance, and get() routes through it, so both paths build the
     * mapper the same way.
     */
    public static CartEstimationMapper provideCartEstimationMapper(FeatureManager featureToggle,
                                                                   GroupOrderMemberMapper postMapper) {
        return new CartEstimationMapper(featureToggle, postMapper);
    }

    @Override
    public CartEstimationMapper get() {
        // The feature manager is fetched before the member mapper, matching the parameter order of
        // provideCartEstimationMapper.
        return provideCartEstimationMapper(featureToggleProvider.get(), postMapperProvider.get());
    }
}
