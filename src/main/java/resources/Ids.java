/*
 * Holds R.id values used with layouts and view lookups such as findViewById. R.id values form one
 * app-wide space: the same int can name views in many layouts. A lookup returns the match found
 * within the hierarchy it searches, so the id alone does not pick a screen.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Ids {
    public static final int textView = R.id.textView;
    public static final int lineHeightText = R.id.lineHeightText;
    public static final int imageView = R.id.imageView;
    public static final int button = R.id.button;
    public static final int scrollView = R.id.scrollView;
    public static final int toolbar = R.id.toolbar;
    public static final int textInput = R.id.textInput;
    public static final int recyclerView = R.id.recyclerView;
    public static final int titleText = R.id.titleText;
    public static final int shimmerLayout = R.id.shimmerLayout;
    public static final int textInputLayout = R.id.textInputLayout;
    /**
     * actionButton and recyclerView hold the same ids as NavActionIds.actionButton and
     * NavActionIds.recyclerView, so code using either holder finds the same views.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int barrier = R.id.barrier;
    public static final int startGuideline = R.id.startGuideline;
    public static final int endGuideline = R.id.endGuideline;
    public static final int cardTitleText = R.id.cardTitleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int priceText = R.id.priceText;
    public static final int leadingIcon = R.id.leadingIcon;
    public static final int trailingIcon = R.id.trailingIcon;
    public static final int labelText = R.id.labelText;
    public static final int valueText = R.id.valueText;
    /**
     * The actionTo fields are R.id values like the rest of this holder. They share one id space
     * with the view ids above.
     */
    public static final int actionToRewards = R.id.actionToRewards;
    public static final int actionToHistory = R.id.actionToHistory;
    public static final int actionToStories = R.id.actionToStories;
    public static final int actionToTerms = R.id.actionToTerms;
    public static final int actionToWallet = R.id.actionToWallet;
    private Ids() {
    }
}
