/*
 * Holds layout ids as int constants assigned from the app's R.layout class. The only constructor
 * is private, so no instance exists, and a layout file that is renamed or removed makes the field
 * that names it fail to compile.
 */
package app.base.viewmodel;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutRes {
    /**
     * Most field names are the camelCase form of the layout file name, e.g. carouselItem for
     * carousel_item.xml. The fields that break this pattern are noted where they fall, since
     * searching the resources by field name will not find those files.
     */
    public static final int carouselItem = R.layout.carousel_item;
    public static final int chipItem = R.layout.chip_item;
    public static final int chipLayout = R.layout.chip_layout;
    public static final int chipsList = R.layout.chips_list;
    public static final int counterView = R.layout.counter_view;
    /**
     * customTipBottomSheet refers to fragment_custom_tip_bottom_sheet.xml: the field drops the
     * fragment_ prefix, so look for the file under its full name.
     */
    public static final int customTipBottomSheet = R.layout.fragment_custom_tip_bottom_sheet;
    public static final int dialogWithIcon = R.layout.dialog_with_icon;
    public static final int dialogWithIconAlt = R.layout.dialog_with_icon_alt;
    public static final int discountChipCompactLayout = R.layout.discount_chip_compact_layout;
    public static final int discountChipLayout = R.layout.discount_chip_layout;
    public static final int gridActionItem = R.layout.grid_action_item;
    public static final int gridItem = R.layout.grid_item;
    public static final int gridLoadingItem = R.layout.grid_loading_item;
    /**
     * The four item_content_card_* fields keep the layout file names unchanged in snake_case
     * rather than the camelCase used by their neighbours.
     */
    public static final int item_content_card_banner = R.layout.item_content_card_banner;
    public static final int item_content_card_captioned_image = R.layout.item_content_card_captioned_image;
    public static final int item_content_card_short_news = R.layout.item_content_card_short_news;
    public static final int item_content_card_text_announcement = R.layout.item_content_card_text_announcement;
    public static final int layoutAvatarItem = R.layout.layout_avatar_item;
    public static final int layoutFrame = R.layout.layout_frame;
    public static final int layoutIconText = R.layout.layout_icon_text;
    public static final int layoutImageText = R.layout.layout_image_text;
    public static final int layoutTextImageItem = R.layout.layout_text_image_item;
    public static final int layoutTextView = R.layout.layout_text_view;
    public static final int layoutThreeWheelPicker = R.layout.layout_three_wheel_picker;
    public static final int layoutTwoWheelPicker = R.layout.layout_two_wheel_picker;
    /**
     * layoutTwoWheelPicker and layoutTwoWheelPickerV2 are separate files, so a change to one
     * picker layout does not carry over to the other.
     */
    public static final int layoutTwoWheelPickerV2 = R.layout.layout_two_wheel_picker_v2;
    public static final int okDialog = R.layout.ok_dialog;
    public static final int orderHistoryStatusLayout = R.layout.order_history_status_layout;
    /**
     * orderInfoDialogLayout refers to layout_order_info_dialog.xml, with the words in a different
     * order than in the field name.
     */
    public static final int orderInfoDialogLayout = R.layout.layout_order_info_dialog;
    public static final int plainDialog = R.layout.plain_dialog;
    public static final int scrollableBanners = R.layout.scrollable_banners;
    public static final int searchAndFilter = R.layout.search_and_filter;
    public static final int searchBarPopup = R.layout.search_bar_popup;
    public static final int searchBarPopupItem = R.layout.search_bar_popup_item;
    public static final int twoButtonDialog = R.layout.two_button_dialog;
    public static final int wheelItem = R.layout.wheel_item;

    private LayoutRes() {
    }
}
