package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class FontIds {
    public static final int tooltipFont = R.font.tooltip_font;

    private FontIds() {
    }
}
