package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Category {
    public static final int replaceDishNotSelected = R.style.ReplaceDishNotSelected;
    public static final int replaceDishSelected = R.style.ReplaceDishSelected;
    public static final int addressTitleFormat = R.string.address_title_format;
    public static final int addressTitleEmpty = R.string.address_title_empty;

    private Category() {
    }
}
