/*
 * Collects three compile-time aliases of R.string resource ids from the generated R class. The
 * private constructor prevents instances.
 */
package resourceids;

import com.calleria.albevo.R;

public final class ColorIds {
    public static final int primaryColorId = R.string.chat_close_title;
    public static final int accentColorId = R.string.chat_close_cancel;
    public static final int textColorId = R.string.chat_close_ok;

    private ColorIds() {
    }
}
