package colors;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellColorIds {
    public static final int chipDivider = R.color.chipDivider;
    public static final int chipLabel = R.color.chipLabel;
    public static final int chipTitle = R.color.chipTitle;

    private CellColorIds() {
    }
}
