/*
 * Gives the app's layout resources Java names for code that inflates them, each field copying one
 * R.layout value. The ids are assigned when resources are built and can change from one build to
 * the next, so they are not meant to be stored. The class holds no state and cannot be
 * instantiated, so its static fields are its whole use.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutIds {
    /**
     * Fields run in ASCII order of their names, so the upper-case names come first. A field's
     * spelling does not always match its layout file, so when tracing a layout, search by the R
     * name on the right.
     */
    public static final int POPULAR_BRAND_ITEM = R.layout.popular_brand_item;
    public static final int SPOTLIGHT_IMAGES_MAIN_CATEGORY = R.layout.spotlight_images_main_category;
    public static final int SPOTLIGHT_IMAGES_PROMOTION = R.layout.spotlight_images_promotion;
    public static final int SPOTLIGHT_MAIN_CATEGORY = R.layout.spotlight_main_category;
    public static final int SPOTLIGHT_PROMOTION = R.layout.spotlight_promotion;
    /**
     * Points at address_label_popup, a different layout from the address_labels_popup that
     * LayoutRes names; the two names differ by one letter.
     */
    public static final int addressLabelPopup = R.layout.address_label_popup;
    public static final int card_list = R.layout.card_list;
    public static final int cart_summary = R.layout.cart_summary;
    public static final int commerceMerchantPromo = R.layout.commerce_merchant_promo;
    public static final int fragmentContainer = R.layout.fragment_container;
    public static final int fragmentMarketplace = R.layout.fragment_marketplace;
    public static final int fragmentMerchantCategory = R.layout.fragment_merchant_category;
    public static final int fragmentSearchLocation = R.layout.fragment_search_location;
    public static final int groupOrderTooltip = R.layout.group_order_tooltip;
    public static final int iconTextItem = R.layout.icon_text_item;
    public static final int image_text_item = R.layout.image_text_item;
    public static final int itemMerchant = R.layout.item_merchant;
    public static final int itemMerchantLoading = R.layout.item_merchant_loading;
    public static final int itemMerchantSlider = R.layout.item_merchant_slider;
    public static final int itemNoMerchantFound = R.layout.item_no_merchant_found;
    public static final int itemNoMerchantFoundFromDeeplink = R.layout.item_no_merchant_found_from_deeplink;
    public static final int itemShowOnMap = R.layout.item_show_on_map;
    public static final int itemSubcategory = R.layout.item_subcategory;
    public static final int item_best_selling = R.layout.item_best_selling;
    public static final int item_fast_button = R.layout.item_fast_button;
    public static final int loyalty_stories = R.layout.loyalty_stories;
    /**
     * The field name leaves out the fragment_ prefix of the layout it stands for, as
     * missingProductsFeedback does below.
     */
    public static final int membership_info = R.layout.fragment_membership_info;
    public static final int merchantHeader = R.layout.merchant_header;
    public static final int merchantPagePopup = R.layout.merchant_page_popup;
    public static final int merchantPagePopupAlt = R.layout.merchant_page_popup_alt;
    public static final int missingProductsFeedback = R.layout.fragment_missing_products_feedback;
    public static final int productCard = R.layout.product_card;
    public static final int productPopup = R.layout.product_popup;
    public static final int productSeeAll = R.layout.product_see_all;
    public static final int recycler_container = R.layout.recycler_container;
    public static final int stockerProductPopup = R.layout.stocker_product_popup;

    private LayoutIds() {
    }
}
