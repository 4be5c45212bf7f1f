package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeDrawables {
    public static final int placeholder = R.drawable.placeholder;
    public static final int quantityIcon = R.drawable.quantity_icon;

    private ThemeDrawables() {
    }
}
