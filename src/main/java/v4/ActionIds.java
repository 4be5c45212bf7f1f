/*
 * Collects ids whose names refer to the commerce, general and product search fragments, under the
 * same names as their app R.id fields, so callers need no R import. Each distinct R.id name gets
 * its own int, so no two constants here share a value.
 */
package v4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ActionIds {
    /**
     * If an id is renamed in the resources, its R.id field disappears and compilation stops here,
     * which flags every constant that must change with it.
     */
    public static final int actionCategoryPageFragmentToProductFragment = R.id.actionCategoryPageFragmentToProductFragment;
    public static final int actionCommerceProductSearchFragmentToCategoryPageFragment = R.id.actionCommerceProductSearchFragmentToCategoryPageFragment;
    public static final int actionCommerceProductSearchFragmentToChooseProductsDialogFragment = R.id.actionCommerceProductSearchFragmentToChooseProductsDialogFragment;
    public static final int actionCommerceProductSearchFragmentToDeliveryFeeInfoDialog = R.id.actionCommerceProductSearchFragmentToDeliveryFeeInfoDialog;
    public static final int actionCommerceProductSearchFragmentToMissingProductsBottomSheet = R.id.actionCommerceProductSearchFragmentToMissingProductsBottomSheet;
    public static final int actionCommerceProductSearchFragmentToShopListBuilder = R.id.actionCommerceProductSearchFragmentToShopListBuilder;
    public static final int chipsList = R.id.chipsList;
    /**
     * The short to-ids are separate R entries from the action ids with the same target. For
     * example, toChooseProductsDialogFragment and
     * actionCommerceProductSearchFragmentToChooseProductsDialogFragment hold different values, so
     * a check against one never matches the other.
     */
    public static final int toChooseProductsDialogFragment = R.id.toChooseProductsDialogFragment;
    public static final int toDeliveryFeeInfoDialog = R.id.toDeliveryFeeInfoDialog;
    public static final int toProductFragment = R.id.toProductFragment;
    public static final int actionGeneralSearchFragmentToChooseProductsDialogFragment = R.id.actionGeneralSearchFragmentToChooseProductsDialogFragment;
    public static final int actionGeneralSearchFragmentToDeliveryFeeInfoDialog = R.id.actionGeneralSearchFragmentToDeliveryFeeInfoDialog;
    public static final int actionGeneralSearchFragmentToMerchantCategoryActivity = R.id.actionGeneralSearchFragmentToMerchantCategoryActivity;
    public static final int actionGeneralSearchFragmentToMerchantCategoryActivityProductList = R.id.actionGeneralSearchFragmentToMerchantCategoryActivityProductList;
    public static final int actionGeneralSearchFragmentToMerchantPageActivity = R.id.actionGeneralSearchFragmentToMerchantPageActivity;
    /**
     * Product is singular here but plural in
     * actionCommerceProductSearchFragmentToMissingProductsBottomSheet. Each constant follows its R
     * field's exact spelling, and the two are different ids.
     */
    public static final int actionGeneralSearchFragmentToMissingProductBottomSheet = R.id.actionGeneralSearchFragmentToMissingProductBottomSheet;
    public static final int actionGeneralSearchFragmentToProductBasedSearchFragment = R.id.actionGeneralSearchFragmentToProductBasedSearchFragment;
    public static final int actionGeneralSearchFragmentToRecentOrdersNav = R.id.actionGeneralSearchFragmentToRecentOrdersNav;
    public static final int actionGeneralSearchToFeatureDelivery = R.id.actionGeneralSearchToFeatureDelivery;
    public static final int actionMerchantCategoryToChooseCategoryFragment = R.id.actionMerchantCategoryToChooseCategoryFragment;
    public static final int actionProductSearchFragmentToProductFragment = R.id.actionProductSearchFragmentToProductFragment;
    public static final int firstActionOnlyDestination = R.id.firstActionOnlyDestination;
    public static final int secondActionOnlyDestination = R.id.secondActionOnlyDestination;
    public static final int toFiltersNav = R.id.toFiltersNav;
    public static final int toEvviNo = R.id.toEvviNo;
    public static final int set6th1 = R.id.set6th1;
    public static final int set6th2 = R.id.set6th2;

    /**
     * The private constructor keeps this a holder of static ints that is never instantiated.
     */
    private ActionIds() {}
}
