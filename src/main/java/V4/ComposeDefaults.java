package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ComposeDefaults {
    public static final int toastTextAppearance = R.style.toastTextAppearance;

    private ComposeDefaults() {
    }
}
