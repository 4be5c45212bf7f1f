package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CSS {
    public static final int achievement_row_item_title = R.color.achievement_row_item_title;
    public static final int achievement_details_close_icon = R.color.achievement_details_close_icon;
    public static final int shop_list_items = R.color.shop_list_items;
    public static final int computed_cring6 = R.color.computed_cring6;
    public static final int shop_list_status_text_color = R.color.shop_list_status_text_color;
    public static final int shop_list_animated_background = R.color.shop_list_animated_background;
    public static final int shop_list_main_background = R.color.shop_list_main_background;
    public static final int shop_list_cursor = R.color.shop_list_cursor;
    public static final int shop_list_icon_tint = R.color.shop_list_icon_tint;

    private CSS() {
    }
}
