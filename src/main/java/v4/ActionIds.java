package v4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ActionIds {
    public static final int actionCategoryPageFragmentToProductFragment = R.id.actionCategoryPageFragmentToProductFragment;
    public static final int actionCommerceProductSearchFragmentToCategoryPageFragment = R.id.actionCommerceProductSearchFragmentToCategoryPageFragment;
    public static final int actionCommerceProductSearchFragmentToChooseProductsDialogFragment = R.id.actionCommerceProductSearchFragmentToChooseProductsDialogFragment;
    public static final int actionCommerceProductSearchFragmentToDeliveryFeeInfoDialog = R.id.actionCommerceProductSearchFragmentToDeliveryFeeInfoDialog;
    public static final int actionCommerceProductSearchFragmentToMissingProductsBottomSheet = R.id.actionCommerceProductSearchFragmentToMissingProductsBottomSheet;
    public static final int actionCommerceProductSearchFragmentToShopListBuilder = R.id.actionCommerceProductSearchFragmentToShopListBuilder;
    public static final int chipsList = R.id.chipsList;
    public static final int toChooseProductsDialogFragment = R.id.toChooseProductsDialogFragment;
    public static final int toDeliveryFeeInfoDialog = R.id.toDeliveryFeeInfoDialog;
    public static final int toProductFragment = R.id.toProductFragment;

    private ActionIds() {}
}
