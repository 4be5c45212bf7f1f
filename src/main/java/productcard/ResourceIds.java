/*
 * Re-exports view ids from the app's R class, with some string and drawable ids kept under the
 * same names. This class shares its simple name with product.nav.ResourceIds, and the two differ.
 * priceText is a view id here but a colour id there. subtitleText is a view id here but a string
 * id there. So the import decides which kind of resource a name gives.
 */
package productcard;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ResourceIds {
    public static final int badgeText = R.id.badgeText;
    public static final int brandText = R.id.brandText;
    public static final int btn_minus_container = R.id.btn_minus_container;
    public static final int btn_plus_container = R.id.btn_plus_container;
    public static final int cardDescriptionText = R.id.cardDescriptionText;
    public static final int cardFooterText = R.id.cardFooterText;
    public static final int cardSubtitleText = R.id.cardSubtitleText;
    public static final int cardTitleText = R.id.cardTitleText;
    public static final int counter = R.id.counter;
    public static final int currentPriceView = R.id.currentPriceView;
    public static final int discountText = R.id.discountText;
    public static final int discountView = R.id.discountView;
    /**
     * divider and the firstButton through fourthRow button, frame and row names are string ids,
     * not view ids, just like titleText further down.
     */
    public static final int divider = R.string.divider;
    public static final int expandable_layout = R.id.expandable_layout;
    public static final int firstButton = R.string.firstButton;
    public static final int firstFrame = R.string.firstFrame;
    public static final int firstRow = R.string.firstRow;
    public static final int fourthFrame = R.string.fourthFrame;
    public static final int fourthRow = R.string.fourthRow;
    /**
     * imageOne, imageTwo and imageThree are drawable ids, not view ids.
     */
    public static final int imageOne = R.drawable.image_one;
    public static final int imageThree = R.drawable.image_three;
    public static final int imageTwo = R.drawable.image_two;
    public static final int initial_plus_button = R.id.initial_plus_button;
    public static final int initial_plus_button_container = R.id.initial_plus_button_container;
    public static final int nameText = R.id.nameText;
    public static final int oldPriceText = R.id.oldPriceText;
    public static final int priceText = R.id.priceText;
    public static final int primary_layer = R.id.primary_layer;
    public static final int productImage = R.id.productImage;
    public static final int removeIcon = R.id.removeIcon;
    public static final int root_layout = R.id.root_layout;
    public static final int secondButton = R.string.secondButton;
    public static final int secondFrame = R.string.secondFrame;
    public static final int secondary_layer = R.id.secondary_layer;
    public static final int stockLimitView = R.id.stockLimitView;
    public static final int subcategoryCounter = R.id.subcategoryCounter;
    public static final int subtitleText = R.id.subtitleText;
    public static final int thirdButton = R.string.thirdButton;
    public static final int thirdFrame = R.string.thirdFrame;
    public static final int thumbnail = R.id.thumbnail;
    /**
     * This is R.string.titleText, the same int as product.nav.ResourceIds.titleText.
     */
    public static final int titleText = R.string.titleText;
    public static final int tv_counter_minus_container = R.id.tv_counter_minus_container;
    public static final int view_animation_shape = R.id.view_animation_shape;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private ResourceIds() {
    }
}
