/*
 * Names the merchant card, row, tile, picker and delivery-detail layouts as app R layout ids, for
 * use with LayoutInflater.inflate.
 */
package com.calleria.core.merchant;

import com.calleria.albevo.R;

/** Layouts of the merchant cards and sheets under the names the code uses (app R values). */
public final class MerchantLayoutIds {
    public static final int shapedItem = R.layout.merchant_shaped_item;
    public static final int shapedCell = R.layout.merchant_shaped_cell;
    public static final int productTile = R.layout.merchant_product_tile;
    /**
     * fragmentWheelPicker and itemCardSecondary point at resources without the merchant prefix,
     * and renaming any layout file breaks compilation here.
     */
    public static final int fragmentWheelPicker = R.layout.fragment_wheel_picker;
    public static final int itemCardSecondary = R.layout.item_card_secondary;
    public static final int itemCard = R.layout.merchant_item_card;
    public static final int deliveryDetails = R.layout.delivery_details;
    public static final int deliveryItemSmall = R.layout.delivery_item_small;
    public static final int componentView = R.layout.merchant_component_view;
    public static final int merchantRow = R.layout.merchant_row;

    private MerchantLayoutIds() {
    }
}
