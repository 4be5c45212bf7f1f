package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Style {
    public static final int InputPhoneFragmentTheme = R.style.InputPhoneFragmentTheme;

    private Style() {
    }
}
