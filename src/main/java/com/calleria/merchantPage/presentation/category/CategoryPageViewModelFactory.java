package com.calleria.merchantPage.presentation.category;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.CategoryLoadingUseCase;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import cart.CartController;
import javax.inject.Provider;

/**
 * Builds CategoryPageViewModel from a caller-supplied SavedStateHandle plus thirteen injected
 * dependencies held as providers.
 */
public final class CategoryPageViewModelFactory {

    private final Provider<com.calleria.core.merchant.domain.usecase.MerchantUseCase> merchantUseCaseProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    /**
     * The field names do not match their types here (this one holds a DeliveryFeeDialogBuilder);
     * go by the type when rewiring.
     */
    private final Provider<DeliveryFeeDialogBuilder> merchantRepositoryProvider;

    private final Provider<CartUseCase> cartUseCaseProvider;

    private final Provider<CartOperations> cartStateUseCaseProvider;

    private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private final Provider<CartController> storeProvider;

    /**
     * Holds a CheckAddToCombinedCartUseCase despite the name.
     */
    private final Provider<CheckAddToCombinedCartUseCase> favoritesUseCaseProvider;

    private final Provider<SubCategoriesMapper> subCategoriesMapperProvider;

    private final Provider<CategoryLoadingUseCase> categoryLoadingUseCaseProvider;

    /**
     * Holds a com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase despite the name.
     */
    private final Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> groupOrderUseCaseProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    private final Provider<NavigationEvents<CategoryNavEvent>> navigatorProvider;

    public CategoryPageViewModelFactory(
            Provider<com.calleria.core.merchant.domain.usecase.MerchantUseCase> merchantUseCaseProvider,
            Provider<AnalyticsSender> analyticsProvider,
            Provider<DeliveryFeeDialogBuilder> merchantRepositoryProvider,
            Provider<CartUseCase> cartUseCaseProvider,
            Provider<CartOperations> cartStateUseCaseProvider,
            Provider<CartPanelUseCase> cartPanelUseCaseProvider,
            Provider<CartController> storeProvider,
            Provider<CheckAddToCombinedCartUseCase> favoritesUseCaseProvider,
            Provider<SubCategoriesMapper> subCategoriesMapperProvider,
            Provider<CategoryLoadingUseCase> categoryLoadingUseCaseProvider,
            Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> groupOrderUseCaseProvider,
            Provider<FeatureManager> featureToggleProvider,
            Provider<NavigationEvents<CategoryNavEvent>> navigatorProvider) {
        this.merchantUseCaseProvider = merchantUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.merchantRepositoryProvider = merchantRepositoryProvider;
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.cartStateUseCaseProvider = cartStateUseCaseProvider;
        this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
        this.storeProvider = storeProvider;
        this.favoritesUseCaseProvider = favoritesUseCaseProvider;
        this.subCategoriesMapperProvider = subCategoriesMapperProvider;
        this.categoryLoadingUseCaseProvider = categoryLoadingUseCaseProvider;
        this.groupOrderUseCaseProvider = groupOrderUseCaseProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Each call invokes get() on every provider, so unscoped bindings give each new view model
     * fresh instances while scoped ones are shared.
     */
    public CategoryPageViewModel createViewModel(SavedStateHandle handle) {
        // Argument order must match newInstance exactly; several parameters differ only by name,
        // and a swap of two same-typed ones would still compile.
        return com.calleria.merchantPage.presentation.category.CategoryPageViewModelFactory.newInstance(
                handle,
                merchantUseCaseProvider.get(),
                analyticsProvider.get(),
                merchantRepositoryProvider.get(),
                cartUseCaseProvider.get(),
                cartStateUseCaseProvider.get(),
                cartPanelUseCaseProvider.get(),
                storeProvider.get(),
                favoritesUseCaseProvider.get(),
                subCategoriesMapperProvider.get(),
                categoryLoadingUseCaseProvider.get(),
                groupOrderUseCaseProvider.get(),
                featureToggleProvider.get(),
                navigatorProvider.get());
    }

    /**
     * Static entry used by generated component code; it only stores the providers and resolves
     * nothing until createViewModel runs.
     */
    public static com.calleria.merchantPage.presentation.category.CategoryPageViewModelFactory create(
            Provider<MerchantUseCase> merchantUseCaseProvider,
            Provider<AnalyticsSender> analyticsProvider,
            Provider<DeliveryFeeDialogBuilder> merchantRepositoryProvider,
            Provider<CartUseCase> cartUseCaseProvider,
            Provider<CartOperations> cartStateUseCaseProvider,
            Provider<CartPanelUseCase> cartPanelUseCaseProvider,
            Provider<CartController> storeProvider,
            Provider<CheckAddToCombinedCartUseCase> favoritesUseCaseProvider,
            Provider<SubCategoriesMapper> subCategoriesMapperProvider,
            Provider<CategoryLoadingUseCase> categoryLoadingUseCaseProvider,
            Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> groupOrderUseCaseProvider,
            Provider<FeatureManager> featureToggleProvider,
            Provider<NavigationEvents<CategoryNavEvent>> navigatorProvider) {
        return new com.calleria.merchantPage.presentation.category.CategoryPageViewModelFactory(
                merchantUseCaseProvider, analyticsProvider, merchantRepositoryProvider, cartUseCaseProvider,
                cartStateUseCaseProvider, cartPanelUseCaseProvider, storeProvider, favoritesUseCaseProvider,
                subCategoriesMapperProvider, categoryLoadingUseCaseProvider, groupOrderUseCaseProvider,
                featureToggleProvider, navigatorProvider);
    }

    /**
     * Direct construction path that skips the providers; parameter order mirrors the
     * CategoryPageViewModel constructor.
     */
    public static CategoryPageViewModel newInstance(SavedStateHandle handle,
                                                    MerchantUseCase merchantUseCase,
                                                    AnalyticsSender analyticsSender,
                                                    DeliveryFeeDialogBuilder merchantRepository,
                                                    CartUseCase cartUseCase,
                                                    CartOperations cartStateUseCase,
                                                    CartPanelUseCase cartPanelUseCase,
                                                    CartController store,
                                                    CheckAddToCombinedCartUseCase favoritesUseCase,
                                                    SubCategoriesMapper subCategoriesMapper,
                                                    CategoryLoadingUseCase categoryLoadingUseCase,
                                                    com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase groupOrderUseCase,
                                                    FeatureManager featureToggle,
                                                    NavigationEvents<CategoryNavEvent> navigator) {
        return new CategoryPageViewModel(handle, merchantUseCase, analyticsSender, merchantRepository,
                cartUseCase, cartStateUseCase, cartPanelUseCase, store, favoritesUseCase, subCategoriesMapper,
                categoryLoadingUseCase, groupOrderUseCase, featureToggle, navigator);
    }
}
