/*
 * Aliases one R.id resource id as a compile-time constant.
 */
package resourceids;

import com.calleria.albevo.R;

public final class StringIds {
    public static final int titleId = R.id.webView;

    private StringIds() {
    }
}
