package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppResources {
    public static final int badgeBackground = R.color.badgeBackground;
    public static final int badgeText = R.color.badgeText;
    public static final int discountedPrice = R.color.discountedPrice;
    public static final int module = R.color.module;
    public static final int nameText = R.color.nameText;
    public static final int originalPriceText = R.color.originalPriceText;
    public static final int regularPrice = R.color.regularPrice;
    public static final int self = R.color.self;

    private AppResources() {
    }
}
