package resources;

import com.calleria.albevo.R;

/**
 * Icons of the create-review sheet and the support list's arrow under the names their screens use; each is an existing app drawable.
 */
public final class Icons {
    public static final int navigationIcon = R.drawable.navigation_icon;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int baseline_arrow_forward_24 = R.drawable.icon_arrow_forward;
    public static final int back = R.drawable.ic_back;

    private Icons() {
    }
}
