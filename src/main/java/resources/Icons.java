package resources;

import com.calleria.albevo.R;

/**
 * Icons of the create-review sheet under the names its screen uses; each is an existing app drawable.
 */
public final class Icons {
    public static final int navigationIcon = R.drawable.navigation_icon;
    public static final int imagePlaceholder = R.drawable.image_placeholder;

    private Icons() {
    }
}
