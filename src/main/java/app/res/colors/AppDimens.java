/*
 * Gathers dimension resource ids under the names that Compose and view code read. Each constant is
 * only an id; the pixel or dp value comes from resolving it through Resources or dimensionResource
 * in the current configuration. Other holder classes also export several of these ids under the
 * same name, so editing one resource in XML changes every place that reads it through any of those
 * classes.
 */
package app.res.colors;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppDimens {
    public static final int actionCaptionSpacing = R.dimen.actionCaptionSpacing;
    public static final int analyticsProvider = R.dimen.analyticsProvider;
    public static final int bannerCornerRadius = R.dimen.bannerCornerRadius;
    public static final int bannerSpacing = R.dimen.bannerSpacing;
    /**
     * buttonCorner and buttonCornerRadius point at two separate resources, so changing one radius
     * leaves the other as it is.
     */
    public static final int buttonCorner = R.dimen.buttonCorner;
    /**
     * This is the same R.dimen.buttonCornerRadius as ThemeDimens.buttonCornerRadius.
     */
    public static final int buttonCornerRadius = R.dimen.buttonCornerRadius;
    public static final int buttonHeight = R.dimen.buttonHeight;
    /**
     * buttonPadding, buttonPaddingHorizontal and buttonPaddingVertical are three separate
     * resources, so the uniform padding and the per-axis pair can differ.
     */
    public static final int buttonPadding = R.dimen.buttonPadding;
    public static final int buttonPaddingHorizontal = R.dimen.buttonPaddingHorizontal;
    public static final int buttonPaddingVertical = R.dimen.buttonPaddingVertical;
    public static final int cardPadding = R.dimen.cardPadding;
    public static final int cartQueryProvider = R.dimen.cartQueryProvider;
    public static final int categoryLoadingUseCaseProvider = R.dimen.categoryLoadingUseCaseProvider;
    public static final int categoryViewModelFactory = R.dimen.categoryViewModelFactory;
    /**
     * The compact entries form a set of their own, separate from cornerRadius, iconSize and
     * iconContainerSize.
     */
    public static final int compactCornerRadius = R.dimen.compactCornerRadius;
    public static final int compactIconCornerRadius = R.dimen.compactIconCornerRadius;
    public static final int compactIconSize = R.dimen.compactIconSize;
    public static final int compactLabelWidth = R.dimen.compactLabelWidth;
    /**
     * app.ui.constants.Dimens.contentPadding reads this too; both hold R.dimen.contentPadding.
     */
    public static final int contentPadding = R.dimen.contentPadding;
    /**
     * cornerRadius is shared with app.ui.constants.Dimens and SkeletonTokenKeys, so all three
     * resolve to one value.
     */
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int countryFlagSize = R.dimen.countryFlagSize;
    public static final int descriptionTopPadding = R.dimen.descriptionTopPadding;
    /**
     * Each divider entry is its own resource, so the padding above and below the divider can
     * differ.
     */
    public static final int dividerBottomPadding = R.dimen.dividerBottomPadding;
    public static final int dividerHeight = R.dimen.dividerHeight;
    public static final int dividerTopPadding = R.dimen.dividerTopPadding;
    public static final int dividerWidth = R.dimen.dividerWidth;
    public static final int dotCornerRadius = R.dimen.dotCornerRadius;
    public static final int dropdownHeight = R.dimen.dropdownHeight;
    public static final int dropdownIconSize = R.dimen.dropdownIconSize;
    public static final int dropdownPaddingEnd = R.dimen.dropdownPaddingEnd;
    public static final int dropdownPaddingStart = R.dimen.dropdownPaddingStart;
    public static final int dropdownSpacing = R.dimen.dropdownSpacing;
    public static final int favoritesProvider = R.dimen.favoritesProvider;
    public static final int fieldCornerRadius = R.dimen.fieldCornerRadius;
    public static final int fieldHeight = R.dimen.fieldHeight;
    public static final int fieldHorizontalPadding = R.dimen.fieldHorizontalPadding;
    /**
     * gridSpacing is the same id as app.ui.constants.Dimens.gridSpacing.
     */
    public static final int gridSpacing = R.dimen.gridSpacing;
    public static final int groupOrderUseCaseProvider = R.dimen.groupOrderUseCaseProvider;
    public static final int headlineHeight = R.dimen.headlineHeight;
    /**
     * This is the same id as SkeletonTokenKeys.horizontalPadding.
     */
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int iconContainerSize = R.dimen.iconContainerSize;
    /**
     * iconSize is also ThemeDimens.iconSize, while iconContainerSize and compactIconSize are
     * separate resources.
     */
    public static final int iconSize = R.dimen.iconSize;
    public static final int iconSpacing = R.dimen.iconSpacing;
    public static final int indicatorBottomPadding = R.dimen.indicatorBottomPadding;
    public static final int itemImageCorner = R.dimen.itemImageCorner;
    public static final int itemImageSize = R.dimen.itemImageSize;
    /**
     * This is the same R.dimen.itemSpacing as app.res.Dimens.itemSpacing.
     */
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int itemTitleTopPadding = R.dimen.itemTitleTopPadding;
    public static final int kmmUseCaseProvider = R.dimen.kmmUseCaseProvider;
    /**
     * lineHeight and lineSpacing are shared with SkeletonTokenKeys under the same names.
     */
    public static final int lineHeight = R.dimen.lineHeight;
    public static final int lineSpacing = R.dimen.lineSpacing;
    public static final int placeholderCornerRadius = R.dimen.placeholderCornerRadius;
    public static final int placeholderHeight = R.dimen.placeholderHeight;
    public static final int placeholderTitleCorner = R.dimen.placeholderTitleCorner;
    public static final int promoBannerImageSize = R.dimen.promoBannerImageSize;
    public static final int promoBannerSpacing = R.dimen.promoBannerSpacing;
    public static final int promoBannerTextSpacing = R.dimen.promoBannerTextSpacing;
    public static final int ratingCountSpacing = R.dimen.ratingCountSpacing;
    public static final int ratingStarSize = R.dimen.ratingStarSize;
    public static final int ratingStarSpacing = R.dimen.ratingStarSpacing;
    public static final int rowSpacing = R.dimen.rowSpacing;
    /**
     * Each shadow entry is a separate resource. Blur, radius and corner radius are three ids, and
     * the X, Y and vertical offsets are three more, so setting one leaves the others unchanged.
     */
    public static final int shadowBlur = R.dimen.shadowBlur;
    public static final int shadowCornerRadius = R.dimen.shadowCornerRadius;
    public static final int shadowOffsetX = R.dimen.shadowOffsetX;
    public static final int shadowOffsetY = R.dimen.shadowOffsetY;
    public static final int shadowPaddingHorizontal = R.dimen.shadowPaddingHorizontal;
    public static final int shadowPaddingTop = R.dimen.shadowPaddingTop;
    public static final int shadowRadius = R.dimen.shadowRadius;
    public static final int shadowVerticalOffset = R.dimen.shadowVerticalOffset;
    /**
     * spacingMedium is also SkeletonTokenKeys.spacingMedium, and spacingSmall is shared with both
     * app.ui.constants.Dimens and SkeletonTokenKeys.
     */
    public static final int spacingMedium = R.dimen.spacingMedium;
    public static final int spacingSmall = R.dimen.spacingSmall;
    public static final int standardSpacing = R.dimen.standardSpacing;
    public static final int standardWidth = R.dimen.standardWidth;
    public static final int tabRowHeight = R.dimen.tabRowHeight;
    public static final int tabSpacing = R.dimen.tabSpacing;
    public static final int textSpacing = R.dimen.textSpacing;
    public static final int tightSpacing = R.dimen.tightSpacing;
    public static final int titleTopPadding = R.dimen.titleTopPadding;

    /**
     * The private constructor leaves the class with static ids only.
     */
    private AppDimens() {
    }
}
