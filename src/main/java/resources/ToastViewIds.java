package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ToastViewIds {
    public static final int clickableLayout = R.id.clickableLayout;
    public static final int clickableText = R.id.clickableText;
    public static final int dismissButton = R.id.dismissButton;
    public static final int toastIcon = R.id.toastIcon;
    public static final int toastTitle = R.id.toastTitle;

    private ToastViewIds() {
    }
}
