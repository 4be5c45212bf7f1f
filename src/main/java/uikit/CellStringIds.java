package uikit;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellStringIds {
    public static final int sampleItemTitle = R.string.sampleItemTitle;

    private CellStringIds() {
    }
}
