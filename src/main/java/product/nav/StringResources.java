package product.nav;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringResources {
    public static final int replacementEmptyLabel = R.string.replacementEmptyLabel;
    public static final int replacementSelectedLabel = R.string.replacementSelectedLabel;
    public static final int specialRequestNoteLabel = R.string.specialRequestNoteLabel;
    public static final int specialRequestTitle = R.string.specialRequestTitle;

    private StringResources() {
    }
}
