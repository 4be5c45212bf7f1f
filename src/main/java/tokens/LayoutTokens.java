package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutTokens {
    public static final int cellSpacing = R.layout.cell_spacing;
    public static final int iconSize = R.layout.icon_size;

    private LayoutTokens() {
    }
}
