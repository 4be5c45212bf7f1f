package uikit;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellStringIds {
    public static final int sampleItemTitle = R.string.sampleItemTitle;
    public static final int set_20_1_section_title = R.string.set_20_1_section_title;
    public static final int set_20_1_subtitle = R.string.set_20_1_subtitle;
    public static final int set_20_1_title = R.string.set_20_1_title;

    private CellStringIds() {
    }
}
