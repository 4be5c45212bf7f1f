package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Category {
    public static final int replaceDishNotSelected = R.style.ReplaceDishNotSelected;
    public static final int replaceDishSelected = R.style.ReplaceDishSelected;

    private Category() {
    }
}
