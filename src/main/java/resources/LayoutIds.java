/*
 * Holds R.layout ids for merchant, product, promotion, cart, banner and listing layouts, one
 * static int per layout file. Such an id is what gets passed to inflate that layout, or to an
 * attribute that expects a layout reference. Field names mix camelCase and snake_case. Each field
 * simply copies the R field of its layout, so the naming style carries no meaning.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutIds {
    public static final int bannerItem = R.layout.banner_item;
    public static final int cartButtonItem = R.layout.cart_button_item;
    public static final int cartScreen = R.layout.cart_screen;
    public static final int fragmentSnoosendSchedule = R.layout.fragment_snoosend_schedule;
    public static final int groupedImage = R.layout.grouped_image;
    public static final int horizontalPromotionBanner = R.layout.horizontal_promotion_banner;
    public static final int infoRow = R.layout.info_row;
    public static final int itemPromoFastButton = R.layout.item_promo_fast_button;
    public static final int itemSortingFastButton = R.layout.item_sorting_fast_button;
    public static final int itemTagsGroupFastButton = R.layout.item_tags_group_fast_button;
    public static final int item_merchant = R.layout.item_merchant;
    public static final int item_missing_items = R.layout.item_missing_items;
    public static final int item_subcategory = R.layout.item_subcategory;
    public static final int item_title = R.layout.item_title;
    public static final int menuItem = R.layout.menu_item;
    public static final int merchantList = R.layout.merchant_list;
    public static final int merchantStore = R.layout.merchant_store;
    public static final int merchantStoreSummary = R.layout.merchant_store_summary;
    public static final int orderAgainSeeAllItem = R.layout.order_again_see_all_item;
    public static final int popularBrandsBlock = R.layout.popular_brands_block;
    public static final int productFeedBlock = R.layout.product_feed_block;
    /**
     * productItem is R.layout.product_item, a whole layout. IdRes.productItem has the same name
     * but is the view id R.id.productItem, and the two are not interchangeable.
     */
    public static final int productItem = R.layout.product_item;
    public static final int products_block = R.layout.products_block;
    public static final int promotionBannerItem = R.layout.promotion_banner_item;
    public static final int promotionCard = R.layout.promotion_card;
    public static final int seeAllItem = R.layout.see_all_item;
    public static final int shimmerCard = R.layout.shimmer_card;
    public static final int spotlightSeeAllItem = R.layout.spotlight_see_all_item;
    public static final int subcategory_block = R.layout.subcategory_block;
    /**
     * tooltip is a layout id. DrawableIds.tooltip and FontIds.tooltip are a drawable and a font of
     * the same name, each with its own id.
     */
    public static final int tooltip = R.layout.tooltip;
    public static final int trendingListFragment = R.layout.trending_list_fragment;

    private LayoutIds() {
    }
}
