package com.albevo.featuremanager.debug.flags;

import com.calleria.albevo.R;

/**
 * View ids of the debug flags screen and of its rows, under the names the code uses; each is the app R
 * value of the same id.
 */
public final class DebugFlagsViewIds {
    public static final int FEATURE_FLAGS_LIST = R.id.debugFlagsList;
    public static final int SEARCH_EDIT_TEXT = R.id.debugFlagsSearch;
    public static final int title = R.id.debugFlagTitle;
    public static final int subtitle = R.id.debugFlagSubtitle;
    public static final int fieldsContainer = R.id.debugFlagFields;
    public static final int divider = R.id.debugFlagDivider;
    public static final int enabledCheckBox = R.id.debugFlagEnabled;

    private DebugFlagsViewIds() {
    }
}
