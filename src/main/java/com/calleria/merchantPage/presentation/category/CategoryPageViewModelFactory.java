/*
 * Builds CategoryPageViewModel instances from thirteen injected providers plus a SavedStateHandle
 * supplied on each call. The static create method wraps the providers in a new factory,
 * createViewModel resolves every provider and passes the results with the handle to newInstance,
 * and newInstance calls the view model constructor. Because the handle is a method argument rather
 * than a field, one factory can serve many view models, each with its own saved state.
 * CategoryPresenterFactory reaches createViewModel through the CategoryPageCallbacks interface.
 */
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

public final class CategoryPageViewModelFactory {

    /**
     * Two different MerchantUseCase types are injected, and the simple names clash, so this field
     * and kmpMerchantUseCaseProvider are told apart only by their fully qualified package names.
     */
    private final Provider<com.calleria.core.merchant.domain.usecase.MerchantUseCase> merchantUseCaseProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    private final Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

    private final Provider<CartUseCase> cartUseCaseProvider;

    private final Provider<CartOperations> cartOperationsProvider;

    private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private final Provider<CartController> cartControllerProvider;

    private final Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

    private final Provider<SubCategoriesMapper> subCategoriesMapperProvider;

    private final Provider<CategoryLoadingUseCase> categoryLoadingUseCaseProvider;

    /**
     * Resolves to the second MerchantUseCase type, from the shared-module package; its value
     * becomes the twelfth argument of newInstance, right after the category loading use case.
     */
    private final Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmpMerchantUseCaseProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    /**
     * Supplies the navigation event channel typed to CategoryNavEvent; its value is the last of
     * the fourteen values handed to the view model.
     */
    private final Provider<NavigationEvents<CategoryNavEvent>> navigatorProvider;

    /**
     * Only stores the providers and resolves none of them, so building the factory creates no
     * dependencies and a binding that fails only fails later, inside createViewModel.
     */
    public CategoryPageViewModelFactory(
            Provider<com.calleria.core.merchant.domain.usecase.MerchantUseCase> merchantUseCaseProvider,
            Provider<AnalyticsSender> analyticsProvider,
            Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
            Provider<CartUseCase> cartUseCaseProvider,
            Provider<CartOperations> cartOperationsProvider,
            Provider<CartPanelUseCase> cartPanelUseCaseProvider,
            Provider<CartController> cartControllerProvider,
            Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
            Provider<SubCategoriesMapper> subCategoriesMapperProvider,
            Provider<CategoryLoadingUseCase> categoryLoadingUseCaseProvider,
            Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmpMerchantUseCaseProvider,
            Provider<FeatureManager> featureToggleProvider,
            Provider<NavigationEvents<CategoryNavEvent>> navigatorProvider) {
        this.merchantUseCaseProvider = merchantUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.deliveryFeeDialogBuilderProvider = deliveryFeeDialogBuilderProvider;
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.cartOperationsProvider = cartOperationsProvider;
        this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
        this.cartControllerProvider = cartControllerProvider;
        this.checkAddToCombinedCartUseCaseProvider = checkAddToCombinedCartUseCaseProvider;
        this.subCategoriesMapperProvider = subCategoriesMapperProvider;
        this.categoryLoadingUseCaseProvider = categoryLoadingUseCaseProvider;
        this.kmpMerchantUseCaseProvider = kmpMerchantUseCaseProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Calls get() exactly once on each of the thirteen providers per call, so two calls yield two
     * view models, and whether those share dependencies depends only on how each provider is
     * bound. If any get() throws, the exception propagates and no view model is built.
     */
    public CategoryPageViewModel createViewModel(SavedStateHandle handle) {
        // Java evaluates these arguments left to right, so the providers resolve in the listed
        // order, from merchantUseCaseProvider to navigatorProvider; the handle goes through as the
        // first argument.
        return com.calleria.merchantPage.presentation.category.CategoryPageViewModelFactory.newInstance(
                handle,
                merchantUseCaseProvider.get(),
                analyticsProvider.get(),
                deliveryFeeDialogBuilderProvider.get(),
                cartUseCaseProvider.get(),
                cartOperationsProvider.get(),
                cartPanelUseCaseProvider.get(),
                cartControllerProvider.get(),
                checkAddToCombinedCartUseCaseProvider.get(),
                subCategoriesMapperProvider.get(),
                categoryLoadingUseCaseProvider.get(),
                kmpMerchantUseCaseProvider.get(),
                featureToggleProvider.get(),
                navigatorProvider.get());
    }

    /**
     * Static entry point that bundles the thirteen providers into a new factory. The parameters
     * follow the constructor's order, and the bare MerchantUseCase here is the imported core type,
     * matching the first field.
     */
    public static com.calleria.merchantPage.presentation.category.CategoryPageViewModelFactory create(
            Provider<MerchantUseCase> merchantUseCaseProvider,
            Provider<AnalyticsSender> analyticsProvider,
            Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
            Provider<CartUseCase> cartUseCaseProvider,
            Provider<CartOperations> cartOperationsProvider,
            Provider<CartPanelUseCase> cartPanelUseCaseProvider,
            Provider<CartController> cartControllerProvider,
            Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
            Provider<SubCategoriesMapper> subCategoriesMapperProvider,
            Provider<CategoryLoadingUseCase> categoryLoadingUseCaseProvider,
            Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmpMerchantUseCaseProvider,
            Provider<FeatureManager> featureToggleProvider,
            Provider<NavigationEvents<CategoryNavEvent>> navigatorProvider) {
        // Returns a new factory on every call; nothing is cached between calls.
        return new com.calleria.merchantPage.presentation.category.CategoryPageViewModelFactory(
                merchantUseCaseProvider, analyticsProvider, deliveryFeeDialogBuilderProvider, cartUseCaseProvider,
                cartOperationsProvider, cartPanelUseCaseProvider, cartControllerProvider, checkAddToCombinedCartUseCaseProvider,
                subCategoriesMapperProvider, categoryLoadingUseCaseProvider, kmpMerchantUseCaseProvider,
                featureToggleProvider, navigatorProvider);
    }

    /**
     * Builds the view model from values that are already resolved, so a caller holding instances
     * rather than providers can use it directly; createViewModel calls it after resolving its
     * providers.
     */
    public static CategoryPageViewModel newInstance(SavedStateHandle handle,
                                                    MerchantUseCase merchantUseCase,
                                                    AnalyticsSender analyticsSender,
                                                    DeliveryFeeDialogBuilder deliveryFeeDialogBuilder,
                                                    CartUseCase cartUseCase,
                                                    CartOperations cartOperations,
                                                    CartPanelUseCase cartPanelUseCase,
                                                    CartController cartController,
                                                    CheckAddToCombinedCartUseCase checkAddToCombinedCartUseCase,
                                                    SubCategoriesMapper subCategoriesMapper,
                                                    CategoryLoadingUseCase categoryLoadingUseCase,
                                                    com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase kmpMerchantUseCase,
                                                    FeatureManager featureToggle,
                                                    NavigationEvents<CategoryNavEvent> navigator) {
        // Arguments are positional and must follow the view model constructor's parameter order;
        // each call constructs a fresh CategoryPageViewModel.
        return new CategoryPageViewModel(handle, merchantUseCase, analyticsSender, deliveryFeeDialogBuilder,
                cartUseCase, cartOperations, cartPanelUseCase, cartController, checkAddToCombinedCartUseCase, subCategoriesMapper,
                categoryLoadingUseCase, kmpMerchantUseCase, featureToggle, navigator);
    }
}
