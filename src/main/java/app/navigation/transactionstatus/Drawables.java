package app.navigation.transactionstatus;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Drawables {
    public static final int CASHBACK_ICON = R.drawable.cashback_icon;
    public static final int COPYABLE_BACKGROUND = R.drawable.copyable_background;
    public static final int COPY_ICON = R.drawable.copy_icon;
    public static final int PLACEHOLDER_IMAGE = R.drawable.placeholder_image;
    public static final int failureIcon = R.drawable.failure_icon;
    public static final int successIcon = R.drawable.success_icon;

    private Drawables() {
    }
}
