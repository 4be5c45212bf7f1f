/*
 * Maps each constant name to an app R.id value, so the bindings can find their views by these
 * names even where the layout ids are spelled differently. For example, CARD_DETAIL is
 * R.id.textDescription and CARD_TITLE is R.id.cardTitleText. The class holds only these ints and
 * cannot be instantiated.
 */
package uires;

import com.calleria.albevo.R;

/**
 * View ids of the refresh-list, web-view and lottie-form bindings under the names they use; each is the app R value.
 */
public final class ViewIds {
    /**
     * The CARD_ names describe the card's parts, while the R ids keep their own naming. If a view
     * id is renamed in a layout, compilation stops here until the right-hand side follows.
     */
    public static final int CARD_ACTION_BUTTON = R.id.actionButton;
    public static final int CARD_DETAIL = R.id.textDescription;
    public static final int CARD_PRICE = R.id.priceText;
    public static final int CARD_SUBTITLE = R.id.subtitleText;
    public static final int CARD_TITLE = R.id.cardTitleText;
    public static final int FORM_ACTION_BUTTON = R.id.formActionButton;
    public static final int FORM_CARD = R.id.formCard;
    public static final int FORM_CLOSE_BUTTON = R.id.formCloseButton;
    public static final int FORM_CONFIRM_INPUT = R.id.formConfirmInput;
    public static final int FORM_CONFIRM_LAYOUT = R.id.formConfirmLayout;
    public static final int FORM_CONTENT_LAYOUT = R.id.formContentLayout;
    public static final int FORM_EMAIL_INPUT = R.id.formEmailInput;
    public static final int FORM_EMAIL_LAYOUT = R.id.formEmailLayout;
    public static final int FORM_FOOTER = R.id.formFooter;
    public static final int FORM_HINT = R.id.formHint;
    public static final int FORM_INFO_BUTTON = R.id.formInfoButton;
    public static final int FORM_LABEL = R.id.formLabel;
    public static final int FORM_PASSWORD_INPUT = R.id.formPasswordInput;
    public static final int FORM_PASSWORD_LAYOUT = R.id.formPasswordLayout;
    public static final int FORM_SUBTITLE = R.id.formSubtitle;
    public static final int FORM_TITLE = R.id.formTitle;
    public static final int LOTTIE_VIEW = R.id.lottieView;
    public static final int REFRESH_BUTTON = R.id.refreshButton;
    public static final int REFRESH_LAYOUT = R.id.refreshLayout;
    public static final int REFRESH_PROGRESS_BAR = R.id.refreshProgressBar;
    public static final int REFRESH_RECYCLER_VIEW = R.id.refreshRecyclerView;
    public static final int REFRESH_TEXT_VIEW = R.id.refreshTextView;
    /**
     * R.id.toolbar is the same value as ToolbarListIds.TOOLBAR, so both constants find the same
     * view in whatever hierarchy they search.
     */
    public static final int TOOLBAR = R.id.toolbar;
    public static final int WEB_BACK_BUTTON = R.id.webBackButton;
    public static final int WEB_PROGRESS_BAR = R.id.webProgressBar;
    public static final int WEB_VIEW = R.id.webView;

    private ViewIds() {
    }
}
