package theme;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DialogStyles {
    public static final int slideInRight = R.style.slideInRight;
    public static final int windowAnimation = R.style.windowAnimation;

    private DialogStyles() {
    }
}
