package v4;

import com.calleria.albevo.R;

/**
 * Strings under the names the code uses; each is the app R value of the same resource.
 */
public final class StringRes {
    public static final int suggestedTerms = R.string.popular_searches;
    public static final int chip_label = R.string.subcategory_label;
    public static final int searchHint = R.string.commerce_search_hint;
    public static final int onboardingTitle = R.string.commerce_search_onboarding_title;
    public static final int onboardingSubtitle = R.string.commerce_search_onboarding_subtitle;
    public static final int onboardingButton = R.string.commerce_search_onboarding_button;

    private StringRes() {
    }
}
