package resources;

import com.calleria.albevo.R;

/**
 * Styleable of the merchant page's promotion banner view, as app R values.
 */
public final class MerchantDetails {
    public static final int[] horizontalPromotionBanner = R.styleable.HorizontalPromotionBanner;
    public static final int horizontalPromotionBannerItemLayout = R.styleable.HorizontalPromotionBanner_promotionBannerItemLayout;

    private MerchantDetails() {
    }
}
