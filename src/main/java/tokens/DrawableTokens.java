package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableTokens {
    public static final int toastIcon = R.drawable.toast_icon;

    private DrawableTokens() {
    }
}
