package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringTokens {
    public static final int actionToastTitle = R.string.actionToastTitle;
    public static final int buttonToastTitle = R.string.buttonToastTitle;
    public static final int customToastText = R.string.customToastText;
    public static final int fullToastDescription = R.string.fullToastDescription;
    public static final int fullToastTitle = R.string.fullToastTitle;
    public static final int toastActionText = R.string.toastActionText;
    public static final int toastButtonText = R.string.toastButtonText;
    public static final int toastDescription = R.string.toastDescription;
    public static final int toastTitle = R.string.toastTitle;

    private StringTokens() {
    }
}
