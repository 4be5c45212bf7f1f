/*
 * Holds the fixed parameter values of the analytics events as enums grouped by event, so each
 * reported value comes from one constant instead of a free string. Most enums build their text in
 * toString() from the constant's name, which is what Enum.toString() returns, by passing it
 * through one helper: titleCase, normalize, normalizeEnumName, lowerDefault, toLowerLocale or
 * EnumNameFormatter.format. Many of them then turn underscores into spaces. Other enums carry
 * their text in a constructor property and leave toString() as the plain name, so callers must
 * read that property. When a constant has its own body, its super.toString() is the enum class's
 * override and not the raw name, so the class-level helper runs first. No state is shared and no
 * call order is required.
 */
package com.albevo.analytics.constants

import com.calleria.utils.lowerDefault
import com.calleria.utils.normalize
import com.calleria.utils.normalizeEnumName
import com.calleria.utils.titleCase
import com.calleria.utils.toLowerLocale
import java.util.Locale

/**
 * Names and parameter values of the analytics events, one nested object per event; each
 * parameter with a fixed set of values is an enum whose toString() is the reported value.
 */
object AnalyticsConstants {
    /**
     * Parameters used by more than one event, so they sit apart from the per-event objects below.
     * Several names here, such as CustomerStatus, DeliveryType and SourceType, are declared again
     * under single events with different formatting, so the import decides which text gets
     * reported.
     */
    object CommonParams {

        /**
         * The enum class has no toString() override of its own, so inside each constant body
         * super.toString() is the raw constant name, "GUEST" or "LOGGED_IN".
         */
        enum class CustomerStatus {
            GUEST {
                override fun toString(): String {
                    return super.toString().titleCase()
                }
            },
            LOGGED_IN {
                override fun toString(): String {
                    // Any underscore that titleCase leaves in "LOGGED_IN" becomes a space. GUEST's
                    // body skips this step because its name has no underscore.
                    return super.toString().titleCase().replace("_", " ")
                }
            };
        }

        /**
         * Reported as titleCase of the name. None of ALBEVO, MERCHANT or TAKEAWAY has an
         * underscore, so there is no replace step.
         */
        enum class DeliveryType {
            ALBEVO, MERCHANT, TAKEAWAY;
            override fun toString(): String {
                return super.toString().titleCase()
            }
        }

        /**
         * The reported text is held in value, and toString() is not overridden, so toString()
         * gives "OWNER" or "MEMBER" rather than "owner" or "member". Read value when building the
         * event.
         */
        enum class GroupOrderRole(val value: String) {
            OWNER("owner"), MEMBER("member");

            companion object {
                /**
                 * Maps the owner flag straight to a role: true gives OWNER, false gives MEMBER,
                 * and null stays null instead of falling back to MEMBER.
                 */
                fun fromOwnerFlag(owner: Boolean?): GroupOrderRole? =
                    when (owner) {
                        true -> OWNER
                        false -> MEMBER
                        null -> null
                    }
            }
        }

        enum class MerchantType {
            FOOD, NON_FOOD, QCOMMERCE;
            /**
             * No underscore replacement here, so NON_FOOD reports whatever titleCase returns for
             * "NON_FOOD", unlike OrderType just below.
             */
            override fun toString() = super.toString().titleCase()
        }

        enum class OrderType {
            DELIVERY, TAKEAWAY, SCHEDULED, NEXT_DAY;
            /**
             * For NEXT_DAY, any underscore left by titleCase becomes a space. The other three
             * names have no underscore, so only titleCase affects them.
             */
            override fun toString() = super.toString().titleCase().replace("_", " ")
        }

        enum class SourceType {
            ALBEVO, SNOOSEND;

            override fun toString(): String {
                // Both branches give the same titleCase text. Because the when has no else branch
                // and must cover every constant, adding a constant stops compilation until a
                // branch is written for it.
                return when (this) {
                    ALBEVO -> super.toString().titleCase()
                    SNOOSEND -> super.toString().titleCase()
                }
            }
        }
    }
    /**
     * One object per event, named after that event. The parameter enums usually sit under a nested
     * Params object, but some events, such as CarPlateAddClick, CarouselView and
     * MapClusterClicked, declare them directly in the event object, which changes the qualified
     * name callers use.
     */
    object Events {
        object AlbevoMarketHomepageViewed {
            object Params {

                /**
                 * Same constants as CommonParams.CustomerStatus but formatted by EnumNameFormatter
                 * instead of titleCase. The two are separate types and do not compare equal.
                 */
                enum class CustomerStatus {
                    GUEST,
                    LOGGED_IN;

                    override fun toString(): String = EnumNameFormatter.format(super.toString())
                }

                /**
                 * The single feed type is reported as lowerDefault applied to "POPULAR".
                 */
                enum class FeedType {
                    POPULAR;
                    override fun toString(): String = super.toString().lowerDefault()
                }

                /**
                 * Both names go through EnumNameFormatter.format unchanged by any other step. For
                 * example, "HOME_PAGE_MENU" is the input for HOME_PAGE_MENU.
                 */
                enum class SourceType {
                    ALL_SERVICES,
                    HOME_PAGE_MENU;

                    override fun toString(): String = EnumNameFormatter.format(super.toString())
                }
            }
        }
        object AllServicesViewed {
            object Params {

                /**
                 * The text lives in analyticsValue. toString() is not overridden, so it returns
                 * "BOTTOM_NAVIGATION", not "bottom navigation".
                 */
                enum class Source(val analyticsValue: String) {
                    HOMEPAGE("homepage"),
                    BOTTOM_NAVIGATION("bottom navigation")
                }
            }
        }
        object BundleListingViewed {
            object Params {

                /**
                 * titleCase of the name, then any remaining underscore becomes a space. For
                 * example, SEE_ALL and ADD_BUTTON both take that path.
                 */
                enum class SourceType {
                    SEE_ALL, ADD_BUTTON, DEEPLINK;
                    override fun toString() = super.toString().titleCase().replace("_", " ")
                }
            }
        }
        object BundlePageViewed {
            object Params {

                /**
                 * Same formatting as BundleListingViewed. BUNDLES_LIST is the only name here with
                 * an underscore.
                 */
                enum class SourceType {
                    BUNDLES_LIST, CART, DEEPLINK;
                    override fun toString() = super.toString().titleCase().replace("_", " ")
                }
            }
        }
        object CarPlateAddClick {

            /**
             * Formatting is delegated to EnumNameFormatter, unlike the titleCase enums.
             */
            enum class SourceType {
                CART_PAGE, SAVED_CARS_LIST;

                override fun toString() = EnumNameFormatter.format(super.toString())
            }
        }
        object CarPlateAdded {

            /**
             * The EnumNameFormatter output of the constant name is reported here.
             */
            enum class SourceType {
                SAVED_CARS_LIST, CAR_PLATE_FORM;

                override fun toString() = EnumNameFormatter.format(super.toString())
            }
        }
        object CarouselView {

            /**
             * The one location goes through titleCase of "HOME_PAGE", and any underscore left
             * becomes a space.
             */
            enum class Location {
                HOME_PAGE;

                override fun toString(): String {
                    return super.toString().titleCase().replace("_", " ")
                }
            }
        }
        object CartErrorOccurred {
            object Params {

                /**
                 * titleCase only, with no replace step, so CART_ESTIMATION, MERCHANT_DETAILS and
                 * PRODUCTS_STOCK keep whatever underscores titleCase leaves.
                 */
                enum class Endpoints {
                    BANNER, CART, CART_ESTIMATION, MERCHANT_DETAILS, PRODUCTS_STOCK;
                    override fun toString() = super.toString().titleCase()
                }
            }
        }
        object CartPageOpened {
            object Params {

                enum class CartType {
                    /**
                     * Both names contain an underscore, which becomes a space after titleCase, for
                     * example in "NORMAL_CART".
                     */
                    NORMAL_CART, GIFTING_CART;

                    override fun toString(): String {
                        return super.toString().titleCase().replace("_", " ")
                    }
                }
            }
        }
        object CategoryPageViewed {
            object Params {

                enum class SourceType {
                    /**
                     * The reported text depends only on each constant's name, so reordering these
                     * constants changes their ordinals but not what is reported. Renaming a
                     * constant changes the reported text.
                     */
                    DEEPLINK, HOMEPAGE_CATEGORY, EVENTS_AND_OFFERS, TIMED_BANNER, CATEGORY, SEARCH_BANNER, SUBCATEGORY, BOTTOM_NAVIGATION, CART, VALVABEX,
                    TOP_HOMEPAGE, TOP_NAVIGATION_HOMEPAGE, TOP_NAVIGATION_HOMEPAGE_MODAL,
                    SERVICES_BLOCK_HOMEPAGE, SERVICES_BLOCK_HOMEPAGE_SEE_ALL, SERVICES_BLOCK_ALL_SERVICES, SERVICES_BLOCK_ALL_SERVICES_SEE_ALL, HOMEPAGE_SCROLL_BUTTON,
                    ORDER_TRACKING, DEEPLINK_QR_CODE, MP_HOMEPAGE, ALL_SERVICES, MERCHANT_SELECTION;

                    override fun toString(): String {
                        return super.toString().titleCase().replace("_", " ")
                    }
                }
            }

            /**
             * Reported view type text comes from EnumNameFormatter on the name.
             */
            enum class ViewType {
                STANDARD, GRID;

                override fun toString(): String {
                    return EnumNameFormatter.format(super.toString())
                }
            }
        }
        object CheckoutCompleted {
            object Params {

                /**
                 * No toString() override, so the text is the plain name "YES" or "NO". Identical
                 * pairs are declared under CheckoutErrorOccurred and PaymentInitiated as separate
                 * types, and constants of different types never compare equal.
                 */
                enum class WalletUsedVariants { YES, NO }
            }
        }
        object CheckoutErrorOccurred {
            object Params {

                enum class Endpoints {
                    /**
                     * titleCase only. Multi-word endpoints such as CREDIT_CARD_PAY keep any
                     * underscores titleCase leaves.
                     */
                    CHECKOUT_LOADING, ORDER_ADD, CREDIT_CARD_LIST, CREDIT_CARD_PAY, DEBIT_CARD_FAIL, DEBIT_CARD_CLOSE, MERCHANT_DETAILS;
                    override fun toString() = super.toString().titleCase()
                }

                /**
                 * The text is held in analyticsValue, and toString() still gives the constant
                 * name. For example, GOOGLE_PAY reports "google pay" only when analyticsValue is
                 * read.
                 */
                enum class PaymentMethod(val analyticsValue: String) {
                    CREDIT_CARD("credit card"),
                    DEBIT_CARD("debit card"),
                    CASH("cash"),
                    WALLET("wallet"),
                    OOREDOO("ooredoo"),
                    GOOGLE_PAY("google pay")
                }

                enum class WalletUsedVariants { YES, NO }
            }
        }
        object DeliveryEntryPointClicked {
            object Params {

                /**
                 * The enum is named SOURCE as written. Each name goes through titleCase, and any
                 * underscore left becomes a space, so a long name like
                 * SERVICES_BLOCK_HOMEPAGE_SEE_ALL comes out as space-separated words.
                 */
                enum class SOURCE {
                    CATEGORY, TIMED_BANNER, DEEPLINK, ALL_SERVICES, BOTTOM_NAVIGATION, EVENTS_AND_OFFERS, ORDER_TRACKING,
                    SERVICES_BLOCK_ALL_SERVICES, SERVICES_BLOCK_ALL_SERVICES_SEE_ALL, SERVICES_BLOCK_HOMEPAGE, SERVICES_BLOCK_HOMEPAGE_SEE_ALL, HOMEPAGE_CATEGORY;

                    override fun toString(): String = super.toString().titleCase().replace("_", " ")
                }
            }
        }
        object DeliveryOptionSaved {
            object Params {

                /**
                 * A separate type from CommonParams.DeliveryType even though both use titleCase.
                 * PICKUP exists only here.
                 */
                enum class DeliveryType {
                    DELIVERY, PICKUP;

                    override fun toString(): String {
                        return super.toString().titleCase()
                    }
                }
            }
        }
        object DeliveryPhoneContactAdded {
            object Params {

                /**
                 * titleCase of "PICKUP" or "DELIVERY". The constants are listed in the opposite
                 * order to DeliveryOptionSaved, so their ordinals differ.
                 */
                enum class AddressType {
                    PICKUP, DELIVERY;

                    override fun toString(): String {
                        return super.toString().titleCase()
                    }
                }
            }
        }
        object DeliveryUserInfoButton {
            object Params {

                /**
                 * The text is held in type, and toString() returns the constant name.
                 */
                enum class TypeOfUser(val type: String) {
                    SENDER("sender"), RECIPIENT("recipient")
                }
            }
        }
        object FavoriteMerchantsViewed {

            /**
             * The text is held in value. FavoriteProductsViewed declares an identical enum, but
             * the two are distinct types and cannot be passed for each other.
             */
            enum class SourceType(val value: String) {
                FAVORITE_PAGE("favorite page"),
                DEEPLINK("deeplink")
            }
        }
        object FavoriteProductsViewed {

            enum class SourceType(val value: String) {
                FAVORITE_PAGE("favorite page"),
                DEEPLINK("deeplink")
            }
        }
        object FavoritesPageViewed {

            /**
             * Same pattern as the two enums above, but the non-deeplink source is "profile menu".
             */
            enum class SourceType(val value: String) {
                PROFILE_MENU("profile menu"),
                DEEPLINK("deeplink")
            }
        }
        object FilterApplyClicked {
            object Params {

                /**
                 * Unlike the enums that expose value or analyticsValue, the text here is private
                 * and toString() returns it. For example, toString() on FOOD_IN_HOMEPAGE gives
                 * "food in home page".
                 */
                enum class SourceType(private val value: String) {
                    CATEGORY("category"),
                    SEARCH("search"),
                    FOOD_IN_HOMEPAGE("food in home page"),
                    DRIVE_THRU("drive thru");

                    override fun toString(): String {
                        return value
                    }
                }
            }
        }
        object GridMerchantListingViewed {
            object Params {

                enum class SourceType {
                    CATEGORY_SCROLLABLE_BANNER_IN_CATEGORY,
                    FAVORITES_BLOCK,
                    ALL_STORES_BLOCK,
                    CATEGORY_GRID,
                    CATEGORY_MODAL,
                    SEARCH_CATEGORY_BLOCK;

                    /**
                     * normalizeEnumName of the name, then any underscore it leaves becomes a
                     * space.
                     */
                    override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
                }
            }
        }
        object GroupOrderInitiated {
            object Params {

                /**
                 * The values are not all lower case: QR reports "QR" and DEEPLINK reports
                 * "Deeplink", exactly as written in value.
                 */
                enum class SourceType(val value: String) {
                    MERCHANT_PAGE("merchant page"),
                    QR("QR"),
                    DEEPLINK("Deeplink")
                }
            }
        }
        object HelpRequested {
            object Params {

                /**
                 * normalizeEnumName only, with no replace, so CUSTOMER_CARE keeps whatever
                 * underscore normalizeEnumName leaves.
                 */
                enum class RequestType {
                    DRIVER,
                    MERCHANT,
                    CUSTOMER_CARE;

                    override fun toString() = super.toString().normalizeEnumName()
                }

                enum class SourceType {
                    ORDERS_LIST,
                    PROFILE,
                    REPLACEMENTS_PAGE,
                    ORDER_DETAILS,
                    /**
                     * This body's super.toString() is the class-level override below, so
                     * "SUBSCRIPTION_DEEPLINK" goes through normalizeEnumName twice before its
                     * underscores become spaces. The other four constants go through it once, with
                     * no replace.
                     */
                    SUBSCRIPTION_DEEPLINK {
                        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
                    };

                    override fun toString() = super.toString().normalizeEnumName()
                }
            }
        }
        object HomePageViewed {
            object Params {

                enum class CustomerStatus {
                    LOGGED_IN,
                    GUEST;

                    /**
                     * Passes Locale.ROOT to toLowerLocale rather than the device's default locale.
                     */
                    override fun toString() = super.toString().toLowerLocale(Locale.ROOT)
                }

                /**
                 * Only analyticsValue holds "bottom navigation". toString() is the constant name.
                 */
                enum class SourceType(val analyticsValue: String) {
                    BOTTOM_NAVIGATION("bottom navigation")
                }
            }
        }
        object MapClusterClicked {

            enum class SourceType {
                FOOD_COURT;

                /**
                 * The single source goes through EnumNameFormatter.format as "FOOD_COURT".
                 */
                override fun toString() = EnumNameFormatter.format(super.toString())
            }
        }
        object MapClusterListViewed {

            /**
             * Both names go to EnumNameFormatter.format as written, for example
             * "MAP_SEE_ALL_LIST".
             */
            enum class SourceType {
                FOOD_COURT_SEE_ALL_LIST,
                MAP_SEE_ALL_LIST;

                override fun toString() = EnumNameFormatter.format(super.toString())
            }
        }
        object MapPageViewed {
            object Params {

                /**
                 * normalizeEnumName of the name, then any underscore it leaves becomes a space.
                 * The replace step applies to every constant here.
                 */
                enum class SourceType {
                    SERVICES_BLOCK_HOMEPAGE,
                    SERVICES_BLOCK_HOMEPAGE_SEE_ALL,
                    SERVICES_BLOCK_ALL_SERVICES,
                    SERVICES_BLOCK_ALL_SERVICES_SEE_ALL,
                    PICKUP_FILTER,
                    DRIVE_THRU_FILTER,
                    DEEPLINK;

                    override fun toString(): String = super.toString().normalizeEnumName().replace("_", " ")
                }
            }
        }
        object MarketplaceFiltersApplied {
            object Params {

                /**
                 * All five sources share one EnumNameFormatter override. The blank lines between
                 * constants have no effect.
                 */
                enum class SourceType {
                    CATEGORY,

                    SUBCATEGORY,

                    MP_CATEGORY,

                    MP_SUBCATEGORY,

                    MP_SUBCATEGORY_SEARCH;

                    override fun toString() = EnumNameFormatter.format(super.toString())
                }
            }
        }
        object MenuCategoryViewed {
            object Params {

                /**
                 * normalizeEnumName of the name, then underscores become spaces. Every constant
                 * ends in _BLOCK, so every value passes through the replace.
                 */
                enum class CategorySetType {
                    DEFAULT_BLOCK,
                    SQUARE_BLOCK,
                    RECTANGULAR_BLOCK,
                    NESTED_BLOCK;

                    override fun toString() = super.toString().normalizeEnumName().replace("_"," ")
                }

                /**
                 * TOP_BANNER, the two search suggestions, POPULAR_BRAND and SPOTLIGHT_BANNER have
                 * bodies whose super.toString() is the class-level override. Their names therefore
                 * go through normalizeEnumName twice and then have underscores replaced by spaces.
                 */
                enum class Source {
                    TOP_BANNER {
                        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
                    },
                    CATEGORY_LISTING,
                    DEEPLINK,
                    SEARCH_PRODUCT_CATEGORY_SUGGESTION {
                        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
                    },
                    SEARCH_PROMOTION_CATEGORY_SUGGESTION {
                        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
                    },
                    POPULAR_BRAND {
                        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
                    },
                    SPOTLIGHT_BANNER {
                        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
                    };

                    /**
                     * Used directly by CATEGORY_LISTING and DEEPLINK, with no replace, so
                     * CATEGORY_LISTING keeps whatever underscore normalizeEnumName leaves. It is
                     * also the input each constant body gets from super.toString().
                     */
                    override fun toString() = super.toString().normalizeEnumName()
                }
            }
        }
        object MerchantPagePreviewed {

            enum class SourceType {
                MAP;

                /**
                 * normalizeEnumName of "MAP", then any underscore becomes a space.
                 */
                override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
            }
        }
        object MerchantPageViewed {
            object Params {

                enum class ProductCardType {
                    BIG,
                    SMALL;

                    /**
                     * normalizeEnumName of "BIG" or "SMALL". The PromotionType enum below works
                     * the same way.
                     */
                    override fun toString() = super.toString().normalizeEnumName()
                }

                enum class PromotionType {
                    REGULAR,
                    PROMOTED;

                    override fun toString() = super.toString().normalizeEnumName()
                }

                /**
                 * No constant has a body, so every source shares the one EnumNameFormatter
                 * override at the end. A new source needs only a constant here, and its text comes
                 * from its name. For example, GROUP_ORDER_CART_BUTTON is passed to the formatter
                 * as "GROUP_ORDER_CART_BUTTON".
                 */
                enum class SourceType {
                    TRENDING,
                    DEEPLINK,
                    TOP_BRAND,
                    EVENTS_AND_OFFERS,
                    CATEGORY,
                    SUBCATEGORY,
                    CATEGORY_POPULAR_BRAND,
                    SEARCH,
                    CART,
                    PRIME,
                    PRIME_SECRET_MENU,
                    TIMED_BANNER,
                    SEARCH_BANNER,
                    PRODUCT_PAGE,
                    CUSTOMER_DEEPLINK,
                    FOOD_IN_HOME_PAGE,
                    ALL_SERVICES,
                    ORDER_TRACKING,
                    FOOD_SLIDER,
                    ORDER_AGAIN_HOMEPAGE_OPENED,
                    ORDER_AGAIN_HOMEPAGE_MINIMIZED,
                    ORDER_AGAIN_MAINSEARCH_OPENED,
                    ORDER_AGAIN_MAINSEARCH_MINIMIZED,
                    GO_TO_MERCHANT_ARROW_IN_SEARCH,
                    MORE_PRODUCTS_ARROW_IN_SEARCH,
                    MAIN_CATEGORY_SLIDER,
                    ORDER_INFORMATION,
                    MAP,
                    CATEGORY_TOP_NAVIGATION_HOMEPAGE,
                    TOP_NAVIGATION_HOMEPAGE,
                    TOP_NAVIGATION_HOMEPAGE_MODAL,
                    SERVICES_BLOCK_HOMEPAGE,
                    SERVICES_BLOCK_HOMEPAGE_SEE_ALL,
                    SERVICES_BLOCK_ALL_SERVICES,
                    SERVICES_BLOCK_ALL_SERVICES_SEE_ALL,

                    CATEGORY_TOP_NAVIGATION_HOMEPAGE_MODAL,
                    CATEGORY_SERVICES_BLOCK_HOMEPAGE,
                    CATEGORY_SERVICES_BLOCK_HOMEPAGE_SEE_ALL,
                    CATEGORY_SERVICES_BLOCK_ALL_SERVICES,
                    CATEGORY_SERVICES_BLOCK_ALL_SERVICES_SEE_ALL,
                    CATEGORY_SCROLLABLE_BANNER,
                    SCROLLABLE_BANNER,
                    POPULAR_BRAND,
                    CATEGORY_EVENTS_AND_OFFERS_BANNER,
                    SCROLLABLE_BANNER_IN_CATEGORY,
                    CATEGORY_SCROLLABLE_BANNER_IN_CATEGORY,
                    POPULAR_BRAND_IN_CATEGORY,
                    EVENTS_AND_OFFERS_BANNER,
                    SUBCATEGORY_HOMEPAGE,
                    FOOD_SLIDER_OPENED,
                    FOOD_IN_HOMEPAGE,
                    MAIN_CATEGORY_SLIDER_OPENED,
                    CATEGORY_BOTTOM_NAVIGATION,
                    CATEGORY_ALL_SERVICES_BANNER,
                    ALL_SERVICES_BANNER,
                    CATEGORY_ORDER_TRACKING_BANNER,
                    ORDER_TRACKING_BANNER,
                    CATEGORY_DEEPLINK_IN_APP_MESSAGE,
                    CATEGORY_DEEPLINK_PUSH_NOTIFICATION,
                    CATEGORY_DEEPLINK,
                    DEEPLINK_EMAIL,
                    DEEPLINK_IN_APP_MESSAGE,
                    DEEPLINK_PUSH_NOTIFICATION,
                    DEEPLINK_CONTENT_CARD,
                    DEEPLINK_SELF_PICKUP_QR_CODE,
                    CATEGORY_DEEPLINK_QR_CODE,
                    SEARCH_SUGGESTION,
                    FAVORITES_BLOCK,
                    FAVORITES_LIST,
                    CATEGORY_MERCHANT_LISTING,
                    CATEGORY_GRID_MERCHANT_LISTING,
                    CATEGORY_GRID,
                    NCR_CAROUSEL,
                    MERCHANT_SELECTION,
                    FOOD_COURT_SEE_ALL_LIST,
                    MAP_SEE_ALL_LIST,
                    MERCHANTS_CLUSTER,
                    GROUP_ORDER_CART_BUTTON,
                    GROUP_ORDER_CART,
                    VIDEO;

                    override fun toString(): String {
                        return EnumNameFormatter.format(super.toString())
                    }
                }
            }
        }
        object MoreCategoriesTapped {
            object Params {

                /**
                 * normalizeEnumName of "EXPANDED" or "COLLAPSED", with no other step.
                 */
                enum class State {
                    EXPANDED,
                    COLLAPSED;

                    override fun toString() = super.toString().normalizeEnumName()
                }
            }
        }
        object OrderInfoPageViewed {
            object Params {

                /**
                 * normalizeEnumName only, so ORDER_CARD and ORDER_CREATED keep whatever underscore
                 * it leaves.
                 */
                enum class SourceType {
                    HOMEPAGE,
                    ORDER_CARD,
                    ORDER_CREATED,
                    NOTIFICATION;

                    override fun toString() = super.toString().normalizeEnumName()
                }
            }
        }
        object OrderRated {
            object Params {

                /**
                 * The text is held in value, and toString() gives "REVIEWS_PAGE" or "OTHER".
                 */
                enum class SourceType(val value: String) {
                    REVIEWS_PAGE("reviews page"),
                    OTHER("other")
                }
            }
        }
        object PaymentInitiated {
            object Params {

                /**
                 * A third YES/NO pair with no override. Its text is the bare name, and it is a
                 * different type from the two earlier WalletUsedVariants.
                 */
                enum class WalletUsedVariants {
                    YES,
                    NO
                }
            }
        }
        object PhoneNumberChangeFormViewed {
            object Params {

                /**
                 * EnumNameFormatter.format of "PAYMENT" or "PROFILE".
                 */
                enum class SourcePage {
                    PAYMENT,
                    PROFILE;

                    override fun toString() = EnumNameFormatter.format(super.toString())
                }
            }
        }
        object PhoneNumberPageViewed {
            object Params {

                /**
                 * EnumNameFormatter.format of the name, for example "CAR_DETAILS" for CAR_DETAILS.
                 */
                enum class SourcePage {
                    BOTTOM_NAVIGATION,
                    CHECKOUT,
                    CAR_DETAILS,
                    DEEPLINK;

                    override fun toString(): String {
                        return EnumNameFormatter.format(super.toString())
                    }
                }
            }
        }
        object ProductAdded {
            object Params {

                /**
                 * There are three text paths. Constants without a body report normalize(name).
                 * Bodies that call EnumNameFormatter.format receive normalize(name) from
                 * super.toString(), because super is the class-level override at the end, and then
                 * format it. Bodies that call normalize(...).replace run normalize twice and then
                 * turn underscores into spaces.
                 */
                enum class SourceType {
                    MERCHANT,
                    CATEGORY,
                    SUBCATEGORY,
                    /**
                     * Here super.toString() is normalize("MP_CATEGORY") from the class override,
                     * not the raw name, so EnumNameFormatter.format works on already-normalized
                     * text.
                     */
                    MP_CATEGORY {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    MP_SUBCATEGORY {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    MP_SUBCATEGORY_SEARCH {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    MP_HOMEPAGE_POPULAR {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    /**
                     * SEARCH, BEST_SELLERS, IN_MERCHANT_SEARCH and CART have no body, so they
                     * report normalize(name) with no underscore replacement.
                     */
                    SEARCH,
                    BEST_SELLERS,
                    IN_MERCHANT_SEARCH,
                    CART,
                    CART_RECOMMENDATIONS {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    RECOMMENDATION_FROM_PRODUCT {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    /**
                     * REORDER through VIDEO also have no body and report only normalize(name), so
                     * RETURNED_FROM_CART keeps whatever underscores normalize leaves.
                     */
                    REORDER,
                    RETURNED_FROM_CART,
                    PRIME,
                    BUNDLE,
                    MAP,
                    VIDEO,
                    /**
                     * normalize runs on the class-level result, which is already
                     * normalize("PRODUCT_SLIDER"), and then underscores become spaces.
                     */
                    PRODUCT_SLIDER {
                        override fun toString(): String {
                            return normalize(super.toString()).replace("_", " ")
                        }
                    },
                    PRODUCT_LIST {
                        override fun toString(): String {
                            return normalize(super.toString()).replace("_", " ")
                        }
                    },
                    GROUP_BY_MERCHANT {
                        override fun toString(): String {
                            return normalize(super.toString()).replace("_", " ")
                        }
                    },
                    SPOTLIGHT_BANNER {
                        override fun toString(): String {
                            return normalize(super.toString()).replace("_", " ")
                        }
                    },
                    FAVORITES_LIST {
                        override fun toString(): String {
                            return normalize(super.toString()).replace("_", " ")
                        }
                    },
                    FOOD_COURT_SEE_ALL_LIST {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    MAP_SEE_ALL_LIST {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    MERCHANTS_CLUSTER {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    SHOPPING_LIST_BUILDER {
                        override fun toString(): String {
                            return normalize(super.toString()).replace("_", " ")
                        }
                    },
                    FLASH_SALE {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    FLASH_SALE_SEARCH {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    };

                    /**
                     * Text for the constants with no body, and the value every constant body
                     * receives from super.toString().
                     */
                    override fun toString(): String {
                        return normalize(super.toString())
                    }

                    companion object {
                        /**
                         * Takes a String, not a constant. For "POPULAR" it returns "mp homepage "
                         * followed by normalize("POPULAR"). If a SourceType's toString() is passed
                         * in, that text is normalized a second time.
                         */
                        fun withMpHomepagePrefix(sourceType: String): String {
                            return "mp homepage ${normalize(sourceType)}"
                        }
                    }
                }
            }
        }
        object ProductDeleted {
            object Params {

                /**
                 * Covers a subset of ProductAdded's sources with the same three text paths. It is
                 * a separate type, so a ProductAdded constant cannot be passed where this one is
                 * expected.
                 */
                enum class SourceType {
                    MERCHANT,
                    CATEGORY,
                    SUBCATEGORY,
                    MP_CATEGORY {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    MP_SUBCATEGORY {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    MP_SUBCATEGORY_SEARCH {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    MP_HOMEPAGE_POPULAR {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    /**
                     * Here PRODUCT_LIST comes before SEARCH, unlike in ProductAdded, so ordinals
                     * differ between the two enums even for shared names.
                     */
                    PRODUCT_LIST {
                        override fun toString(): String {
                            return normalize(super.toString()).replace("_", " ")
                        }
                    },
                    SEARCH,
                    CART,
                    BEST_SELLERS,
                    IN_MERCHANT_SEARCH,
                    CART_RECOMMENDATIONS {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    RECOMMENDATION_FROM_PRODUCT {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    PRIME,
                    BUNDLE,
                    PRODUCT_SLIDER {
                        override fun toString(): String {
                            return normalize(super.toString()).replace("_", " ")
                        }
                    },
                    SPOTLIGHT_BANNER {
                        override fun toString(): String {
                            return normalize(super.toString()).replace("_", " ")
                        }
                    },
                    SHOPPING_LIST_BUILDER {
                        override fun toString(): String {
                            return normalize(super.toString()).replace("_", " ")
                        }
                    };

                    /**
                     * normalize(name) for SEARCH, CART, BEST_SELLERS, IN_MERCHANT_SEARCH and the
                     * other constants without a body. It is also what each body gets from
                     * super.toString().
                     */
                    override fun toString(): String {
                        return normalize(super.toString())
                    }
                }
            }
        }
        object ProductListViewed {
            object Params {

                enum class SourceType {
                    CATEGORY,
                    SUBCATEGORY,
                    DEEPLINK;

                    override fun toString(): String {
                        // normalize of the name, then any underscore becomes a space. None of
                        // CATEGORY, SUBCATEGORY and DEEPLINK contains one.
                        return normalize(super.toString()).replace("_", " ")
                    }
                }
            }
        }
        object ProductPageViewed {
            object Params {

                /**
                 * No constant has a body. The one toString() below checks identity to choose which
                 * constants skip the underscore replacement.
                 */
                enum class SourceType {
                    MERCHANT,
                    CATEGORY,
                    SUBCATEGORY,
                    SEARCH,
                    BEST_SELLERS,
                    IN_MERCHANT_SEARCH,
                    DEEPLINK,
                    CART,
                    CART_RECOMMENDATIONS,
                    RECOMMENDATION_FROM_PRODUCT,
                    PRIME,
                    BUNDLE,
                    PRODUCT_SLIDER,
                    SPOTLIGHT_BANNER,
                    GROUP_BY_SUBCATEGORY,
                    GROUP_BY_MERCHANT,
                    MP_CATEGORY,
                    MP_SUBCATEGORY,
                    MP_SUBCATEGORY_SEARCH,
                    MP_HOMEPAGE_POPULAR,
                    PRODUCT_LIST,
                    FAVORITES_LIST,
                    MAP,
                    FOOD_COURT_SEE_ALL_LIST,
                    MAP_SEE_ALL_LIST,
                    MERCHANTS_CLUSTER,
                    SHOPPING_LIST_BUILDER,
                    GROUP_ORDER_CART,
                    FLASH_SALE,
                    FLASH_SALE_SEARCH;

                    override fun toString(): String {
                        // BEST_SELLERS and IN_MERCHANT_SEARCH report normalize(name) only,
                        // matching the text ProductAdded reports for them. Every other constant
                        // also has its underscores replaced, for example FLASH_SALE_SEARCH.
                        return if (this != BEST_SELLERS && this != IN_MERCHANT_SEARCH) {
                            normalize(super.toString()).replace("_", " ")
                        } else {
                            normalize(super.toString())
                        }
                    }
                }
            }
        }
        object ProfileViewed {
            object Params {

                enum class Source(val analyticsValue: String) {
                    /**
                     * "bottom navigation" is held in analyticsValue, and toString() gives
                     * "BOTTOM_NAVIGATION".
                     */
                    BOTTOM_NAVIGATION("bottom navigation")
                }
            }
        }
        object PromotionErrorOccurred {
            object Params {

                enum class Endpoints {
                    VOUCHER_APPLY,
                    VOUCHER_UNAPPLY;

                    /**
                     * normalize of "VOUCHER_APPLY" or "VOUCHER_UNAPPLY", with no underscore
                     * replacement.
                     */
                    override fun toString(): String {
                        return normalize(super.toString())
                    }
                }
            }
        }
        object ReplacementPopupViewed {
            object Params {

                enum class SourceType {
                    PRODUCT_PAGE,
                    CART_PAGE;

                    /**
                     * EnumNameFormatter.format of "PRODUCT_PAGE" or "CART_PAGE".
                     */
                    override fun toString(): String {
                        return EnumNameFormatter.format(super.toString())
                    }
                }
            }
        }
        object ReplacementSelected {
            object Params {

                enum class SourceType {
                    PRE_ORDER_PREFERENCE,
                    REMOVE_AND_REFUND,
                    SEARCH_REPLACEMENT,
                    SHOPPER_SUGGESTION;

                    /**
                     * normalize only, so every one of these underscored names keeps whatever
                     * underscores normalize leaves.
                     */
                    override fun toString(): String {
                        return normalize(super.toString())
                    }
                }
            }
        }
        object ReplacementsFeature {
            object Params {

                enum class Decision {
                    CANCEL_ORDER,
                    REMOVE_ITEMS,
                    REQUEST_REPLACEMENTS;

                    /**
                     * normalize, then underscores become spaces, for example for
                     * REQUEST_REPLACEMENTS.
                     */
                    override fun toString(): String {
                        return normalize(super.toString()).replace("_", " ")
                    }
                }

                /**
                 * The enum class has no toString() override, so each body's super.toString() is
                 * the raw name. FOOD reports normalize("FOOD"), and NON_FOOD reports
                 * normalize("NON_FOOD") with underscores turned into spaces. A constant added
                 * without a body would report its bare name.
                 */
                enum class MerchantType {
                    FOOD {
                        override fun toString(): String {
                            return normalize(super.toString())
                        }
                    },
                    NON_FOOD {
                        override fun toString(): String {
                            return normalize(super.toString()).replace("_", " ")
                        }
                    }
                }

                enum class SourceType {
                    NOTIFICATION,
                    LABEL;

                    /**
                     * normalize of "NOTIFICATION" or "LABEL".
                     */
                    override fun toString(): String {
                        return normalize(super.toString())
                    }
                }
            }
        }
        object SearchMade {
            object Params {

                /**
                 * GENERAL_SEARCH and MERCHANT_SEARCH report normalize(name). The three MP_
                 * constants pass normalize(name), taken from the class override, on to
                 * EnumNameFormatter.format.
                 */
                enum class SearchSource {
                    GENERAL_SEARCH,
                    MERCHANT_SEARCH,
                    MP_SUBCATEGORY_SEARCH {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    MP_CATEGORY_SEARCH {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    MP_HOME_PAGE_SEARCH {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    };

                    override fun toString(): String {
                        return normalize(super.toString())
                    }
                }

                /**
                 * normalize of "MERCHANTS" or "PRODUCTS".
                 */
                enum class SearchTab {
                    MERCHANTS,
                    PRODUCTS;

                    override fun toString(): String {
                        return normalize(super.toString())
                    }
                }

                /**
                 * RESULT and VOICE report normalize(name). HISTORY_RESULTS and POPULAR_RESULTS run
                 * EnumNameFormatter.format on that normalized text.
                 */
                enum class SearchType {
                    RESULT,
                    VOICE,
                    HISTORY_RESULTS {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    },
                    POPULAR_RESULTS {
                        override fun toString(): String {
                            return EnumNameFormatter.format(super.toString())
                        }
                    };

                    override fun toString(): String {
                        return normalize(super.toString())
                    }
                }

                enum class SuggestionType {
                    KEYWORD,
                    KEYWORD_WITH_CATEGORY;

                    /**
                     * normalize, then underscores become spaces, so KEYWORD_WITH_CATEGORY comes
                     * out space-separated.
                     */
                    override fun toString(): String {
                        return normalize(super.toString()).replace("_", " ")
                    }
                }
            }
        }
        object SearchSwitcherClicked {

            enum class SwitcherType {
                SEARCH_EVERYWHERE,
                EMPTY_SEARCH_SUGGEST;

                /**
                 * EnumNameFormatter.format of the name, for example "EMPTY_SEARCH_SUGGEST".
                 */
                override fun toString(): String {
                    return EnumNameFormatter.format(super.toString())
                }
            }
        }
        object SeeAllShown {

            enum class SourceType {
                HOMEPAGE,
                ALL_SERVICES;

                /**
                 * normalize, then underscores become spaces. Only ALL_SERVICES has one.
                 */
                override fun toString(): String {
                    return normalize(super.toString()).replace("_", " ")
                }
            }
        }
        object SeeAllViewed {
            object Params {

                enum class ButtonType {
                    PILL,
                    TILE;

                    /**
                     * normalize of "PILL" or "TILE".
                     */
                    override fun toString(): String {
                        return normalize(super.toString())
                    }
                }

                enum class CarouselType {
                    NORMAL,
                    SPOTLIGHT;
                    /**
                     * lowerDefault of "NORMAL" or "SPOTLIGHT".
                     */
                    override fun toString(): String = super.toString().lowerDefault()
                }
            }
        }
        object ShoppingListPageViewed {

            enum class SourceType {
                SEARCH_PAGE,
                MERCHANT_PAGE;
                /**
                 * lowerDefault, then underscores become spaces, for example for SEARCH_PAGE.
                 */
                override fun toString(): String = super.toString().lowerDefault().replace("_", " ")
            }
        }
        object SpecialEventBannerPressed {

            enum class SourceType {
                MERCHANT;
                /**
                 * lowerDefault of "MERCHANT".
                 */
                override fun toString(): String = super.toString().lowerDefault()
            }
        }
        object StoryClicked {
            object Params {

                enum class SourceType {
                    SELECT_ADDRESS_SNOOSEND,
                    MP_STORY;
                    /**
                     * lowerDefault with no replace, so SELECT_ADDRESS_SNOOSEND and MP_STORY keep
                     * whatever underscores lowerDefault leaves.
                     */
                    override fun toString(): String = super.toString().lowerDefault()
                }
            }
        }
        object SubCategoryPageViewed {
            object Params {

                enum class SourceType {
                    DEEPLINK,
                    GROUP_BY_SUBCATEGORY,
                    MP_CATEGORY,
                    HOMEPAGE_CATEGORY,
                    CATEGORY,
                    CART,
                    SEARCH_SUGGESTION,
                    CATEGORY_SEARCH;

                    /**
                     * EnumNameFormatter.format of each name, for example "SEARCH_SUGGESTION".
                     */
                    override fun toString(): String = EnumNameFormatter.format(super.toString())
                }
            }
        }
        object SubcategoryViewed {
            object Params {

                /**
                 * SEARCH_SUGGESTION's super.toString() is the class override below, so
                 * lowerDefault runs twice before underscores become spaces. MENU_CATEGORY uses
                 * only the class-level lowerDefault, with no replace.
                 */
                enum class Source {
                    MENU_CATEGORY,
                    SEARCH_SUGGESTION {
                        override fun toString(): String {
                            return super.toString().lowerDefault().replace("_", " ")
                        }
                    },
                    SEARCH;

                    override fun toString(): String {
                        return super.toString().lowerDefault()
                    }
                }
            }
        }
        object SubscriptionToggleUpdated {
            object Params {

                enum class SubscriptionType {
                    SMS,
                    EMAIL,
                    WHATSAPP,
                    ORDER_STATUS_NOTIFS,
                    PROMO_NOTIFS,
                    FAVORITED_MERCHANTS_NOTIFS;

                    /**
                     * lowerDefault, then underscores become spaces, for example for
                     * FAVORITED_MERCHANTS_NOTIFS.
                     */
                    override fun toString(): String = super.toString().lowerDefault().replace("_", " ")
                }
            }
        }
        object UserSignedUp {
            object Params {

                /**
                 * The text is held in type. toString() is the name, for example "SIGN_UP_FORM".
                 */
                enum class LoginType(val type: String) {
                    GOOGLE("google"),
                    SIGN_UP_FORM("sign up form")
                }
            }
        }
        object VideoViewed {

            enum class SourceType {
                HOME_PAGE,
                DEEPLINK;
                /**
                 * lowerDefault of "HOME_PAGE" or "DEEPLINK", then any underscore becomes a space.
                 */
                override fun toString(): String = super.toString().lowerDefault().replace("_", " ")
            }
        }
    }
}
