/*
 * The table is built once, when a registry is constructed, and its entries keep the order listed
 * because mapOf preserves insertion order. Since the value class is the map key, each class can
 * stand for one remote key only: generic-looking classes such as ToggleState, ToggleStateAlpha,
 * ToggleStateBeta, ToggleStateGamma, ToggleStateDelta, DualBooleanValue, PlainFlagValue and
 * FlagWithCodeState each appear once, and a repeated class would keep only its last pair. The keys
 * android_search_subcategory, android_up_sell_in_product_page and
 * android_search_category_path_or_tree_filters are also the keys under which DefaultAbTestRegistry
 * files its A/B tests.
 */
package app.featureflags2

import app.featureflags3.AddressFormsPhoneNumberConfigMapper
import app.featureflags3.AddressFormsPhoneNumberLengthRange
import app.featureflags3.AllServicesPageRevampMapper
import app.featureflags3.AllServicesPageRevampValue
import app.featureflags3.BranchSwappingMapper
import app.featureflags3.BranchSwappingValue
import app.featureflags3.CartCutleryOptionsMapper
import app.featureflags3.CartCutleryOptionsValue
import app.featureflags3.CharityOnCheckoutMapper
import app.featureflags3.CharityOnCheckoutValue
import app.featureflags3.CheckLocationBeforeOrderMapper
import app.featureflags3.CheckLocationBeforeOrderValue
import app.featureflags3.CheckoutPreorderTipsFlagMapper
import app.featureflags3.CheckoutPreorderTipsState
import app.featureflags3.CollectIdsInFirebaseFlagMapper
import app.featureflags3.CollectIdsInFirebaseState
import app.featureflags3.CommerceMerchantOrderReceivingOptionsFlagMapper
import app.featureflags3.CommerceMerchantOrderReceivingOptionsState
import app.featureflags3.CommerceMerchantReviewsFlagMapper
import app.featureflags3.CommerceMerchantReviewsState
import app.featureflags3.CreateOrderAfterPaymentFlagMapper
import app.featureflags3.CreateOrderAfterPaymentState
import app.featureflags3.DarkModeFlagMapper
import app.featureflags3.DarkModeState
import app.featureflags3.DealsAndMapFlagMapper
import app.featureflags3.DealsAndMapState
import app.featureflags3.TaldeTecImprovementsFeatureFlagMapper
import app.featureflags3.TaldeTecImprovementsState
import app.featureflags3.TaldeTecMapFeatureFlagMapper
import app.featureflags3.TaldeTecMapState
import app.featureflags3.TaldeTecOrderFlowFeatureFlagMapper
import app.featureflags3.TaldeTecOrderFlowState
import app.featureflags3.DualBooleanValue
import app.featureflags3.FavoriteSubscriptionMapper
import app.featureflags3.FavoriteSubscriptionState
import app.featureflags3.FavoritesFeatureMapper
import app.featureflags3.FavoritesFeatureState
import app.featureflags3.FixGeneralSearchScreenCrashMapper
import app.featureflags3.FixGeneralSearchScreenCrashState
import app.featureflags3.FixMainScreenRestoreSelectedTabMapper
import app.featureflags3.FixMainScreenRestoreSelectedTabState
import app.featureflags3.FlagWithCodeState
import app.featureflags3.FlexibleInAppUpdateMapper
import app.featureflags3.FlexibleInAppUpdateState
import app.featureflags3.Geofencing2FlagMapper
import app.featureflags3.ToggleState
import app.featureflags3.GooglePayDeliveryOrderFlowMapper
import app.featureflags3.GooglePayDeliveryOrderFlowState
import app.featureflags3.GooglePayMainOrderFlowMapper
import app.featureflags3.GooglePayMainOrderFlowState
import app.featureflags3.GooglePaySelsaNiaFlowMapper
import app.featureflags3.GooglePaySelsaNiaFlowState
import app.featureflags3.GooglePayWalletTopUpFlowMapper
import app.featureflags3.GooglePayWalletTopUpFlowState
import app.featureflags3.GroupOrderMapper
import app.featureflags3.GroupOrderState
import app.featureflags3.HomePageNavigationRefactoringMapper
import app.featureflags3.HomePageNavigationRefactoringValue
import app.featureflags3.HomepageSuperAppNavigationMapper
import app.featureflags3.HomepageSuperAppNavigationValue
import app.featureflags3.HomepageTopNavigationMapper
import app.featureflags3.HomepageTopNavigationValue
import app.featureflags3.HuaweiReCaptchaMapper
import app.featureflags3.HuaweiReCaptchaValue
import app.featureflags3.ImmediateInAppUpdateMapper
import app.featureflags3.ImmediateInAppUpdateValue
import app.featureflags3.InternationalSignUpFlagMapper
import app.featureflags3.InternationalSignUpState
import app.featureflags3.KmmGetProductRecommendationsFlagMapper
import app.featureflags3.KmmGetProductRecommendationsState
import app.featureflags3.KmmMerchantBranchNearestFlagMapper
import app.featureflags3.KmmMerchantBranchNearestState
import app.featureflags3.KmmMerchantFavoriteFeatureFlagMapper
import app.featureflags3.KmmMerchantFavoriteState
import app.featureflags3.KmmMerchantProductRecommendedFeatureFlagMapper
import app.featureflags3.KmmMerchantProductRecommendedState
import app.featureflags3.KmmMerchantProductsFeatureFlagMapper
import app.featureflags3.KmmMerchantProductsState
import app.featureflags3.KmmMerchantProductsMainCategoryFeatureFlagMapper
import app.featureflags3.KmmMerchantProductsMainCategoryState
import app.featureflags3.KmmMerchantProductsPopularCategoryMapper
import app.featureflags3.KmmMerchantProductsPopularCategoryState
import app.featureflags3.KmmMerchantProductsPromotionalCategoryMapper
import app.featureflags3.KmmMerchantProductsPromotionalCategoryState
import app.featureflags3.KmmMerchantsPopularMapper
import app.featureflags3.KmmMerchantsPopularState
import app.featureflags3.KmmMerchantsPrimeMapper
import app.featureflags3.KmmMerchantsPrimeState
import app.featureflags3.KmmMerchantsBrimeDexMapper
import app.featureflags3.KmmMerchantsBrimeDexState
import app.featureflags3.KmmOngoingOrderMapper
import app.featureflags3.KmmOngoingOrderState
import app.featureflags3.KmmOrderAddDeleteMapper
import app.featureflags3.KmmOrderAddDeleteState
import app.featureflags3.KmmOrderCancelMapper
import app.featureflags3.KmmOrderCancelState
import app.featureflags3.KmmOrderDetailsMapper
import app.featureflags3.KmmOrderDetailsState
import app.featureflags3.KmmOrderInformationMapper
import app.featureflags3.KmmOrderInformationState
import app.featureflags3.KmmOrderListMapper
import app.featureflags3.KmmOrderListState
import app.featureflags3.KmmOrderNearMapper
import app.featureflags3.KmmOrderNearValue
import app.featureflags3.KmmOrderWelviZaMapper
import app.featureflags3.KmmOrderWelviZaValue
import app.featureflags3.KmmOrdersHistoryMapper
import app.featureflags3.KmmOrdersHistoryValue
import app.featureflags3.KmmJalroDexMapper
import app.featureflags3.KmmJalroDexValue
import app.featureflags3.KmmSupportOrdersMapper
import app.featureflags3.KmmSupportOrdersValue
import app.featureflags3.KmmTrendingMerchantFlagMapper
import app.featureflags3.KmmTrendingMerchantState
import app.featureflags3.KmpMerchantGetMerchantDetailsFlagMapper
import app.featureflags3.KmpMerchantGetMerchantDetailsState
import app.featureflags3.LoginFlowV1FlagMapper
import app.featureflags3.LoginFlowV1State
import app.featureflags3.LogoutOnHttp401FlagMapper
import app.featureflags3.ToggleStateBeta
import app.featureflags3.LoyaltyProgramFlagMapper
import app.featureflags3.LoyaltyProgramState
import app.featureflags3.AlbevoMarketHomePageMapper
import app.featureflags3.AlbevoMarketHomePageValue
import app.featureflags3.AlbevoMarketMerchantsListFlagMapper
import app.featureflags3.AlbevoMarketProductListFlagMapper
import app.featureflags3.AlbevoMarketProductListState
import app.featureflags3.AlbevoMarketTabsFlagMapper
import app.featureflags3.AlbevoMarketTabsState
import app.featureflags3.AlbevoMarketWelviZaFlagMapper
import app.featureflags3.AlbevoMarketWelviZaState
import app.featureflags3.MarketplaceComplexProductChangeFeatureFlagMapper
import app.featureflags3.MarketplaceComplexProductChangeState
import app.featureflags3.MarketplaceHomePagePBSearchFeatureFlagMapper
import app.featureflags3.MarketplaceHomePagePBSearchState
import app.featureflags3.MarketplaceStoriesFeatureFlagMapper
import app.featureflags3.MarketplaceStoriesState
import app.featureflags3.MarketplaceSubcategorySearchFeatureFlagMapper
import app.featureflags3.MarketplaceSubcategorySearchState
import app.featureflags3.MerchantCategoryListFlagMapper
import app.featureflags3.ToggleStateAlpha
import app.featureflags3.MerchantDetailsCategoriesFlagMapper
import app.featureflags3.MerchantDetailsCategoriesState
import app.featureflags3.MerchantReviewsMapper
import app.featureflags3.MerchantReviewsState
import app.featureflags3.EvviNoImprovementsMapper
import app.featureflags3.EvviNoImprovementsState
import app.featureflags3.MonitoringMapper
import app.featureflags3.MonitoringState
import app.featureflags3.ValvabexBannerMapper
import app.featureflags3.ValvabexBannerState
import app.featureflags3.ValvabexChangesMapper
import app.featureflags3.ValvabexChangesState
import app.featureflags3.ValvabexCharityMapper
import app.featureflags3.ValvabexCharityState
import app.featureflags3.CalraRaFeePanelMapper
import app.featureflags3.CalraRaFeePanelState
import app.featureflags3.CalraRaOptionsMapper
import app.featureflags3.CalraRaOptionsState
import app.featureflags3.ValvabexPersonalVouchersMapper
import app.featureflags3.ValvabexPersonalVouchersState
import app.featureflags3.ValvabexPricingV2Mapper
import app.featureflags3.ValvabexPricingV2State
import app.featureflags3.GarneLioMapper
import app.featureflags3.GarneLioState
import app.featureflags3.ValvabexScheduleMapper
import app.featureflags3.ValvabexScheduleValue
import app.featureflags3.ValvabexTipsMapper
import app.featureflags3.ValvabexTipsValue
import app.featureflags3.MultivoucherMapper
import app.featureflags3.MultivoucherValue
import app.featureflags3.NcrAnalyticsMapper
import app.featureflags3.NcrAnalyticsValue
import app.featureflags3.NewOptionalUserAttributesFlagMapper
import app.featureflags3.NewProductDetailsApiFlagMapper
import app.featureflags3.NewProductDetailsApiState
import app.featureflags3.OoredooMoneyPhoneChangeFlagMapper
import app.featureflags3.OoredooMoneyPhoneChangeState
import app.featureflags3.OoredooPaymentMethodFlagMapper
import app.featureflags3.OoredooPaymentMethodState
import app.featureflags3.PicksForYouPageFlagMapper
import app.featureflags3.PicksForYouPageState
import app.featureflags3.PlacesApiNativeFlagMapper
import app.featureflags3.ToggleStateGamma
import app.featureflags3.PlainFlagValue
import app.featureflags3.PriceRangeFilterFlagMapper
import app.featureflags3.PriceRangeFilterState
import app.featureflags3.PrimeMerchantBlackPageFeatureFlagMapper
import app.featureflags3.PrimeMerchantBlackPageState
import app.featureflags3.ProductBasedSearchMarketplaceFeatureFlagMapper
import app.featureflags3.ProductBasedSearchMarketplaceState
import app.featureflags3.ProductBundlesFeatureFlagMapper
import app.featureflags3.ProductBundlesState
import app.featureflags3.PromotionBannersOnCartFeatureFlagMapper
import app.featureflags3.PromotionBannersOnCartState
import app.featureflags3.QatariCardCheckMapper
import app.featureflags3.QatariCardCheckState
import app.featureflags3.RamadanTimerMapper
import app.featureflags3.RamadanTimerState
import app.featureflags3.ReCaptchaMapper
import app.featureflags3.ReCaptchaState
import app.featureflags3.RefundAutomationMapper
import app.featureflags3.RefundAutomationState
import app.featureflags3.FenteRixMapper
import app.featureflags3.FenteRixState
import app.featureflags3.SearchEverywhereCategoryMapper
import app.featureflags3.SearchEverywhereCategoryState
import app.featureflags3.SearchEverywhereMarketplaceHPMapper
import app.featureflags3.SearchEverywhereMarketplaceHPState
import app.featureflags3.SearchEverywhereSubCategoryMapper
import app.featureflags3.SearchEverywhereSubCategoryState
import app.featureflags3.SelectAddressAfterLoginMapper
import app.featureflags3.SelectAddressAfterLoginState
import app.featureflags3.ShortVideoFeedMapper
import app.featureflags3.ShowSnoosendTabMapper
import app.featureflags3.ShowSnoosendTabValue
import app.featureflags3.SignInWithGoogleMapper
import app.featureflags3.SignInWithGoogleValue
import app.featureflags3.GarrinoSeltaRiaMapper
import app.featureflags3.GarrinoSeltaRiaValue
import app.featureflags3.SubscriptionsCenterFlagMapper
import app.featureflags3.SubscriptionsCenterState
import app.featureflags3.TakeIntoPreparationFlagMapper
import app.featureflags3.ToggleStateDelta
import app.featureflags3.SelsaNiaFlagMapper
import app.featureflags3.SelsaNiaState
import app.featureflags3.TipsImprovementFeatureFlagMapper
import app.featureflags3.TipsImprovementState
import app.featureflags3.TopUpWalletFeature
import app.featureflags3.TopUpWalletFeatureFlagMapper
import app.featureflags3.WalletApiSegregationFeatureFlagMapper
import app.featureflags3.WalletApiSegregationState
import app.featureflags3.WhatsAppSubscriptionFeatureFlagMapper
import app.featureflags3.WhatsAppSubscriptionState
import app.featureflags4.HorizontalOrderAgainFlagMapper
import app.featureflags4.HorizontalOrderAgainFlagState
import app.featureflags4.MerchantPagePerformanceFlagMapper
import app.featureflags4.MerchantPagePerformanceFlagState
import app.featureflags4.MerchantSearchSuggestionFlagMapper
import app.featureflags4.MerchantSearchSuggestionFlagState
import app.featureflags4.NewGroceriesHomePageV2FlagMapper
import app.featureflags4.NewGroceriesHomePageV2FlagState
import app.featureflags4.NewProductCardFlagMapper
import app.featureflags4.NewProductCardFlagState
import app.featureflags4.PostOrderPreferenceFlagMapper
import app.featureflags4.PostOrderPreferenceFlagState
import app.featureflags4.PreOrderPreferenceFlagMapper
import app.featureflags4.PreOrderPreferenceFlagState
import app.featureflags4.SearchSuggestionsFlagMapper
import app.featureflags4.SearchSuggestionsFlagState
import app.featureflags4.ShoppingListBuilderFlagMapper
import app.featureflags4.ShoppingListBuilderFlagState
import app.featureflags4.UpSellInProductPageFlagMapper
import app.featureflags4.UpSellInProductPageFlagState
import featureflags.AddCheckoutTipsFlagMapper
import featureflags.AddCheckoutTipsFlagState
import featureflags.SnoosendMainPageFlagMapper
import featureflags.SnoosendMainPageFlagState
import featureflags.TariffsLinkFlagMapper
import features.TariffsLinkFeature
import featureflags.DynamicDeliveryPageWithTableFlagMapper
import featureflags.DynamicDeliveryPageWithTableFlagState
import featureflags.ImproveAddressesSuggestionFlagMapper
import featureflags.ImproveAddressesSuggestionFlagState
import featureflags.MapOnMainPageFlagMapper
import featureflags.MapOnMainPageFlagState
import featureflags.ScheduledPickUpFlagMapper
import featureflags.ScheduledPickUpFlagState
import com.albevo.feature.charizard.AchievementsMapper
import com.albevo.feature.charizard.AchievementsState
import com.albevo.feature.charizard.AvailableVouchersMapper
import com.albevo.feature.charizard.AvailableVouchersState
import com.albevo.feature.charizard.CartUxChangesMapper
import com.albevo.feature.charizard.CartUxChangesState
import com.albevo.feature.charizard.DelayOnDeleteMapper
import com.albevo.feature.charizard.DelayOnDeleteState
import com.albevo.feature.charizard.LoyaltyBottomBarMapper
import com.albevo.feature.charizard.LoyaltyBottomBarState
import com.albevo.feature.charizard.LoyaltyPointsMapper
import com.albevo.feature.charizard.LoyaltyPointsState
import com.albevo.feature.charizard.OpenRegisterMapper
import com.albevo.feature.charizard.OpenRegisterState
import com.albevo.feature.charizard.OrderAgainMapper
import com.albevo.feature.charizard.OrderAgainState
import com.albevo.feature.charizard.QuestsAutoScrollMapper
import com.albevo.feature.charizard.QuestsAutoScrollState
import com.albevo.feature.charizard.QuestsMapper
import com.albevo.feature.charizard.QuestsState
import com.albevo.feature.charizard.BrimeDexMapper
import com.albevo.feature.charizard.BrimeDexState
import com.albevo.feature.charizard.TrackingOrderMapper
import com.albevo.feature.charizard.TrackingOrderState
import com.albevo.feature.charizard.VouchersCountMapper
import com.albevo.feature.charizard.VouchersCountState
import features.ProductBasedSearchCategoriesConfig
import features.ProductBasedSearchCategoriesState
import features.MarketplaceHomepageNewTabsConfig
import features.MarketplaceHomepageNewTabsState
import features.MarketButtonGeneralSearchConfig
import features.MarketButtonGeneralSearchState

/**
 * Each entry ties one flag value class to a pair of its remote config key and the class of its
 * mapper.
 */
class DefaultFactoryRegistry : FactoryRegistry {

    // Flag value class -> (remote config key, mapper class)
    private val featureFlags: Map<Class<*>, Pair<String, Class<*>>> = mapOf(
        AddressFormsPhoneNumberLengthRange::class.java to ("android_address_forms_phone_numbers_config" to AddressFormsPhoneNumberConfigMapper::class.java),
        AllServicesPageRevampValue::class.java to ("android_services_superapp_enabled" to AllServicesPageRevampMapper::class.java),
        BranchSwappingValue::class.java to ("android_is_branch_swapping_enabled" to BranchSwappingMapper::class.java),
        CartCutleryOptionsValue::class.java to ("android_cutlery_options" to CartCutleryOptionsMapper::class.java),
        CharityOnCheckoutValue::class.java to ("android_charity_checkout_feature" to CharityOnCheckoutMapper::class.java),
        CheckLocationBeforeOrderValue::class.java to ("android_check_whether_customer_location_changed_before_order" to CheckLocationBeforeOrderMapper::class.java),
        CheckoutPreorderTipsState::class.java to ("android_pre_order_tips" to CheckoutPreorderTipsFlagMapper::class.java),
        CollectIdsInFirebaseState::class.java to ("android_collect_ids_in_firebase" to CollectIdsInFirebaseFlagMapper::class.java),
        CommerceMerchantOrderReceivingOptionsState::class.java to ("android_is_commerce_order_receiving_options" to CommerceMerchantOrderReceivingOptionsFlagMapper::class.java),
        CommerceMerchantReviewsState::class.java to ("android_is_commerce_merchant_reviews_enabled" to CommerceMerchantReviewsFlagMapper::class.java),
        CreateOrderAfterPaymentState::class.java to ("android_is_create_order_only_after_successful_payment" to CreateOrderAfterPaymentFlagMapper::class.java),
        DarkModeState::class.java to ("android_dark_mode" to DarkModeFlagMapper::class.java),
        DealsAndMapState::class.java to ("android_deals_and_map" to DealsAndMapFlagMapper::class.java),
        TaldeTecImprovementsState::class.java to ("android_drive_thru_improvements" to TaldeTecImprovementsFeatureFlagMapper::class.java),
        TaldeTecMapState::class.java to ("android_drive_thru_map" to TaldeTecMapFeatureFlagMapper::class.java),
        TaldeTecOrderFlowState::class.java to ("android_drive_thru_order_flow" to TaldeTecOrderFlowFeatureFlagMapper::class.java),
        FavoriteSubscriptionState::class.java to ("android_is_favorite_subscription_enabled" to FavoriteSubscriptionMapper::class.java),
        FavoritesFeatureState::class.java to ("android_favorites" to FavoritesFeatureMapper::class.java),
        FixGeneralSearchScreenCrashState::class.java to ("android_fix_general_search_screen_crash" to FixGeneralSearchScreenCrashMapper::class.java),
        FixMainScreenRestoreSelectedTabState::class.java to ("android_fix_main_screen_restore_selected_tab" to FixMainScreenRestoreSelectedTabMapper::class.java),
        FlexibleInAppUpdateState::class.java to ("android_in_app_update_flexible" to FlexibleInAppUpdateMapper::class.java),
        ToggleState::class.java to ("android_is_geofencing_enabled" to Geofencing2FlagMapper::class.java),
        GooglePayDeliveryOrderFlowState::class.java to ("android_google_pay_delivery_order_flow" to GooglePayDeliveryOrderFlowMapper::class.java),
        GooglePayMainOrderFlowState::class.java to ("android_google_pay_main_order_flow" to GooglePayMainOrderFlowMapper::class.java),
        GooglePaySelsaNiaFlowState::class.java to ("android_google_pay_tips_after_delivery_flow" to GooglePaySelsaNiaFlowMapper::class.java),
        GooglePayWalletTopUpFlowState::class.java to ("android_google_pay_wallet_top_up_flow" to GooglePayWalletTopUpFlowMapper::class.java),
        GroupOrderState::class.java to ("android_group_order_feature" to GroupOrderMapper::class.java),
        HomePageNavigationRefactoringValue::class.java to ("android_is_home_page_navigation_refactoring" to HomePageNavigationRefactoringMapper::class.java),
        HomepageSuperAppNavigationValue::class.java to ("android_main_page_superapp_enabled" to HomepageSuperAppNavigationMapper::class.java),
        HomepageTopNavigationValue::class.java to ("android_is_homepage_top_navigation_enabled" to HomepageTopNavigationMapper::class.java),
        HuaweiReCaptchaValue::class.java to ("huawei_authorization_recaptcha" to HuaweiReCaptchaMapper::class.java),
        ImmediateInAppUpdateValue::class.java to ("android_in_app_update_immediate" to ImmediateInAppUpdateMapper::class.java),
        InternationalSignUpState::class.java to ("android_international_sign_up" to InternationalSignUpFlagMapper::class.java),
        KmmGetProductRecommendationsState::class.java to ("android_get_recommendations_kmm" to KmmGetProductRecommendationsFlagMapper::class.java),
        KmmMerchantBranchNearestState::class.java to ("android_branch_nearest_kmm" to KmmMerchantBranchNearestFlagMapper::class.java),
        ToggleStateAlpha::class.java to ("android_merchant_category_list_kmm" to MerchantCategoryListFlagMapper::class.java),
        MerchantDetailsCategoriesState::class.java to ("android_merchant_details_categories_kmm" to MerchantDetailsCategoriesFlagMapper::class.java),
        KmmMerchantFavoriteState::class.java to ("android_merchants_favorite_kmm" to KmmMerchantFavoriteFeatureFlagMapper::class.java),
        KmmMerchantProductRecommendedState::class.java to ("android_product_recommended_kmm" to KmmMerchantProductRecommendedFeatureFlagMapper::class.java),
        KmmMerchantProductsState::class.java to ("android_merchant_products_kmm" to KmmMerchantProductsFeatureFlagMapper::class.java),
        KmmMerchantProductsMainCategoryState::class.java to ("android_merchant_products_main_category_kmp" to KmmMerchantProductsMainCategoryFeatureFlagMapper::class.java),
        KmmMerchantProductsPopularCategoryState::class.java to ("android_merchant_products_popular_category_kmp" to KmmMerchantProductsPopularCategoryMapper::class.java),
        KmmMerchantProductsPromotionalCategoryState::class.java to ("android_merchant_products_promotional_category_kmp" to KmmMerchantProductsPromotionalCategoryMapper::class.java),
        KmmMerchantsPopularState::class.java to ("android_merchant_popular_kmp" to KmmMerchantsPopularMapper::class.java),
        KmmMerchantsPrimeState::class.java to ("android_merchants_prime_kmm" to KmmMerchantsPrimeMapper::class.java),
        KmmMerchantsBrimeDexState::class.java to ("android_merchants_secret_menu_kmm" to KmmMerchantsBrimeDexMapper::class.java),
        KmmOngoingOrderState::class.java to ("android_ongoing_order_kmm" to KmmOngoingOrderMapper::class.java),
        KmmOrderAddDeleteState::class.java to ("android_order_add_delete_kmm" to KmmOrderAddDeleteMapper::class.java),
        KmmOrderCancelState::class.java to ("android_order_cancel_kmm" to KmmOrderCancelMapper::class.java),
        KmmOrderDetailsState::class.java to ("android_order_details_kmm" to KmmOrderDetailsMapper::class.java),
        KmmOrderInformationState::class.java to ("android_order_information_kmm" to KmmOrderInformationMapper::class.java),
        KmmOrderListState::class.java to ("android_order_list_kmm" to KmmOrderListMapper::class.java),
        KmmOrderNearValue::class.java to ("android_order_near_kmm" to KmmOrderNearMapper::class.java),
        KmmOrderWelviZaValue::class.java to ("android_order_timed_banner_kmm" to KmmOrderWelviZaMapper::class.java),
        KmmOrdersHistoryValue::class.java to ("android_orders_history_kmm" to KmmOrdersHistoryMapper::class.java),
        KmmJalroDexValue::class.java to ("android_kmm_recently_ordered" to KmmJalroDexMapper::class.java),
        KmmSupportOrdersValue::class.java to ("android_support_get_orders_kmm" to KmmSupportOrdersMapper::class.java),
        KmmTrendingMerchantState::class.java to ("android_trending_merchant_kmm" to KmmTrendingMerchantFlagMapper::class.java),
        KmpMerchantGetMerchantDetailsState::class.java to ("android_merchant_details_kmp" to KmpMerchantGetMerchantDetailsFlagMapper::class.java),
        LoginFlowV1State::class.java to ("android_is_new_login_flow_enabled_v_2_113" to LoginFlowV1FlagMapper::class.java),
        ToggleStateBeta::class.java to ("android_logout_user_on_http_401_v2" to LogoutOnHttp401FlagMapper::class.java),
        LoyaltyProgramState::class.java to ("android_is_loyalty_program_enabled" to LoyaltyProgramFlagMapper::class.java),
        MarketplaceComplexProductChangeState::class.java to ("android_complex_product_change" to MarketplaceComplexProductChangeFeatureFlagMapper::class.java),
        MarketplaceHomePagePBSearchState::class.java to ("android_mp_homepage_pb_search" to MarketplaceHomePagePBSearchFeatureFlagMapper::class.java),
        MarketplaceStoriesState::class.java to ("android_marketplace_story" to MarketplaceStoriesFeatureFlagMapper::class.java),
        MarketplaceSubcategorySearchState::class.java to ("android_search_subcategory" to MarketplaceSubcategorySearchFeatureFlagMapper::class.java),
        MerchantReviewsState::class.java to ("android_is_merchant_reviews_enabled" to MerchantReviewsMapper::class.java),
        EvviNoImprovementsState::class.java to ("android_merchants_map_improvements" to EvviNoImprovementsMapper::class.java),
        MonitoringState::class.java to ("android_monitoring" to MonitoringMapper::class.java),
        ValvabexBannerState::class.java to ("android_valvabex_banner" to ValvabexBannerMapper::class.java),
        ValvabexChangesState::class.java to ("android_valvabex_changes" to ValvabexChangesMapper::class.java),
        ValvabexCharityState::class.java to ("android_charity_valvabex_feature" to ValvabexCharityMapper::class.java),
        CalraRaFeePanelState::class.java to ("android_valvabex_delivery_fee_panel" to CalraRaFeePanelMapper::class.java),
        CalraRaOptionsState::class.java to ("android_valvabex_delivery_options" to CalraRaOptionsMapper::class.java),
        ValvabexPersonalVouchersState::class.java to ("android_valvabex_personal_vouchers" to ValvabexPersonalVouchersMapper::class.java),
        ValvabexPricingV2State::class.java to ("android_valvabex_pricing_v2" to ValvabexPricingV2Mapper::class.java),
        GarneLioState::class.java to ("android_valvabex_recommendations" to GarneLioMapper::class.java),
        ValvabexScheduleValue::class.java to ("android_valvabex_schedule" to ValvabexScheduleMapper::class.java),
        ValvabexTipsValue::class.java to ("android_tips_valvabex_feature" to ValvabexTipsMapper::class.java),
        MultivoucherValue::class.java to ("android_multivoucher" to MultivoucherMapper::class.java),
        NcrAnalyticsValue::class.java to ("android_ncr_analytics" to NcrAnalyticsMapper::class.java),
        DualBooleanValue::class.java to ("android_is_new_optional_user_attributes" to NewOptionalUserAttributesFlagMapper::class.java),
        NewProductDetailsApiState::class.java to ("android_new_product_details_api" to NewProductDetailsApiFlagMapper::class.java),
        OoredooMoneyPhoneChangeState::class.java to ("android_ooredoo_money_phone_change" to OoredooMoneyPhoneChangeFlagMapper::class.java),
        OoredooPaymentMethodState::class.java to ("android_is_ooredoo_payment_and_status_modals" to OoredooPaymentMethodFlagMapper::class.java),
        PicksForYouPageState::class.java to ("android_is_picks_for_you_enabled" to PicksForYouPageFlagMapper::class.java),
        ToggleStateGamma::class.java to ("android_places_api_native_implementation" to PlacesApiNativeFlagMapper::class.java),
        PriceRangeFilterState::class.java to ("android_price_range" to PriceRangeFilterFlagMapper::class.java),
        PrimeMerchantBlackPageState::class.java to ("android_is_prime_black_page_enabled" to PrimeMerchantBlackPageFeatureFlagMapper::class.java),
        ProductBasedSearchMarketplaceState::class.java to ("android_pb_search_category" to ProductBasedSearchMarketplaceFeatureFlagMapper::class.java),
        ProductBundlesState::class.java to ("android_product_bundles" to ProductBundlesFeatureFlagMapper::class.java),
        PromotionBannersOnCartState::class.java to ("android_promotion_cart_banners_feature" to PromotionBannersOnCartFeatureFlagMapper::class.java),
        QatariCardCheckState::class.java to ("android_is_qatari_card_check_enabled" to QatariCardCheckMapper::class.java),
        RamadanTimerState::class.java to ("android_is_ramadan_timer_enabled" to RamadanTimerMapper::class.java),
        ReCaptchaState::class.java to ("android_authorization_recaptcha" to ReCaptchaMapper::class.java),
        RefundAutomationState::class.java to ("android_refund_automation" to RefundAutomationMapper::class.java),
        FenteRixState::class.java to ("android_restricted_zones" to FenteRixMapper::class.java),
        SearchEverywhereCategoryState::class.java to ("android_search_everywhere_category" to SearchEverywhereCategoryMapper::class.java),
        SearchEverywhereMarketplaceHPState::class.java to ("android_search_everywhere_mp_hp" to SearchEverywhereMarketplaceHPMapper::class.java),
        SearchEverywhereSubCategoryState::class.java to ("android_search_everywhere_subcategory" to SearchEverywhereSubCategoryMapper::class.java),
        SelectAddressAfterLoginState::class.java to ("android_is_select_address_after_login_by_street_name" to SelectAddressAfterLoginMapper::class.java),
        FlagWithCodeState::class.java to ("android_short_video_feed" to ShortVideoFeedMapper::class.java),
        ShowSnoosendTabValue::class.java to ("android_show_snoosend_bottom_tab" to ShowSnoosendTabMapper::class.java),
        SignInWithGoogleValue::class.java to ("android_is_login_with_google_enabled" to SignInWithGoogleMapper::class.java),
        GarrinoSeltaRiaValue::class.java to ("android_garrino_flash_sales_in_order_tracking" to GarrinoSeltaRiaMapper::class.java),
        AlbevoMarketHomePageValue::class.java to ("android_albevo_market" to AlbevoMarketHomePageMapper::class.java),
        PlainFlagValue::class.java to ("android_merchants_block_mp_category" to AlbevoMarketMerchantsListFlagMapper::class.java),
        AlbevoMarketProductListState::class.java to ("android_albevo_market_product_list" to AlbevoMarketProductListFlagMapper::class.java),
        AlbevoMarketTabsState::class.java to ("android_albevo_market_tabs" to AlbevoMarketTabsFlagMapper::class.java),
        AlbevoMarketWelviZaState::class.java to ("android_albevo_market_timed_banner" to AlbevoMarketWelviZaFlagMapper::class.java),
        SubscriptionsCenterState::class.java to ("android_is_subscriptions_center_enabled" to SubscriptionsCenterFlagMapper::class.java),
        ToggleStateDelta::class.java to ("android_take_into_preparation_time" to TakeIntoPreparationFlagMapper::class.java),
        SelsaNiaState::class.java to ("android_tips_after_delivery" to SelsaNiaFlagMapper::class.java),
        TipsImprovementState::class.java to ("android_is_new_tips_design_enabled" to TipsImprovementFeatureFlagMapper::class.java),
        TopUpWalletFeature::class.java to ("android_top_up_wallet" to TopUpWalletFeatureFlagMapper::class.java),
        WalletApiSegregationState::class.java to ("android_wallet_api_segregation" to WalletApiSegregationFeatureFlagMapper::class.java),
        WhatsAppSubscriptionState::class.java to ("android_is_whats_app_subscription" to WhatsAppSubscriptionFeatureFlagMapper::class.java),
        ProductBasedSearchCategoriesState::class.java to ("android_search_category_path_or_tree_filters" to ProductBasedSearchCategoriesConfig::class.java),
        MarketplaceHomepageNewTabsState::class.java to ("android_new_tabs_marketplace_homepage" to MarketplaceHomepageNewTabsConfig::class.java),
        MarketButtonGeneralSearchState::class.java to ("android_albevo_market_category" to MarketButtonGeneralSearchConfig::class.java),

        AchievementsState::class.java to ("android_achievements_enabled" to AchievementsMapper::class.java),
        AvailableVouchersState::class.java to ("android_available_vouchers_enabled" to AvailableVouchersMapper::class.java),
        CartUxChangesState::class.java to ("android_cart_ux_changes" to CartUxChangesMapper::class.java),
        DelayOnDeleteState::class.java to ("android_delay_on_delete_from_cart" to DelayOnDeleteMapper::class.java),
        LoyaltyBottomBarState::class.java to ("android_loyalty_bottom_bar" to LoyaltyBottomBarMapper::class.java),
        LoyaltyPointsState::class.java to ("android_loyalty_points" to LoyaltyPointsMapper::class.java),
        OpenRegisterState::class.java to ("android_open_register_on_launch" to OpenRegisterMapper::class.java),
        OrderAgainState::class.java to ("android_order_again" to OrderAgainMapper::class.java),
        QuestsAutoScrollState::class.java to ("android_quests_autoscroll" to QuestsAutoScrollMapper::class.java),
        QuestsState::class.java to ("android_quests_enabled" to QuestsMapper::class.java),
        BrimeDexState::class.java to ("android_secret_menu" to BrimeDexMapper::class.java),
        TrackingOrderState::class.java to ("android_order_status_screen_version_v_2_112" to TrackingOrderMapper::class.java),
        VouchersCountState::class.java to ("android_vouchers_counter_on_cart" to VouchersCountMapper::class.java),

        HorizontalOrderAgainFlagState::class.java to ("android_horizontal_order_again_enabled" to HorizontalOrderAgainFlagMapper::class.java),
        MerchantPagePerformanceFlagState::class.java to ("android_merchant_page_performance_improvements" to MerchantPagePerformanceFlagMapper::class.java),
        MerchantSearchSuggestionFlagState::class.java to ("android_merchant_search_suggestions" to MerchantSearchSuggestionFlagMapper::class.java),
        NewGroceriesHomePageV2FlagState::class.java to ("android_new_grocery_homepage_v2" to NewGroceriesHomePageV2FlagMapper::class.java),
        NewProductCardFlagState::class.java to ("android_new_product_card" to NewProductCardFlagMapper::class.java),
        PostOrderPreferenceFlagState::class.java to ("android_post_order_preference" to PostOrderPreferenceFlagMapper::class.java),
        PreOrderPreferenceFlagState::class.java to ("android_pre_order_preference" to PreOrderPreferenceFlagMapper::class.java),
        SearchSuggestionsFlagState::class.java to ("android_search_suggestions" to SearchSuggestionsFlagMapper::class.java),
        ShoppingListBuilderFlagState::class.java to ("android_shopping_list_builder" to ShoppingListBuilderFlagMapper::class.java),
        UpSellInProductPageFlagState::class.java to ("android_up_sell_in_product_page" to UpSellInProductPageFlagMapper::class.java),

        AddCheckoutTipsFlagState::class.java to ("android_snoosend_add_checkout_tips" to AddCheckoutTipsFlagMapper::class.java),
        DynamicDeliveryPageWithTableFlagState::class.java to ("android_dynamic_delivery_page_with_table" to DynamicDeliveryPageWithTableFlagMapper::class.java),
        ImproveAddressesSuggestionFlagState::class.java to ("android_snoosend_improve_addresses_suggestion" to ImproveAddressesSuggestionFlagMapper::class.java),
        MapOnMainPageFlagState::class.java to ("android_snoosend_map_on_main_page" to MapOnMainPageFlagMapper::class.java),
        ScheduledPickUpFlagState::class.java to ("android_snoosend_scheduled_pick_up" to ScheduledPickUpFlagMapper::class.java),
        SnoosendMainPageFlagState::class.java to ("android_snoosend_main_page" to SnoosendMainPageFlagMapper::class.java),
        TariffsLinkFeature::class.java to ("android_snoosend_tariffs_link" to TariffsLinkFlagMapper::class.java),
    )

    /**
     * Returns the map itself, typed read-only, so every call sees the same entries; a value class
     * that is not listed gives null from get and so has no remote key or mapper. For example,
     * looking up DarkModeState yields the pair of android_dark_mode and DarkModeFlagMapper.
     */
    override fun factories(): Map<Class<*>, Pair<String, Class<*>>> = featureFlags
}
