/*
 * Holds ids for search, status, delivery, group order and story images, mostly R.drawable entries.
 * A few fields hold R.string ids instead, so this holder mixes two resource types. Each value has
 * to go to the lookup that matches its type: drawable ids to image loading, string ids to text
 * lookup.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Drawables {
    public static final int back = R.drawable.back;
    public static final int centerMarker = R.drawable.center_marker;
    public static final int chevron = R.drawable.chevron;
    public static final int closeIcon = R.drawable.close_icon;
    public static final int emptyStateIcon = R.drawable.empty_state_icon;
    public static final int freeDeliveryIcon = R.drawable.free_delivery_icon;
    /**
     * freeIconDark and freeIconLight are two separate drawables; choosing between them is left to
     * the caller.
     */
    public static final int freeIconDark = R.drawable.free_icon_dark;
    public static final int freeIconLight = R.drawable.free_icon_light;
    public static final int groupOrderError = R.drawable.group_order_error;
    public static final int icNoResults = R.drawable.ic_no_results;
    public static final int icSearch = R.drawable.ic_search;
    /**
     * Same R.drawable.image_placeholder as DrawableRes.imagePlaceholder and
     * Icons.imagePlaceholder.
     */
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int memberIcon = R.drawable.member_icon;
    public static final int optionIcon = R.drawable.option_icon;
    public static final int priceRangeIcon = R.drawable.price_range_icon;
    public static final int problemIcon = R.drawable.problem_icon;
    public static final int promoIcon = R.drawable.promo_icon;
    /**
     * reviewHint and screenTitle are R.string ids, as are sendAnonymousCaption, sendAnonymousTitle
     * and sendButtonText below. They resolve through string lookups, not drawable ones.
     */
    public static final int reviewHint = R.string.reviewHint;
    public static final int screenTitle = R.string.screenTitle;
    public static final int searchNotFound = R.drawable.search_not_found;
    public static final int sendAnonymousCaption = R.string.sendAnonymousCaption;
    public static final int sendAnonymousTitle = R.string.sendAnonymousTitle;
    public static final int sendButtonText = R.string.sendButtonText;
    public static final int statusError = R.drawable.status_error;
    public static final int statusSuccess = R.drawable.status_success;
    public static final int storyUnreadBackground = R.drawable.story_unread_background;
    public static final int tabIcon = R.drawable.tab_icon;
    public static final int takeAwayIcon = R.drawable.take_away_icon;

    private Drawables() {
    }
}
