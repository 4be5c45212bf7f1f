/*
 * Holds the fixed correspondence between remote feature flag key strings and the flag classes that
 * represent them, and exposes it in both directions through the FlagRegistry contract. The lookup
 * is split into two independently written map literals: one from key string to class, one from
 * class back to key string. Neither map is derived from the other, so adding, renaming or removing
 * a flag means editing both literals with matching key and class, or the two lookup directions
 * disagree. Both maps are built once, when the registry instance is created, and every call
 * afterwards returns that same map without rebuilding or copying it.
 */
package app.featureflags2

import com.albevo.feature.AddressFormsPhoneNumberConfigFeatureFlag
import com.albevo.feature.AllServicesPageRevampFeatureFlag
import com.albevo.feature.BranchSwappingFeatureFlag
import com.albevo.feature.CartCutleryOptionsFeatureFlag
import com.albevo.feature.CharityOnCheckoutFeatureFlag
import com.albevo.feature.CheckLocationBeforeOrderFeatureFlag
import com.albevo.feature.CheckoutPreorderTipsFeatureFlag
import com.albevo.feature.CollectIdsInFirebaseFeatureFlag
import com.albevo.feature.CommerceMerchantOrderReceivingOptionsFeatureFlag
import com.albevo.feature.CommerceMerchantReviewsFeatureFlag
import com.albevo.feature.CreateOrderAfterPaymentFeatureFlag
import com.albevo.feature.DarkModeFeatureFlag
import com.albevo.feature.DealsAndMapFeatureFlag
import com.albevo.feature.TaldeTecImprovementsFeatureFlag
import com.albevo.feature.TaldeTecMapFeatureFlag
import com.albevo.feature.TaldeTecOrderFlowFeatureFlag
import com.albevo.feature.FavoriteSubscriptionFeatureFlag
import com.albevo.feature.FavoritesFeatureFeatureFlag
import com.albevo.feature.FixGeneralSearchScreenCrashFeatureFlag
import com.albevo.feature.FixMainScreenRestoreSelectedTabFeatureFlag
import com.albevo.feature.FlexibleInAppUpdateFeatureFlag
import com.albevo.feature.Geofencing2FeatureFlag
import com.albevo.feature.GooglePayDeliveryOrderFlowFeatureFlag
import com.albevo.feature.GooglePayMainOrderFlowFeatureFlag
import com.albevo.feature.GooglePaySelsaNiaFlowFeatureFlag
import com.albevo.feature.GooglePayWalletTopUpFlowFeatureFlag
import com.albevo.feature.GroupOrderFeatureFlag
import com.albevo.feature.HomePageNavigationRefactoringFeatureFlag
import com.albevo.feature.HomepageSuperAppNavigationFeatureFlag
import com.albevo.feature.HomepageTopNavigationFeatureFlag
import com.albevo.feature.HuaweiReCaptchaFeatureFlag
import com.albevo.feature.ImmediateInAppUpdateFeatureFlag
import com.albevo.feature.InternationalSignUpFeatureFlag
import com.albevo.feature.KmmGetProductRecommendationsFeatureFlag
import com.albevo.feature.KmmMerchantBranchNearestFeatureFlag
import com.albevo.feature.KmmMerchantCategoryListFeatureFlag
import com.albevo.feature.KmmMerchantDetailsCategoriesFeatureFlag
import com.albevo.feature.KmmMerchantFavoriteFeatureFlag
import com.albevo.feature.KmmMerchantProductRecommendedFeatureFlag
import com.albevo.feature.KmmMerchantProductsFeatureFlag
import com.albevo.feature.KmmMerchantProductsMainCategoryFeatureFlag
import com.albevo.feature.KmmMerchantProductsPopularCategoryFeatureFlag
import com.albevo.feature.KmmMerchantProductsPromotionalCategoryFeatureFlag
import com.albevo.feature.KmmMerchantsPopularFeatureFlag
import com.albevo.feature.KmmMerchantsPrimeFeatureFlag
import com.albevo.feature.KmmMerchantsBrimeDexFeatureFlag
import com.albevo.feature.KmmOngoingOrderFeatureFlag
import com.albevo.feature.KmmOrderAddDeleteFeatureFlag
import com.albevo.feature.KmmOrderCancelFeatureFlag
import com.albevo.feature.KmmOrderDetailsFeatureFlag
import com.albevo.feature.KmmOrderInformationFeatureFlag
import com.albevo.feature.KmmOrderListFeatureFlag
import com.albevo.feature.KmmOrderNearFeatureFlag
import com.albevo.feature.KmmOrderWelviZaFeatureFlag
import com.albevo.feature.KmmOrdersHistoryFeatureFlag
import com.albevo.feature.KmmJalroDexFeatureFlag
import com.albevo.feature.KmmSupportOrdersFeatureFlag
import com.albevo.feature.KmmTrendingMerchantFeatureFlag
import com.albevo.feature.KmpMerchantGetMerchantDetailsFeatureFlag
import com.albevo.feature.LoginFlowV1FeatureFlag
import com.albevo.feature.LogoutOnHttp401FeatureFlag
import com.albevo.feature.LoyaltyProgramFeatureFlag
import com.albevo.feature.MarketplaceComplexProductChangeBasedFeatureFlag
import com.albevo.feature.MarketplaceHomePagePBSearchFeatureFlag
import com.albevo.feature.MarketplaceStoriesFeatureFlag
import com.albevo.feature.MarketplaceSubcategorySearchFeatureFlag
import com.albevo.feature.MerchantReviewsFeatureFlag
import com.albevo.feature.EvviNoImprovementsFeatureFlag
import com.albevo.feature.MonitoringFeatureFlag
import com.albevo.feature.ValvabexBannerFeatureFlag
import com.albevo.feature.ValvabexChangesFeatureFlag
import com.albevo.feature.ValvabexCharityFeatureFlag
import com.albevo.feature.CalraRaFeePanelFeatureFlag
import com.albevo.feature.CalraRaOptionsFeatureFlag
import com.albevo.feature.ValvabexPersonalVouchersFeatureFlag
import com.albevo.feature.ValvabexPricingV2FeatureFlag
import com.albevo.feature.GarneLioFeatureFlag
import com.albevo.feature.ValvabexScheduleFeatureFlag
import com.albevo.feature.ValvabexTipsFeatureFlag
import com.albevo.feature.MultivoucherFeatureFlag
import com.albevo.feature.NcrAnalyticsFeatureFlag
import com.albevo.feature.NewOptionalUserAttributesFeatureFlag
import com.albevo.feature.NewProductDetailsApiFeatureFlag
import com.albevo.feature.OoredooMoneyPhoneChangeFeatureFlag
import com.albevo.feature.OoredooPaymentMethodFeatureFlag
import com.albevo.feature.PicksForYouPageFeatureFlag
import com.albevo.feature.PlacesAPINativeImplFeatureFlag
import com.albevo.feature.PriceRangeMarketplaceFilterFeatureFlag
import com.albevo.feature.PrimeMerchantBlackPageFeatureFlag
import com.albevo.feature.ProductBasedSearchMarketplaceFeatureFlag
import com.albevo.feature.ProductBundlesFeatureFlag
import com.albevo.feature.PromotionBannersOnCartFeatureFlag
import com.albevo.feature.QatariCardCheckFeatureFlag
import com.albevo.feature.RamadanTimerFeatureFlag
import com.albevo.feature.ReCaptchaFeatureFlag
import com.albevo.feature.RefundAutomationFeatureFlag
import com.albevo.feature.FenteRixFeatureFlag
import com.albevo.feature.SearchEverywhereCategoryFeatureFlag
import com.albevo.feature.SearchEverywhereMarketplaceHPFeatureFlag
import com.albevo.feature.SearchEverywhereSubCategoryFeatureFlag
import com.albevo.feature.SelectAddressAfterLoginFeatureFlag
import com.albevo.feature.ShortVideoFeedFeatureFlag
import com.albevo.feature.ShowSnoosendTabFeatureFlag
import com.albevo.feature.SignInWithGoogleFeatureFlag
import com.albevo.feature.GarrinoSeltaRiaFeatureFlag
import com.albevo.feature.AlbevoMarketHomePageFeatureFlag
import com.albevo.feature.AlbevoMarketMerchantsListFeatureFlag
import com.albevo.feature.AlbevoMarketProductListFeatureFlag
import com.albevo.feature.AlbevoMarketTabsFeatureFlag
import com.albevo.feature.AlbevoMarketWelviZaFeatureFlag
import com.albevo.feature.SubscriptionsCenterFeatureFlag
import com.albevo.feature.TakeIntoPreparationTimeFeatureFlag
import com.albevo.feature.SelsaNiaFeatureFlag
import com.albevo.feature.TipsImprovementFeatureFlag
import com.albevo.feature.TopUpWalletFeatureFlag
import com.albevo.feature.WalletApiSegregationFeatureFlag
import com.albevo.feature.WhatsAppSubscriptionFeatureFlag
import com.albevo.feature.apollo.CategoriesInProductBasedSearchFeatureFlag
import com.albevo.feature.apollo.MarketplaceHomepageNewTabsFeatureFlag
import com.albevo.feature.apollo.AlbevoMarketButtonGeneralSearchFeatureFlag
import com.albevo.feature.charizard.AchievementsFeatureFlag
import com.albevo.feature.charizard.AvailableVouchersFeatureFlag
import com.albevo.feature.charizard.CartUXChangesFeatureFlag
import com.albevo.feature.charizard.DelayOnDeleteFromCartFeatureFlag
import com.albevo.feature.charizard.LoyaltyBottomBarFeatureFlag
import com.albevo.feature.charizard.LoyaltyPointsFeatureFlag
import com.albevo.feature.charizard.OpenRegisterOnLaunchFeatureFlag
import com.albevo.feature.charizard.OrderAgainFeatureFlag
import com.albevo.feature.charizard.QuestsAutoScrollFeatureFlag
import com.albevo.feature.charizard.QuestsFeatureFlag
import com.albevo.feature.charizard.BrimeDexFeatureFlag
import com.albevo.feature.charizard.TrackingOrderFeatureFlag
import com.albevo.feature.charizard.VouchersCountOnCartPageFeatureFlag
import com.albevo.feature.qcommerce.HorizontalOrderAgainFeatureFlag
import com.albevo.feature.qcommerce.MerchantPagePerformanceImprovementsFeatureFlag
import com.albevo.feature.qcommerce.MerchantSearchSuggestionFeatureFlag
import com.albevo.feature.qcommerce.NewGroceriesHomePageV2FeatureFlag
import com.albevo.feature.qcommerce.NewProductCardFeatureFlag
import com.albevo.feature.qcommerce.PostOrderPreferenceFeatureFlag
import com.albevo.feature.qcommerce.PreOrderPreferenceFeatureFlag
import com.albevo.feature.qcommerce.SearchSuggestionsFeatureFlag
import com.albevo.feature.qcommerce.ShoppingListBuilderFeatureFlag
import com.albevo.feature.qcommerce.UpSellInProductPageFeatureFlag
import com.albevo.feature.snoosend.SnoosendAddCheckoutTipsFeatureFlag
import com.albevo.feature.snoosend.SnoosendDynamicDeliveryPageWithTableFeatureFlag
import com.albevo.feature.snoosend.SnoosendImproveAddressesSuggestionFeatureFlag
import com.albevo.feature.snoosend.SnoosendMainPageFeatureFlag
import com.albevo.feature.snoosend.SnoosendMapOnMainPageFeatureFlag
import com.albevo.feature.snoosend.SnoosendTariffsLinkFeatureFlag
import com.albevo.feature.snoosend.SnoosendScheduledPickUpFeatureFlag

/**
 * Maps remote feature flag keys to their flag classes and back.
 */
class DefaultFlagRegistry : FlagRegistry {
    /**
     * Lookup from remote key to flag class, built eagerly with mapOf when the registry is
     * constructed. Keys are compared by exact, case-sensitive String equality, so
     * "android_dark_mode" finds DarkModeFeatureFlag::class.java, while "Android_Dark_Mode" or a
     * key with trailing whitespace gets null from get. mapOf keeps the insertion order of its
     * pairs, and if the same key string appears twice, the later pair replaces the earlier one
     * without any error. Several keys may point at one class; nothing here enforces a one-to-one
     * pairing. Most keys carry an "android_" prefix, but "huawei_authorization_recaptcha" does
     * not, so no prefix can be assumed.
     */
    private val flagClassesByName: Map<String, Class<*>> = mapOf(
        "android_achievements_enabled" to AchievementsFeatureFlag::class.java,
        "android_address_forms_phone_numbers_config" to AddressFormsPhoneNumberConfigFeatureFlag::class.java,
        "android_authorization_recaptcha" to ReCaptchaFeatureFlag::class.java,
        "android_available_vouchers_enabled" to AvailableVouchersFeatureFlag::class.java,
        "android_branch_nearest_kmm" to KmmMerchantBranchNearestFeatureFlag::class.java,
        "android_cart_ux_changes" to CartUXChangesFeatureFlag::class.java,
        "android_charity_checkout_feature" to CharityOnCheckoutFeatureFlag::class.java,
        "android_charity_valvabex_feature" to ValvabexCharityFeatureFlag::class.java,
        "android_check_whether_customer_location_changed_before_order" to CheckLocationBeforeOrderFeatureFlag::class.java,
        "android_collect_ids_in_firebase" to CollectIdsInFirebaseFeatureFlag::class.java,
        "android_complex_product_change" to MarketplaceComplexProductChangeBasedFeatureFlag::class.java,
        "android_cutlery_options" to CartCutleryOptionsFeatureFlag::class.java,
        "android_dark_mode" to DarkModeFeatureFlag::class.java,
        "android_deals_and_map" to DealsAndMapFeatureFlag::class.java,
        "android_delay_on_delete_from_cart" to DelayOnDeleteFromCartFeatureFlag::class.java,
        "android_drive_thru_improvements" to TaldeTecImprovementsFeatureFlag::class.java,
        "android_drive_thru_map" to TaldeTecMapFeatureFlag::class.java,
        "android_drive_thru_order_flow" to TaldeTecOrderFlowFeatureFlag::class.java,
        "android_dynamic_delivery_page_with_table" to SnoosendDynamicDeliveryPageWithTableFeatureFlag::class.java,
        "android_favorites" to FavoritesFeatureFeatureFlag::class.java,
        "android_fix_general_search_screen_crash" to FixGeneralSearchScreenCrashFeatureFlag::class.java,
        "android_fix_main_screen_restore_selected_tab" to FixMainScreenRestoreSelectedTabFeatureFlag::class.java,
        "android_get_recommendations_kmm" to KmmGetProductRecommendationsFeatureFlag::class.java,
        "android_google_pay_delivery_order_flow" to GooglePayDeliveryOrderFlowFeatureFlag::class.java,
        "android_google_pay_main_order_flow" to GooglePayMainOrderFlowFeatureFlag::class.java,
        "android_google_pay_tips_after_delivery_flow" to GooglePaySelsaNiaFlowFeatureFlag::class.java,
        "android_google_pay_wallet_top_up_flow" to GooglePayWalletTopUpFlowFeatureFlag::class.java,
        "android_group_order_feature" to GroupOrderFeatureFlag::class.java,
        "android_horizontal_order_again_enabled" to HorizontalOrderAgainFeatureFlag::class.java,
        "android_in_app_update_flexible" to FlexibleInAppUpdateFeatureFlag::class.java,
        "android_in_app_update_immediate" to ImmediateInAppUpdateFeatureFlag::class.java,
        "android_international_sign_up" to InternationalSignUpFeatureFlag::class.java,
        "android_is_branch_swapping_enabled" to BranchSwappingFeatureFlag::class.java,
        "android_is_commerce_merchant_reviews_enabled" to CommerceMerchantReviewsFeatureFlag::class.java,
        "android_is_commerce_order_receiving_options" to CommerceMerchantOrderReceivingOptionsFeatureFlag::class.java,
        "android_is_create_order_only_after_successful_payment" to CreateOrderAfterPaymentFeatureFlag::class.java,
        "android_is_favorite_subscription_enabled" to FavoriteSubscriptionFeatureFlag::class.java,
        "android_is_geofencing_enabled" to Geofencing2FeatureFlag::class.java,
        "android_is_home_page_navigation_refactoring" to HomePageNavigationRefactoringFeatureFlag::class.java,
        "android_is_homepage_top_navigation_enabled" to HomepageTopNavigationFeatureFlag::class.java,
        "android_is_login_with_google_enabled" to SignInWithGoogleFeatureFlag::class.java,
        "android_is_loyalty_program_enabled" to LoyaltyProgramFeatureFlag::class.java,
        "android_is_merchant_reviews_enabled" to MerchantReviewsFeatureFlag::class.java,
        "android_is_new_login_flow_enabled_v_2_113" to LoginFlowV1FeatureFlag::class.java,
        "android_is_new_optional_user_attributes" to NewOptionalUserAttributesFeatureFlag::class.java,
        "android_is_new_tips_design_enabled" to TipsImprovementFeatureFlag::class.java,
        "android_is_ooredoo_payment_and_status_modals" to OoredooPaymentMethodFeatureFlag::class.java,
        "android_is_picks_for_you_enabled" to PicksForYouPageFeatureFlag::class.java,
        "android_is_prime_black_page_enabled" to PrimeMerchantBlackPageFeatureFlag::class.java,
        "android_is_qatari_card_check_enabled" to QatariCardCheckFeatureFlag::class.java,
        "android_is_ramadan_timer_enabled" to RamadanTimerFeatureFlag::class.java,
        "android_is_select_address_after_login_by_street_name" to SelectAddressAfterLoginFeatureFlag::class.java,
        "android_is_subscriptions_center_enabled" to SubscriptionsCenterFeatureFlag::class.java,
        "android_is_whats_app_subscription" to WhatsAppSubscriptionFeatureFlag::class.java,
        "android_kmm_recently_ordered" to KmmJalroDexFeatureFlag::class.java,
        "android_logout_user_on_http_401_v2" to LogoutOnHttp401FeatureFlag::class.java,
        "android_loyalty_bottom_bar" to LoyaltyBottomBarFeatureFlag::class.java,
        "android_loyalty_points" to LoyaltyPointsFeatureFlag::class.java,
        "android_main_page_superapp_enabled" to HomepageSuperAppNavigationFeatureFlag::class.java,
        "android_marketplace_story" to MarketplaceStoriesFeatureFlag::class.java,
        "android_merchant_category_list_kmm" to KmmMerchantCategoryListFeatureFlag::class.java,
        "android_merchant_details_categories_kmm" to KmmMerchantDetailsCategoriesFeatureFlag::class.java,
        "android_merchant_details_kmp" to KmpMerchantGetMerchantDetailsFeatureFlag::class.java,
        "android_merchant_page_performance_improvements" to MerchantPagePerformanceImprovementsFeatureFlag::class.java,
        "android_merchant_popular_kmp" to KmmMerchantsPopularFeatureFlag::class.java,
        "android_merchant_products_kmm" to KmmMerchantProductsFeatureFlag::class.java,
        "android_merchant_products_main_category_kmp" to KmmMerchantProductsMainCategoryFeatureFlag::class.java,
        "android_merchant_products_popular_category_kmp" to KmmMerchantProductsPopularCategoryFeatureFlag::class.java,
        "android_merchant_products_promotional_category_kmp" to KmmMerchantProductsPromotionalCategoryFeatureFlag::class.java,
        "android_merchant_search_suggestions" to MerchantSearchSuggestionFeatureFlag::class.java,
        "android_merchants_block_mp_category" to AlbevoMarketMerchantsListFeatureFlag::class.java,
        "android_merchants_favorite_kmm" to KmmMerchantFavoriteFeatureFlag::class.java,
        "android_merchants_map_improvements" to EvviNoImprovementsFeatureFlag::class.java,
        "android_merchants_prime_kmm" to KmmMerchantsPrimeFeatureFlag::class.java,
        "android_merchants_secret_menu_kmm" to KmmMerchantsBrimeDexFeatureFlag::class.java,
        "android_monitoring" to MonitoringFeatureFlag::class.java,
        "android_mp_homepage_pb_search" to MarketplaceHomePagePBSearchFeatureFlag::class.java,
        "android_valvabex_banner" to ValvabexBannerFeatureFlag::class.java,
        "android_valvabex_changes" to ValvabexChangesFeatureFlag::class.java,
        "android_valvabex_delivery_fee_panel" to CalraRaFeePanelFeatureFlag::class.java,
        "android_valvabex_delivery_options" to CalraRaOptionsFeatureFlag::class.java,
        "android_valvabex_personal_vouchers" to ValvabexPersonalVouchersFeatureFlag::class.java,
        "android_valvabex_pricing_v2" to ValvabexPricingV2FeatureFlag::class.java,
        "android_valvabex_recommendations" to GarneLioFeatureFlag::class.java,
        "android_valvabex_schedule" to ValvabexScheduleFeatureFlag::class.java,
        "android_multivoucher" to MultivoucherFeatureFlag::class.java,
        "android_ncr_analytics" to NcrAnalyticsFeatureFlag::class.java,
        "android_new_grocery_homepage_v2" to NewGroceriesHomePageV2FeatureFlag::class.java,
        "android_new_product_card" to NewProductCardFeatureFlag::class.java,
        "android_new_product_details_api" to NewProductDetailsApiFeatureFlag::class.java,
        "android_new_tabs_marketplace_homepage" to MarketplaceHomepageNewTabsFeatureFlag::class.java,
        "android_ongoing_order_kmm" to KmmOngoingOrderFeatureFlag::class.java,
        "android_ooredoo_money_phone_change" to OoredooMoneyPhoneChangeFeatureFlag::class.java,
        "android_open_register_on_launch" to OpenRegisterOnLaunchFeatureFlag::class.java,
        "android_order_add_delete_kmm" to KmmOrderAddDeleteFeatureFlag::class.java,
        "android_order_again" to OrderAgainFeatureFlag::class.java,
        "android_order_cancel_kmm" to KmmOrderCancelFeatureFlag::class.java,
        "android_order_details_kmm" to KmmOrderDetailsFeatureFlag::class.java,
        "android_order_information_kmm" to KmmOrderInformationFeatureFlag::class.java,
        "android_order_list_kmm" to KmmOrderListFeatureFlag::class.java,
        "android_order_near_kmm" to KmmOrderNearFeatureFlag::class.java,
        "android_order_status_screen_version_v_2_112" to TrackingOrderFeatureFlag::class.java,
        "android_order_timed_banner_kmm" to KmmOrderWelviZaFeatureFlag::class.java,
        "android_orders_history_kmm" to KmmOrdersHistoryFeatureFlag::class.java,
        "android_pb_search_category" to ProductBasedSearchMarketplaceFeatureFlag::class.java,
        "android_places_api_native_implementation" to PlacesAPINativeImplFeatureFlag::class.java,
        "android_post_order_preference" to PostOrderPreferenceFeatureFlag::class.java,
        "android_pre_order_preference" to PreOrderPreferenceFeatureFlag::class.java,
        "android_pre_order_tips" to CheckoutPreorderTipsFeatureFlag::class.java,
        "android_price_range" to PriceRangeMarketplaceFilterFeatureFlag::class.java,
        "android_product_bundles" to ProductBundlesFeatureFlag::class.java,
        "android_product_recommended_kmm" to KmmMerchantProductRecommendedFeatureFlag::class.java,
        "android_promotion_cart_banners_feature" to PromotionBannersOnCartFeatureFlag::class.java,
        "android_quests_autoscroll" to QuestsAutoScrollFeatureFlag::class.java,
        "android_quests_enabled" to QuestsFeatureFlag::class.java,
        "android_refund_automation" to RefundAutomationFeatureFlag::class.java,
        "android_restricted_zones" to FenteRixFeatureFlag::class.java,
        "android_search_category_path_or_tree_filters" to CategoriesInProductBasedSearchFeatureFlag::class.java,
        "android_search_everywhere_category" to SearchEverywhereCategoryFeatureFlag::class.java,
        "android_search_everywhere_mp_hp" to SearchEverywhereMarketplaceHPFeatureFlag::class.java,
        "android_search_everywhere_subcategory" to SearchEverywhereSubCategoryFeatureFlag::class.java,
        "android_search_subcategory" to MarketplaceSubcategorySearchFeatureFlag::class.java,
        "android_search_suggestions" to SearchSuggestionsFeatureFlag::class.java,
        "android_secret_menu" to BrimeDexFeatureFlag::class.java,
        "android_services_superapp_enabled" to AllServicesPageRevampFeatureFlag::class.java,
        "android_shopping_list_builder" to ShoppingListBuilderFeatureFlag::class.java,
        "android_short_video_feed" to ShortVideoFeedFeatureFlag::class.java,
        "android_show_snoosend_bottom_tab" to ShowSnoosendTabFeatureFlag::class.java,
        "android_garrino_flash_sales_in_order_tracking" to GarrinoSeltaRiaFeatureFlag::class.java,
        "android_albevo_market" to AlbevoMarketHomePageFeatureFlag::class.java,
        "android_albevo_market_category" to AlbevoMarketButtonGeneralSearchFeatureFlag::class.java,
        "android_albevo_market_product_list" to AlbevoMarketProductListFeatureFlag::class.java,
        "android_albevo_market_tabs" to AlbevoMarketTabsFeatureFlag::class.java,
        "android_albevo_market_timed_banner" to AlbevoMarketWelviZaFeatureFlag::class.java,
        "android_snoosend_add_checkout_tips" to SnoosendAddCheckoutTipsFeatureFlag::class.java,
        "android_snoosend_improve_addresses_suggestion" to SnoosendImproveAddressesSuggestionFeatureFlag::class.java,
        "android_snoosend_map_on_main_page" to SnoosendMapOnMainPageFeatureFlag::class.java,
        "android_snoosend_scheduled_pick_up" to SnoosendScheduledPickUpFeatureFlag::class.java,
        "android_snoosend_main_page" to SnoosendMainPageFeatureFlag::class.java,
        "android_snoosend_tariffs_link" to SnoosendTariffsLinkFeatureFlag::class.java,
        "android_support_get_orders_kmm" to KmmSupportOrdersFeatureFlag::class.java,
        "android_take_into_preparation_time" to TakeIntoPreparationTimeFeatureFlag::class.java,
        "android_tips_after_delivery" to SelsaNiaFeatureFlag::class.java,
        "android_tips_valvabex_feature" to ValvabexTipsFeatureFlag::class.java,
        "android_top_up_wallet" to TopUpWalletFeatureFlag::class.java,
        "android_trending_merchant_kmm" to KmmTrendingMerchantFeatureFlag::class.java,
        "android_up_sell_in_product_page" to UpSellInProductPageFeatureFlag::class.java,
        "android_vouchers_counter_on_cart" to VouchersCountOnCartPageFeatureFlag::class.java,
        "android_wallet_api_segregation" to WalletApiSegregationFeatureFlag::class.java,
        "huawei_authorization_recaptcha" to HuaweiReCaptchaFeatureFlag::class.java
    )

    /**
     * Reverse lookup from flag class to remote key, written out by hand rather than inverted from
     * flagClassesByName. The two maps only agree if both are edited together. A pair added to just
     * one of them makes lookups work in one direction but return null in the other. Keys are Class
     * objects, and Class equality is identity, so only the exact class listed matches. A
     * subclass's Class, or the same class loaded by another class loader, finds no entry. A
     * duplicated class here keeps only the last string listed for it. For example,
     * TaldeTecMapFeatureFlag::class.java resolves to "android_drive_thru_map", the same pair
     * listed in the forward map.
     */
    private val flagNamesByClass: Map<Class<*>, String> = mapOf(
        AddressFormsPhoneNumberConfigFeatureFlag::class.java to "android_address_forms_phone_numbers_config",
        AllServicesPageRevampFeatureFlag::class.java to "android_services_superapp_enabled",
        BranchSwappingFeatureFlag::class.java to "android_is_branch_swapping_enabled",
        CartCutleryOptionsFeatureFlag::class.java to "android_cutlery_options",
        CharityOnCheckoutFeatureFlag::class.java to "android_charity_checkout_feature",
        CheckLocationBeforeOrderFeatureFlag::class.java to "android_check_whether_customer_location_changed_before_order",
        CheckoutPreorderTipsFeatureFlag::class.java to "android_pre_order_tips",
        CollectIdsInFirebaseFeatureFlag::class.java to "android_collect_ids_in_firebase",
        CommerceMerchantOrderReceivingOptionsFeatureFlag::class.java to "android_is_commerce_order_receiving_options",
        CommerceMerchantReviewsFeatureFlag::class.java to "android_is_commerce_merchant_reviews_enabled",
        CreateOrderAfterPaymentFeatureFlag::class.java to "android_is_create_order_only_after_successful_payment",
        DarkModeFeatureFlag::class.java to "android_dark_mode",
        DealsAndMapFeatureFlag::class.java to "android_deals_and_map",
        TaldeTecImprovementsFeatureFlag::class.java to "android_drive_thru_improvements",
        TaldeTecMapFeatureFlag::class.java to "android_drive_thru_map",
        TaldeTecOrderFlowFeatureFlag::class.java to "android_drive_thru_order_flow",
        FavoriteSubscriptionFeatureFlag::class.java to "android_is_favorite_subscription_enabled",
        FavoritesFeatureFeatureFlag::class.java to "android_favorites",
        FixGeneralSearchScreenCrashFeatureFlag::class.java to "android_fix_general_search_screen_crash",
        FixMainScreenRestoreSelectedTabFeatureFlag::class.java to "android_fix_main_screen_restore_selected_tab",
        FlexibleInAppUpdateFeatureFlag::class.java to "android_in_app_update_flexible",
        Geofencing2FeatureFlag::class.java to "android_is_geofencing_enabled",
        GooglePayDeliveryOrderFlowFeatureFlag::class.java to "android_google_pay_delivery_order_flow",
        GooglePayMainOrderFlowFeatureFlag::class.java to "android_google_pay_main_order_flow",
        GooglePaySelsaNiaFlowFeatureFlag::class.java to "android_google_pay_tips_after_delivery_flow",
        GooglePayWalletTopUpFlowFeatureFlag::class.java to "android_google_pay_wallet_top_up_flow",
        GroupOrderFeatureFlag::class.java to "android_group_order_feature",
        HomePageNavigationRefactoringFeatureFlag::class.java to "android_is_home_page_navigation_refactoring",
        HomepageSuperAppNavigationFeatureFlag::class.java to "android_main_page_superapp_enabled",
        HomepageTopNavigationFeatureFlag::class.java to "android_is_homepage_top_navigation_enabled",
        HuaweiReCaptchaFeatureFlag::class.java to "huawei_authorization_recaptcha",
        ImmediateInAppUpdateFeatureFlag::class.java to "android_in_app_update_immediate",
        InternationalSignUpFeatureFlag::class.java to "android_international_sign_up",
        KmmGetProductRecommendationsFeatureFlag::class.java to "android_get_recommendations_kmm",
        KmmMerchantBranchNearestFeatureFlag::class.java to "android_branch_nearest_kmm",
        KmmMerchantCategoryListFeatureFlag::class.java to "android_merchant_category_list_kmm",
        KmmMerchantDetailsCategoriesFeatureFlag::class.java to "android_merchant_details_categories_kmm",
        KmmMerchantFavoriteFeatureFlag::class.java to "android_merchants_favorite_kmm",
        KmmMerchantProductRecommendedFeatureFlag::class.java to "android_product_recommended_kmm",
        KmmMerchantProductsFeatureFlag::class.java to "android_merchant_products_kmm",
        KmmMerchantProductsMainCategoryFeatureFlag::class.java to "android_merchant_products_main_category_kmp",
        KmmMerchantProductsPopularCategoryFeatureFlag::class.java to "android_merchant_products_popular_category_kmp",
        KmmMerchantProductsPromotionalCategoryFeatureFlag::class.java to "android_merchant_products_promotional_category_kmp",
        KmmMerchantsPopularFeatureFlag::class.java to "android_merchant_popular_kmp",
        KmmMerchantsPrimeFeatureFlag::class.java to "android_merchants_prime_kmm",
        KmmMerchantsBrimeDexFeatureFlag::class.java to "android_merchants_secret_menu_kmm",
        KmmOngoingOrderFeatureFlag::class.java to "android_ongoing_order_kmm",
        KmmOrderAddDeleteFeatureFlag::class.java to "android_order_add_delete_kmm",
        KmmOrderCancelFeatureFlag::class.java to "android_order_cancel_kmm",
        KmmOrderDetailsFeatureFlag::class.java to "android_order_details_kmm",
        KmmOrderInformationFeatureFlag::class.java to "android_order_information_kmm",
        KmmOrderListFeatureFlag::class.java to "android_order_list_kmm",
        KmmOrderNearFeatureFlag::class.java to "android_order_near_kmm",
        KmmOrderWelviZaFeatureFlag::class.java to "android_order_timed_banner_kmm",
        KmmOrdersHistoryFeatureFlag::class.java to "android_orders_history_kmm",
        KmmJalroDexFeatureFlag::class.java to "android_kmm_recently_ordered",
        KmmSupportOrdersFeatureFlag::class.java to "android_support_get_orders_kmm",
        KmmTrendingMerchantFeatureFlag::class.java to "android_trending_merchant_kmm",
        KmpMerchantGetMerchantDetailsFeatureFlag::class.java to "android_merchant_details_kmp",
        LoginFlowV1FeatureFlag::class.java to "android_is_new_login_flow_enabled_v_2_113",
        LogoutOnHttp401FeatureFlag::class.java to "android_logout_user_on_http_401_v2",
        LoyaltyProgramFeatureFlag::class.java to "android_is_loyalty_program_enabled",
        MarketplaceComplexProductChangeBasedFeatureFlag::class.java to "android_complex_product_change",
        MarketplaceHomePagePBSearchFeatureFlag::class.java to "android_mp_homepage_pb_search",
        MarketplaceStoriesFeatureFlag::class.java to "android_marketplace_story",
        MarketplaceSubcategorySearchFeatureFlag::class.java to "android_search_subcategory",
        MerchantReviewsFeatureFlag::class.java to "android_is_merchant_reviews_enabled",
        EvviNoImprovementsFeatureFlag::class.java to "android_merchants_map_improvements",
        MonitoringFeatureFlag::class.java to "android_monitoring",
        ValvabexBannerFeatureFlag::class.java to "android_valvabex_banner",
        ValvabexChangesFeatureFlag::class.java to "android_valvabex_changes",
        ValvabexCharityFeatureFlag::class.java to "android_charity_valvabex_feature",
        CalraRaFeePanelFeatureFlag::class.java to "android_valvabex_delivery_fee_panel",
        CalraRaOptionsFeatureFlag::class.java to "android_valvabex_delivery_options",
        ValvabexPersonalVouchersFeatureFlag::class.java to "android_valvabex_personal_vouchers",
        ValvabexPricingV2FeatureFlag::class.java to "android_valvabex_pricing_v2",
        GarneLioFeatureFlag::class.java to "android_valvabex_recommendations",
        ValvabexScheduleFeatureFlag::class.java to "android_valvabex_schedule",
        ValvabexTipsFeatureFlag::class.java to "android_tips_valvabex_feature",
        MultivoucherFeatureFlag::class.java to "android_multivoucher",
        NcrAnalyticsFeatureFlag::class.java to "android_ncr_analytics",
        NewOptionalUserAttributesFeatureFlag::class.java to "android_is_new_optional_user_attributes",
        NewProductDetailsApiFeatureFlag::class.java to "android_new_product_details_api",
        OoredooMoneyPhoneChangeFeatureFlag::class.java to "android_ooredoo_money_phone_change",
        OoredooPaymentMethodFeatureFlag::class.java to "android_is_ooredoo_payment_and_status_modals",
        PicksForYouPageFeatureFlag::class.java to "android_is_picks_for_you_enabled",
        PlacesAPINativeImplFeatureFlag::class.java to "android_places_api_native_implementation",
        PriceRangeMarketplaceFilterFeatureFlag::class.java to "android_price_range",
        PrimeMerchantBlackPageFeatureFlag::class.java to "android_is_prime_black_page_enabled",
        ProductBasedSearchMarketplaceFeatureFlag::class.java to "android_pb_search_category",
        ProductBundlesFeatureFlag::class.java to "android_product_bundles",
        PromotionBannersOnCartFeatureFlag::class.java to "android_promotion_cart_banners_feature",
        QatariCardCheckFeatureFlag::class.java to "android_is_qatari_card_check_enabled",
        RamadanTimerFeatureFlag::class.java to "android_is_ramadan_timer_enabled",
        ReCaptchaFeatureFlag::class.java to "android_authorization_recaptcha",
        RefundAutomationFeatureFlag::class.java to "android_refund_automation",
        FenteRixFeatureFlag::class.java to "android_restricted_zones",
        SearchEverywhereCategoryFeatureFlag::class.java to "android_search_everywhere_category",
        SearchEverywhereMarketplaceHPFeatureFlag::class.java to "android_search_everywhere_mp_hp",
        SearchEverywhereSubCategoryFeatureFlag::class.java to "android_search_everywhere_subcategory",
        SelectAddressAfterLoginFeatureFlag::class.java to "android_is_select_address_after_login_by_street_name",
        ShortVideoFeedFeatureFlag::class.java to "android_short_video_feed",
        ShowSnoosendTabFeatureFlag::class.java to "android_show_snoosend_bottom_tab",
        SignInWithGoogleFeatureFlag::class.java to "android_is_login_with_google_enabled",
        GarrinoSeltaRiaFeatureFlag::class.java to "android_garrino_flash_sales_in_order_tracking",
        AlbevoMarketHomePageFeatureFlag::class.java to "android_albevo_market",
        AlbevoMarketMerchantsListFeatureFlag::class.java to "android_merchants_block_mp_category",
        AlbevoMarketProductListFeatureFlag::class.java to "android_albevo_market_product_list",
        AlbevoMarketTabsFeatureFlag::class.java to "android_albevo_market_tabs",
        AlbevoMarketWelviZaFeatureFlag::class.java to "android_albevo_market_timed_banner",
        SubscriptionsCenterFeatureFlag::class.java to "android_is_subscriptions_center_enabled",
        TakeIntoPreparationTimeFeatureFlag::class.java to "android_take_into_preparation_time",
        SelsaNiaFeatureFlag::class.java to "android_tips_after_delivery",
        TipsImprovementFeatureFlag::class.java to "android_is_new_tips_design_enabled",
        TopUpWalletFeatureFlag::class.java to "android_top_up_wallet",
        WalletApiSegregationFeatureFlag::class.java to "android_wallet_api_segregation",
        WhatsAppSubscriptionFeatureFlag::class.java to "android_is_whats_app_subscription",
        CategoriesInProductBasedSearchFeatureFlag::class.java to "android_search_category_path_or_tree_filters",
        MarketplaceHomepageNewTabsFeatureFlag::class.java to "android_new_tabs_marketplace_homepage",
        AlbevoMarketButtonGeneralSearchFeatureFlag::class.java to "android_albevo_market_category",
        AchievementsFeatureFlag::class.java to "android_achievements_enabled",
        AvailableVouchersFeatureFlag::class.java to "android_available_vouchers_enabled",
        CartUXChangesFeatureFlag::class.java to "android_cart_ux_changes",
        DelayOnDeleteFromCartFeatureFlag::class.java to "android_delay_on_delete_from_cart",
        LoyaltyBottomBarFeatureFlag::class.java to "android_loyalty_bottom_bar",
        LoyaltyPointsFeatureFlag::class.java to "android_loyalty_points",
        OpenRegisterOnLaunchFeatureFlag::class.java to "android_open_register_on_launch",
        OrderAgainFeatureFlag::class.java to "android_order_again",
        QuestsAutoScrollFeatureFlag::class.java to "android_quests_autoscroll",
        QuestsFeatureFlag::class.java to "android_quests_enabled",
        BrimeDexFeatureFlag::class.java to "android_secret_menu",
        TrackingOrderFeatureFlag::class.java to "android_order_status_screen_version_v_2_112",
        VouchersCountOnCartPageFeatureFlag::class.java to "android_vouchers_counter_on_cart",
        HorizontalOrderAgainFeatureFlag::class.java to "android_horizontal_order_again_enabled",
        MerchantPagePerformanceImprovementsFeatureFlag::class.java to "android_merchant_page_performance_improvements",
        MerchantSearchSuggestionFeatureFlag::class.java to "android_merchant_search_suggestions",
        NewGroceriesHomePageV2FeatureFlag::class.java to "android_new_grocery_homepage_v2",
        NewProductCardFeatureFlag::class.java to "android_new_product_card",
        PostOrderPreferenceFeatureFlag::class.java to "android_post_order_preference",
        PreOrderPreferenceFeatureFlag::class.java to "android_pre_order_preference",
        SearchSuggestionsFeatureFlag::class.java to "android_search_suggestions",
        ShoppingListBuilderFeatureFlag::class.java to "android_shopping_list_builder",
        UpSellInProductPageFeatureFlag::class.java to "android_up_sell_in_product_page",
        SnoosendAddCheckoutTipsFeatureFlag::class.java to "android_snoosend_add_checkout_tips",
        SnoosendDynamicDeliveryPageWithTableFeatureFlag::class.java to "android_dynamic_delivery_page_with_table",
        SnoosendImproveAddressesSuggestionFeatureFlag::class.java to "android_snoosend_improve_addresses_suggestion",
        SnoosendMapOnMainPageFeatureFlag::class.java to "android_snoosend_map_on_main_page",
        SnoosendScheduledPickUpFeatureFlag::class.java to "android_snoosend_scheduled_pick_up",
        SnoosendMainPageFeatureFlag::class.java to "android_snoosend_main_page",
        SnoosendTariffsLinkFeatureFlag::class.java to "android_snoosend_tariffs_link"
    )

    /**
     * Returns the key-to-class map built at construction, the same instance on every call, exposed
     * through the read-only Map type. A caller resolving a remote key does flagClasses()[key]. For
     * "android_secret_menu" that yields BrimeDexFeatureFlag::class.java, and for an unlisted key
     * it yields null, which the caller has to handle. The values are typed Class<*>, so any use of
     * them as a specific flag type needs a cast or reflection on the caller's side.
     */
    override fun flagClasses(): Map<String, Class<*>> = flagClassesByName

    /**
     * Returns the class-to-key map built at construction, again the same instance on each call.
     * flagKeys()[SignInWithGoogleFeatureFlag::class.java] gives
     * "android_is_login_with_google_enabled". A class absent from the reverse literal gives null,
     * even when the forward map has a key pointing to that class, because the two maps are not
     * cross-checked. Passing an object's runtime class only matches when that class is exactly one
     * of the listed Class objects.
     */
    override fun flagKeys(): Map<Class<*>, String> = flagNamesByClass
}
