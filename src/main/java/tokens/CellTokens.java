package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellTokens {
    public static final int cellHeight = R.dimen.cellHeight;
    public static final int endIconSize = R.drawable.end_icon_size;
    public static final int startIconSize = R.drawable.start_icon_size;

    private CellTokens() {
    }
}
