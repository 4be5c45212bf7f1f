package theme;

import com.calleria.albevo.R;

/**
 * Info box dimension resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    public static final int primaryCorner = R.dimen.info_box_primary_corner;
    public static final int primaryPadding = R.dimen.info_box_primary_padding;
    public static final int timerCorner = R.dimen.timerCornerRadius;
    public static final int startIcon = R.dimen.info_box_timer_padding_vertical;
    public static final int secondaryTopCorner = R.dimen.info_box_secondary_top_corner;
    public static final int secondaryBottomCorner = R.dimen.info_box_secondary_bottom_corner;
    public static final int secondaryPaddingTop = R.dimen.info_box_secondary_padding_top;
    public static final int secondaryPaddingBottom = R.dimen.info_box_secondary_padding_bottom;

    private Dimens() {
    }
}
