package com.albevo.featuremanager.debug.abtest;

import com.calleria.albevo.R;

/**
 * View ids of the debug A/B tests screen and of its rows, under the names the code uses; each is the
 * app R value of the same id.
 */
public final class AbTestViewIds {
    public static final int abTestsList = R.id.debugAbTestsList;
    public static final int searchEditText = R.id.debugAbTestsSearch;
    public static final int titleView = R.id.debugAbTestTitle;
    public static final int fieldContainer = R.id.debugAbTestFields;
    public static final int detailsView = R.id.debugAbTestDetails;
    public static final int toggleBox = R.id.debugAbTestEnabled;

    private AbTestViewIds() {
    }
}
