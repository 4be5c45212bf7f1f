package product.nav;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableRes {
    public static final int leftIcon = R.drawable.left_icon;
    public static final int noteEndIcon = R.drawable.note_end_icon;
    public static final int productImagePlaceholder = R.drawable.product_image_placeholder;
    public static final int replacementEndIcon = R.drawable.replacement_end_icon;
    public static final int snackbarBackground = R.drawable.snackbar_background;

    private DrawableRes() {
    }
}
