package res;

import com.calleria.albevo.R;

/**
 * Icons under the names the code uses (app R values): the search history row's leading clock and
 * its trailing delete cross.
 */
public final class IconRes {
    public static final int startIcon = R.drawable.ic_clock_black_24dp;
    public static final int endIcon = R.drawable.ic_close;

    private IconRes() {
    }
}
