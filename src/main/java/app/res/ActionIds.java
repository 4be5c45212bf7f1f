/*
 * Maps each view id the screens look up to a constant. Every value is the id a layout gives a
 * view, so findViewById finds that view only inside a layout that declares the id and returns null
 * anywhere else. The class holds no state and cannot be instantiated.
 */
package app.res;

import com.calleria.albevo.R;

/**
 * View ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ActionIds {
    /** The container of a single-host screen is its navigation host. */
    public static final int fragmentContainer = R.id.navHostFragment;
    // Views of the merchant page's order-receiving options (merchant_page layout).
    public static final int cardView = R.id.cardView;
    /**
     * The five delivery items are named first to fifth, and each has its own id, so a sixth item
     * needs a new id both here and in the layout.
     */
    public static final int firstDeliveryItem = R.id.firstDeliveryItem;
    public static final int contentLayout = R.id.contentLayout;
    public static final int secondDeliveryItem = R.id.secondDeliveryItem;
    public static final int firstGroup = R.id.firstGroup;
    public static final int thirdDeliveryItem = R.id.thirdDeliveryItem;
    public static final int mapView = R.id.mapView;
    public static final int deliveryTitleText = R.id.deliveryTitleText;
    public static final int fourthDeliveryItem = R.id.fourthDeliveryItem;
    public static final int secondGroup = R.id.secondGroup;
    public static final int fifthDeliveryItem = R.id.fifthDeliveryItem;
    public static final int tabLayout = R.id.tabLayout;

    public static final int messageText = R.id.messageText;
    public static final int progressBar = R.id.progressBar;
    public static final int firstText = R.id.firstText;
    public static final int secondText = R.id.secondText;
    public static final int onboardingActionButton = R.id.onboardingActionButton;
    /**
     * cartPanel is the same R.id.cartPanel that NavIds.cartPanel holds, so both constants find the
     * same view.
     */
    public static final int cartPanel = R.id.cartPanel;
    public static final int onboardingRecyclerView = R.id.onboardingRecyclerView;
    public static final int containerFrame = R.id.containerFrame;
    public static final int footerLayout = R.id.footerLayout;
    public static final int bannerView = R.id.bannerView;
    public static final int loadingLayout = R.id.loadingLayout;
    public static final int primaryText = R.id.primaryText;
    public static final int secondaryText = R.id.secondaryText;
    public static final int receivingOptionsTitleText = R.id.receivingOptionsTitleText;
    public static final int receivingOptionsView = R.id.receivingOptionsView;
    public static final int confirmButton = R.id.confirmButton;
    public static final int emptyStateActionButton = R.id.emptyStateActionButton;
    public static final int emptyStateTitleText = R.id.emptyStateTitleText;
    public static final int iconImage = R.id.iconImage;
    public static final int subtitleText = R.id.subtitleText;
    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private ActionIds() {
    }
}
