/*
 * Gives layout ids to the code under the resource names or their camelCase forms. The class shares
 * its simple name with the androidx.annotation.LayoutRes annotation, so a file that needs both
 * must write one fully qualified.
 */
package app.ids2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutRes {
    /**
     * contentItem (content_item) and itemContent (item_content) are different layouts despite the
     * swapped words.
     */
    public static final int contentItem = R.layout.content_item;
    public static final int crossedItem = R.layout.crossed_item;
    public static final int deliveryTimeBottomSheet = R.layout.delivery_time_bottom_sheet;
    public static final int fragmentDeliveryVoucherBottomSheet = R.layout.fragment_delivery_voucher_bottom_sheet;
    public static final int fragment_delivery_search_location = R.layout.fragment_delivery_search_location;
    public static final int iconTextItem = R.layout.icon_text_item;
    public static final int itemContent = R.layout.item_content;
    public static final int itemStory = R.layout.item_story;
    /**
     * Story and tariff rows each have a separate loading layout beside the normal one.
     */
    public static final int itemStoryLoading = R.layout.item_story_loading;
    public static final int itemTariff = R.layout.item_tariff;
    public static final int itemTariffLoading = R.layout.item_tariff_loading;
    public static final int loadingItem = R.layout.loading_item;
    public static final int selectUsedAddresses = R.layout.select_used_addresses;
    public static final int textItem = R.layout.text_item;
    public static final int timeItem = R.layout.time_item;
    public static final int voucherItem = R.layout.voucher_item;

    private LayoutRes() {
    }
}
