/*
 * Holds eleven view ids from R.id as static int constants; each field copies the R.id field with
 * the identical name, so a view id dropped from the layouts stops this class compiling.
 */
package l2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class NavActionIds {
    public static final int deliveringIcon = R.id.deliveringIcon;
    public static final int deliveringTaldeTecOrder = R.id.deliveringTaldeTecOrder;
    public static final int dividerDeliveringToDeliveringTaldeTec = R.id.dividerDeliveringToDeliveringTaldeTec;
    public static final int dividerDeliveringToFinished = R.id.dividerDeliveringToFinished;
    public static final int dividerPlacedToPreparing = R.id.dividerPlacedToPreparing;
    public static final int dividerPreparingToDelivering = R.id.dividerPreparingToDelivering;
    public static final int finishedIcon = R.id.finishedIcon;
    public static final int imageLottie = R.id.imageLottie;
    public static final int imageStatic = R.id.imageStatic;
    public static final int newOrderIcon = R.id.newOrderIcon;
    public static final int preparingIcon = R.id.preparingIcon;

    /**
     * Private constructor keeps this constant holder from being instantiated.
     */
    private NavActionIds() {
    }
}
