package product.nav;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AddCarPlateEffect {
    public static final int selectedText = R.style.TextAppearance_Checked;
    public static final int regularText = R.style.TextAppearance_Unchecked;

    private AddCarPlateEffect() {
    }
}
