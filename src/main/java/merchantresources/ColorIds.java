package merchantresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorIds {
    public static final int availableTint = R.color.availableTint;
    public static final int headerBackground = R.color.headerBackground;
    public static final int statusBusy = R.color.statusBusy;
    public static final int statusClosed = R.color.statusClosed;
    public static final int statusOpen = R.color.statusOpen;
    public static final int unavailableTint = R.color.unavailableTint;

    private ColorIds() {
    }
}
