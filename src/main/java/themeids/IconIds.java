package themeids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IconIds {
    public static final int backIcon = R.drawable.back_icon;
    public static final int helpIcon = R.drawable.help_icon;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int quantityIcon = R.drawable.quantity_icon;
    public static final int replace = R.drawable.replace;
    public static final int replacementIcon = R.drawable.replacement_icon;

    private IconIds() {
    }
}
