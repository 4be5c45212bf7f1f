package app.cart.factory;

import com.obnerel.albevo.core.cart.data.mapper.CartEstimationMapper;
import com.albevo.featuretoggle.FeatureManager;

import app.di3.Factory;

/**
 * Combines the feature manager and the group order member mapper into a CartEstimationMapper; both
 * providers are read on every get(), so each result gets the instances current at that time.
 */
public final class CartEstimationMapperFactory implements Factory<CartEstimationMapper> {
    private final ji.a_2<FeatureManager> featureToggleProvider;

    private final ji.a_2<GroupOrderMemberMapper> postMapperProvider;

    public CartEstimationMapperFactory(ji.a_2<FeatureManager> featureToggleProvider,
                                       ji.a_2<GroupOrderMemberMapper> postMapperProvider) {
        this.featureToggleProvider = featureToggleProvider;
        this.postMapperProvider = postMapperProvider;
    }

    public static CartEstimationMapperFactory create(ji.a_2<FeatureManager> featureToggleProvider,
                                                     ji.a_2<GroupOrderMemberMapper> postMapperProvider) {
        return new CartEstimationMapperFactory(featureToggleProvider, postMapperProvider);
    }

    /**
     * Constructor argument order is toggle then mapper; swapping the parameters would not compile,
     * since the types differ.
     */
    public static CartEstimationMapper provideCartEstimationMapper(FeatureManager featureToggle,
                                                                   GroupOrderMemberMapper postMapper) {
        // No null checks; whatever the providers return goes into the mapper.
        return new CartEstimationMapper(featureToggle, postMapper);
    }

    @Override
    public CartEstimationMapper get() {
        return provideCartEstimationMapper(featureToggleProvider.get(), postMapperProvider.get());
    }
}
