/*
 * Keeps the order-related navigation action ids together as static constants that are read without
 * an instance.
 */
package navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class NavActionIds {
    /**
     * The first four lead away from order tracking: to the delivery feature, to GarrinoSeltaRia,
     * and to product replacement by deeplink or by label.
     */
    public static final int actionOrderTrackingToFeatureDelivery = R.id.actionOrderTrackingToFeatureDelivery;
    public static final int actionOrderTrackingToGarrinoSeltaRia = R.id.actionOrderTrackingToGarrinoSeltaRia;
    public static final int actionOrderTrackingToProductReplacementDeeplink = R.id.actionOrderTrackingToProductReplacementDeeplink;
    public static final int actionOrderTrackingToProductReplacementLabel = R.id.actionOrderTrackingToProductReplacementLabel;
    /**
     * The rest name only their destinations.
     */
    public static final int actionToHelpUsFindYouBottomSheet = R.id.actionToHelpUsFindYouBottomSheet;
    public static final int actionToReasonCancellationFragment = R.id.actionToReasonCancellationFragment;
    public static final int actionToSupport = R.id.actionToSupport;
    public static final int actionToTransactionStatus = R.id.actionToTransactionStatus;

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private NavActionIds() {
    }
}
