/*
 * Lets the login screens and their bindings read R.id values under fixed names; every field holds
 * the R.id entry of the same name, and the fields run in name order with case ignored. Navigation
 * action ids and view ids sit side by side because Android keeps both in the one R.id space.
 */
package app.generated;

/**
 * View, destination and action ids of the login screens and their bindings, taken from the app's R.
 */
public final class ViewIdHolder {
    /**
     * Named for moves out of EnterCodeFragment; removing either action from the resources breaks
     * compilation at these lines, before any screen that reads the field is reached.
     */
    public static final int actionEnterCodeFragmentToLocationEditNavV1 = R.id.actionEnterCodeFragmentToLocationEditNavV1;
    public static final int actionEnterCodeFragmentToRegistrationFragment = R.id.actionEnterCodeFragmentToRegistrationFragment;
    public static final int amountText = R.id.amountText;
    public static final int captionText = R.id.captionText;
    public static final int cardView = R.id.cardView;
    public static final int composeHost = R.id.composeHost;
    /**
     * Action-style ids are plain ints like the view ids around them; nothing in the type keeps a
     * caller from passing a view id where an action id is expected.
     */
    public static final int countriesListActionId = R.id.countriesListActionId;
    public static final int countryCodeBottomSheetActionId = R.id.countryCodeBottomSheetActionId;
    public static final int detailText = R.id.detailText;
    public static final int dismissActionId = R.id.dismissActionId;
    public static final int emailInput = R.id.emailInput;
    public static final int emailLayout = R.id.emailLayout;
    public static final int emptyText = R.id.emptyText;
    public static final int enterCodeFragmentActionId = R.id.enterCodeFragmentActionId;
    public static final int firstContainer = R.id.firstContainer;
    public static final int firstLabel = R.id.firstLabel;
    public static final int firstLayout = R.id.firstLayout;
    public static final int footerText = R.id.footerText;
    public static final int formHint = R.id.formHint;
    public static final int formProgressBar = R.id.formProgressBar;
    public static final int formSubmitButton = R.id.formSubmitButton;
    public static final int hintText = R.id.hintText;
    public static final int infoBox = R.id.infoBox;
    public static final int inputField = R.id.inputField;
    public static final int labelText = R.id.labelText;
    public static final int leftIcon = R.id.leftIcon;
    public static final int logoImage = R.id.logoImage;
    public static final int messageView = R.id.messageView;
    public static final int navHostFragmentId = R.id.navHostFragmentId;
    public static final int pager = R.id.pager;
    public static final int passwordInput = R.id.passwordInput;
    public static final int passwordLayout = R.id.passwordLayout;
    public static final int primaryLabel = R.id.primaryLabel;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rightIcon = R.id.rightIcon;
    public static final int scrollView = R.id.scrollView;
    public static final int searchInput = R.id.searchInput;
    public static final int secondaryLabel = R.id.secondaryLabel;
    public static final int secondContainer = R.id.secondContainer;
    public static final int secondLabel = R.id.secondLabel;
    public static final int secondLayout = R.id.secondLayout;
    public static final int submitButton = R.id.submitButton;
    public static final int subtitle = R.id.subtitle;
    public static final int tabLayout = R.id.tabLayout;
    public static final int termsActionId = R.id.termsActionId;
    public static final int thirdLabel = R.id.thirdLabel;
    /**
     * title, toolbar and subtitle are common id names; one R.id entry serves every layout that
     * uses the name, so the same int may match views in several login layouts, and findViewById
     * returns the first match in the tree it searches.
     */
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
    public static final int totalText = R.id.totalText;
    public static final int webView = R.id.webView;

    /**
     * Private constructor: the class is only a namespace for these constants.
     */
    private ViewIdHolder() {
    }
}
