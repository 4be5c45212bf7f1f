package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class TitleStyles {
    public static final int categorySection = R.style.categorySection;

    private TitleStyles() {
    }
}
