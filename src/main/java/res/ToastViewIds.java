package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ToastViewIds {
    public static final int driverIcon = R.id.driverIcon;
    public static final int endIcon = R.id.endIcon;
    public static final int endText = R.id.endText;
    public static final int progressBar = R.id.progressBar;
    public static final int seltaRiaLabel = R.id.seltaRiaLabel;
    public static final int seltaRiaTimer = R.id.seltaRiaTimer;
    public static final int seltaRiaValue = R.id.seltaRiaValue;
    public static final int startText = R.id.startText;
    public static final int textContainer = R.id.textContainer;

    private ToastViewIds() {
    }
}
