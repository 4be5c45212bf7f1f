/*
 * Exposes each view id of the detail screen layout as a static constant, so the binding looks
 * views up through one holder instead of R.id. No state is kept. Each constant has the same name
 * as its R.id entry, so renaming a view in the layout removes that R.id field and stops the
 * matching line here from compiling until it is renamed too.
 */
package detailresources;

import com.calleria.albevo.R;

/**
 * View ids of the detail screen binding under the names it uses; each is the app R value.
 */
public final class Ids {
    /**
     * The constants are in alphabetical order by name, from appBar to titleText, so a new id
     * belongs at its sorted position; this keeps duplicates easy to spot.
     */
    public static final int appBar = R.id.appBar;
    public static final int badgeImage = R.id.badgeImage;
    public static final int captionText = R.id.captionText;
    public static final int collapsingToolbar = R.id.collapsingToolbar;
    public static final int contentContainer = R.id.contentContainer;
    public static final int descriptionText = R.id.descriptionText;
    public static final int disclaimerText = R.id.disclaimerText;
    public static final int dividerBottom = R.id.dividerBottom;
    public static final int dividerTop = R.id.dividerTop;
    public static final int emptyStateText = R.id.emptyStateText;
    /**
     * endGuideline and startGuideline are listed apart because of the alphabetical order, though
     * both are guideline ids of the same layout.
     */
    public static final int endGuideline = R.id.endGuideline;
    public static final int featuresRecycler = R.id.featuresRecycler;
    public static final int footerDivider = R.id.footerDivider;
    public static final int footerText = R.id.footerText;
    public static final int galleryRecycler = R.id.galleryRecycler;
    public static final int headerContainer = R.id.headerContainer;
    public static final int heroImage = R.id.heroImage;
    public static final int legalText = R.id.legalText;
    public static final int loadingProgress = R.id.loadingProgress;
    public static final int offerText = R.id.offerText;
    public static final int priceText = R.id.priceText;
    public static final int primaryButton = R.id.primaryButton;
    public static final int ratingText = R.id.ratingText;
    public static final int relatedRecycler = R.id.relatedRecycler;
    public static final int reviewAuthorText = R.id.reviewAuthorText;
    public static final int reviewCountText = R.id.reviewCountText;
    public static final int reviewDateText = R.id.reviewDateText;
    public static final int reviewsRecycler = R.id.reviewsRecycler;
    public static final int screenToolbar = R.id.screenToolbar;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int sectionSubtitleText = R.id.sectionSubtitleText;
    public static final int sectionTitleText = R.id.sectionTitleText;
    public static final int shareIcon = R.id.shareIcon;
    public static final int startGuideline = R.id.startGuideline;
    public static final int subtitleText = R.id.subtitleText;
    public static final int tertiaryButton = R.id.tertiaryButton;
    public static final int titleText = R.id.titleText;

    /**
     * The private constructor blocks instances, since the class exists only to carry these ids.
     */
    private Ids() {
    }
}
