/*
 * Binds a layout with a CoordinatorLayout root to 36 required children, five of which are wrapped
 * in nested item bindings. bind walks the ids in one fixed order, and each lookup runs only if all
 * earlier ones succeeded. It keeps the id it last tried in a single variable, so the closing throw
 * can name the first missing view. When a card view is found, that card's own binding runs bind on
 * it, and any exception it throws leaves this method directly. Only a full pass reaches the
 * private constructor, so no field of an instance is null.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import buildVariantViews.FlavorMapView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.feature_order.orderTracking.presentation.view.InfoBannerView;
import com.calleria.ui.components.LineHeightTextView;
import com.calleria.ui.components.ScrollableBanners;
import com.google.android.material.button.MaterialButton;
import com.albevo.core.ui_kit.cells.set_22.view.Set22ComponentView;
import com.albevo.core.ui_kit.cells.set_23.view.Set23ComponentView;
import com.albevo.core.ui_kit.infobox.InfoBoxViewView;

/**
 * Each instance records lookups done once in bind, and its fields are final. If a view is later
 * swapped out of the hierarchy, the old reference stays in the field. A fresh bind call is needed
 * to pick up the new view, and it checks all 36 ids again in the same order.
 */
public final class OrderTrackingScreenBinding implements ViewBinding {
    /**
     * getRoot returns this field. It is the very view passed to bind, cast to CoordinatorLayout,
     * and is never a separate child found by id.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This is filled by lookup 1, so its absence is reported before any other problem in the
     * layout.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * This is a Set23ComponentView from the ui_kit cells package, filled by lookup 3. It exists
     * only if titleText and subtitleText were found first.
     */
    @NonNull
    public final Set23ComponentView primaryCell;

    @NonNull
    public final MaterialButton primaryButton;

    /**
     * This is filled by lookup 5 with a Set22ComponentView, while primaryCell needs a
     * Set23ComponentView. Those two ids cannot trade places in the layout without a
     * ClassCastException.
     */
    @NonNull
    public final Set22ComponentView secondaryCell;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView badgeText;

    /**
     * This field is typed as plain View, so any view class under dividerView is accepted. For this
     * field, only the absence of the id can make its lookup fail.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final MaterialButton footerButton;

    /**
     * This FrameLayout is found at lookup 12. The InfoBannerView held next is looked up separately
     * at 13 by its own id, searched across the whole root rather than inside this container.
     */
    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final InfoBannerView infoBanner;

    /**
     * This wraps the card found under firstCard, and its getRoot returns that card view. Its own
     * fields hold the card's image, title and subtitle, all of them searched for inside that card
     * only.
     */
    @NonNull
    public final ImageTextItemBinding firstCardBinding;

    /**
     * This is built from the card under secondCard by ActionItemBinding.bind. That card must
     * therefore be a ConstraintLayout holding all five item children that bind checks.
     */
    @NonNull
    public final ActionItemBinding secondCardBinding;

    /**
     * This is built from the card under thirdCard. Like the first two cards, it needs a
     * ConstraintLayout root, here holding the button, the shapeable image and the caption under
     * the subtitle id.
     */
    @NonNull
    public final ImageActionItemBinding thirdCardBinding;

    /**
     * This holds whatever TrackingViewBinding.bind returns for the card under fourthCard. The
     * requirements on that card are set by that bind, not by this class.
     */
    @NonNull
    public final TrackingViewBinding fourthCardBinding;

    /**
     * This is typed AddCarPlateEffect and filled from AddCarPlateEffect.bind on the card under
     * fifthCard, in the same way as the other four cards.
     */
    @NonNull
    public final AddCarPlateEffect fifthCardBinding;

    @NonNull
    public final View separatorView;

    /**
     * This is a FlavorMapView from the buildVariantViews package, filled at lookup 20. As with any
     * typed field, a view of another class under flavorMap throws ClassCastException inside bind.
     */
    @NonNull
    public final FlavorMapView flavorMap;

    @NonNull
    public final LineHeightTextView descriptionText;

    @NonNull
    public final View bottomDividerView;

    /**
     * The two RecyclerView fields come from distinct ids: itemsRecyclerView here at lookup 23, and
     * bannersRecyclerView at lookup 30. Swapping those two ids in the layout swaps which list each
     * field points at, without any error.
     */
    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * This is filled at lookup 26 as an AppCompatImageView. It is the only field in this binding
     * typed as an image view; the card images live inside the card bindings.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final MaterialButton optionsButton;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final RecyclerView bannersRecyclerView;

    /**
     * This is filled at lookup 31 and is an AppCompatTextView, like nine other fields here. Each
     * of those ten fields has its own lookup and its own id.
     */
    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final InfoBoxViewView infoBox;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    /**
     * This is filled at lookup 34, after the shimmer and before the ComposeView. A layout missing
     * both this view and composeView therefore reports scrollableBanners.
     */
    @NonNull
    public final ScrollableBanners scrollableBanners;

    /**
     * This is filled at lookup 35. The binding only holds this ComposeView; bind sets no content
     * on it.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * This is filled by the 36th and final lookup. A layout missing only this view still goes
     * through 35 successful searches and five nested binds before the throw.
     */
    @NonNull
    public final AppCompatTextView totalText;

    /**
     * The constructor is private and is called only from bind's innermost branch, after all 36
     * lookups have succeeded. Its 37 parameters are positional, and many share a type, such as ten
     * AppCompatTextView and four MaterialButton parameters. Reordering them here or at the call in
     * bind would compile but store views in the wrong fields.
     */
    private OrderTrackingScreenBinding(@NonNull final CoordinatorLayout rootView,
                                       @NonNull final AppCompatTextView titleText,
                                       @NonNull final AppCompatTextView subtitleText,
                                       @NonNull final Set23ComponentView primaryCell,
                                       @NonNull final MaterialButton primaryButton,
                                       @NonNull final Set22ComponentView secondaryCell,
                                       @NonNull final ConstraintLayout headerLayout,
                                       @NonNull final AppCompatTextView priceText,
                                       @NonNull final AppCompatTextView discountText,
                                       @NonNull final AppCompatTextView badgeText,
                                       @NonNull final View dividerView,
                                       @NonNull final MaterialButton footerButton,
                                       @NonNull final FrameLayout bannerContainer,
                                       @NonNull final InfoBannerView infoBanner,
                                       @NonNull final ImageTextItemBinding firstCardBinding,
                                       @NonNull final ActionItemBinding secondCardBinding,
                                       @NonNull final ImageActionItemBinding thirdCardBinding,
                                       @NonNull final TrackingViewBinding fourthCardBinding,
                                       @NonNull final AddCarPlateEffect fifthCardBinding,
                                       @NonNull final View separatorView,
                                       @NonNull final FlavorMapView flavorMap,
                                       @NonNull final LineHeightTextView descriptionText,
                                       @NonNull final View bottomDividerView,
                                       @NonNull final RecyclerView itemsRecyclerView,
                                       @NonNull final AppCompatTextView statusText,
                                       @NonNull final AppCompatTextView countText,
                                       @NonNull final AppCompatImageView iconImage,
                                       @NonNull final LinearLayout optionsLayout,
                                       @NonNull final MaterialButton optionsButton,
                                       @NonNull final AppCompatTextView hintText,
                                       @NonNull final RecyclerView bannersRecyclerView,
                                       @NonNull final AppCompatTextView emptyText,
                                       @NonNull final InfoBoxViewView infoBox,
                                       @NonNull final ShimmerFrameLayout loadingShimmer,
                                       @NonNull final ScrollableBanners scrollableBanners,
                                       @NonNull final ComposeView composeView,
                                       @NonNull final AppCompatTextView totalText) {
        // Each parameter is stored as given, with no checks, because bind has already made sure
        // every value is non-null.
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryCell = primaryCell;
        this.primaryButton = primaryButton;
        this.secondaryCell = secondaryCell;
        this.headerLayout = headerLayout;
        this.priceText = priceText;
        this.discountText = discountText;
        this.badgeText = badgeText;
        this.dividerView = dividerView;
        this.footerButton = footerButton;
        this.bannerContainer = bannerContainer;
        this.infoBanner = infoBanner;
        this.firstCardBinding = firstCardBinding;
        this.secondCardBinding = secondCardBinding;
        this.thirdCardBinding = thirdCardBinding;
        this.fourthCardBinding = fourthCardBinding;
        this.fifthCardBinding = fifthCardBinding;
        this.separatorView = separatorView;
        this.flavorMap = flavorMap;
        this.descriptionText = descriptionText;
        this.bottomDividerView = bottomDividerView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.statusText = statusText;
        this.countText = countText;
        this.iconImage = iconImage;
        this.optionsLayout = optionsLayout;
        this.optionsButton = optionsButton;
        this.hintText = hintText;
        this.bannersRecyclerView = bannersRecyclerView;
        this.emptyText = emptyText;
        this.infoBox = infoBox;
        this.loadingShimmer = loadingShimmer;
        this.scrollableBanners = scrollableBanners;
        this.composeView = composeView;
        this.totalText = totalText;
    }

    /**
     * Returns the CoordinatorLayout passed to bind, the view under which every id lookup in bind
     * was made.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * bind nests one null check per lookup, 36 levels deep. The return sits in the innermost
     * branch and the throw comes after all branches, so every failed check falls through to that
     * one throw. id is reassigned just before each lookup, which lets the single throw report the
     * right name. Adding a required child means adding a nesting level, a field, a constructor
     * parameter and a call argument, all in matching positions.
     */
    @NonNull
    public static OrderTrackingScreenBinding bind(@NonNull final View view) {
        // Lookup 1 of 36. If the layout has no titleText child, the first if fails and control
        // drops straight to the throw with id still set to titleText. None of the other 35 ids are
        // searched.
        int id = resources.NavActionIds.titleText;
        // If a child under this id has a class other than AppCompatTextView, this assignment fails
        // with ClassCastException. That exception leaves bind without the missing-view message,
        // and the same is true for every typed lookup below.
        final AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = resources.NavActionIds.subtitleText;
            final AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = resources.NavActionIds.primaryCell;
                final Set23ComponentView primaryCell = ViewBindings.findChildViewById(view, id);
                if (primaryCell != null) {
                    id = resources.NavActionIds.primaryButton;
                    final MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
                    if (primaryButton != null) {
                        // Lookup 5. A layout missing both secondaryCell and footerButton reports
                        // only secondaryCell, because the first failure ends the chain.
                        id = resources.NavActionIds.secondaryCell;
                        final Set22ComponentView secondaryCell = ViewBindings.findChildViewById(view, id);
                        if (secondaryCell != null) {
                            // Lookup 6 fetches a ConstraintLayout by id from inside the
                            // CoordinatorLayout root. It is a child of the root, so the root cast
                            // at the end has no bearing on it.
                            id = resources.NavActionIds.headerLayout;
                            final ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
                            if (headerLayout != null) {
                                // Lookups 7 to 9 read three AppCompatTextView children in a row,
                                // so only the ids tell them apart. For example, a missing
                                // discountText means priceText is found and then discarded, and
                                // the message names discountText.
                                id = resources.NavActionIds.priceText;
                                final AppCompatTextView priceText = ViewBindings.findChildViewById(view, id);
                                if (priceText != null) {
                                    id = resources.NavActionIds.discountText;
                                    final AppCompatTextView discountText = ViewBindings.findChildViewById(view, id);
                                    if (discountText != null) {
                                        id = resources.NavActionIds.badgeText;
                                        final AppCompatTextView badgeText = ViewBindings.findChildViewById(view, id);
                                        if (badgeText != null) {
                                            id = resources.NavActionIds.dividerView;
                                            final View dividerView = ViewBindings.findChildViewById(view, id);
                                            if (dividerView != null) {
                                                // Lookups 11 to 13 cover footerButton,
                                                // bannerContainer and infoBanner. A failure at 13
                                                // reports infoBanner after twelve successful
                                                // searches, and the five card ids are never reached.
                                                id = resources.NavActionIds.footerButton;
                                                final MaterialButton footerButton =
                                                        ViewBindings.findChildViewById(view, id);
                                                if (footerButton != null) {
                                                    id = resources.NavActionIds.bannerContainer;
                                                    final FrameLayout bannerContainer =
                                                            ViewBindings.findChildViewById(view, id);
                                                    if (bannerContainer != null) {
                                                        id = resources.NavActionIds.infoBanner;
                                                        final InfoBannerView infoBanner =
                                                                ViewBindings.findChildViewById(view, id);
                                                        if (infoBanner != null) {
                                                            // Lookup 14 finds the first card as a plain View.
                                                            // Only once the card exists does
                                                            // ImageTextItemBinding.bind run on it, searching
                                                            // inside that card for itemImage, itemTitleText and
                                                            // itemSubtitleText. If the card exists but lacks one
                                                            // of those, the NullPointerException comes from the
                                                            // nested bind and names the inner id, such as
                                                            // itemTitleText, rather than firstCard. This
                                                            // method's own throw is never reached in that case.
                                                            id = resources.NavActionIds.firstCard;
                                                            final View firstCardView =
                                                                    ViewBindings.findChildViewById(view, id);
                                                            if (firstCardView != null) {
                                                                // Each card binding searches inside its own card
                                                                // rather than the whole root, which matters because
                                                                // the item ids are reused. itemImage is checked by
                                                                // the bindings of the first three cards,
                                                                // itemTitleText by the first two, and
                                                                // itemSubtitleText by all three.
                                                                final ImageTextItemBinding firstCardBinding =
                                                                        ImageTextItemBinding.bind(firstCardView);
                                                                // Lookup 15. The nested bind for the first card has
                                                                // already run, so a broken first card is reported
                                                                // before this id is even searched, even when
                                                                // secondCard is also absent.
                                                                id = resources.NavActionIds.secondCard;
                                                                final View secondCardView =
                                                                        ViewBindings.findChildViewById(view, id);
                                                                if (secondCardView != null) {
                                                                    // ActionItemBinding.bind checks five ids inside this
                                                                    // card, in the order button, image, title, subtitle,
                                                                    // secondary button. It casts the card to
                                                                    // ConstraintLayout only after all five are found.
                                                                    final ActionItemBinding secondCardBinding =
                                                                            ActionItemBinding
                                                                                    .bind(secondCardView);
                                                                    // Lookup 16. A message naming itemImage can come
                                                                    // from any of cards one to three, since all three
                                                                    // nested binds check that id. The stack trace, not
                                                                    // the message, shows which card failed.
                                                                    id = resources.NavActionIds.thirdCard;
                                                                    final View thirdCardView =
                                                                            ViewBindings.findChildViewById(view, id);
                                                                    if (thirdCardView != null) {
                                                                        // ImageActionItemBinding.bind reads its caption from
                                                                        // itemSubtitleText. This card therefore needs a
                                                                        // child under the same id that the first card uses
                                                                        // for its subtitle.
                                                                        final ImageActionItemBinding thirdCardBinding =
                                                                                ImageActionItemBinding
                                                                                        .bind(thirdCardView);
                                                                        // Lookup 17. The card found here goes to
                                                                        // TrackingViewBinding.bind, and anything that method
                                                                        // throws passes out of this bind with nothing
                                                                        // catching it.
                                                                        id = resources.NavActionIds.fourthCard;
                                                                        final View fourthCardView =
                                                                                ViewBindings.findChildViewById(view, id);
                                                                        if (fourthCardView != null) {
                                                                            final TrackingViewBinding fourthCardBinding =
                                                                                    TrackingViewBinding
                                                                                            .bind(fourthCardView);
                                                                            // Lookup 18, the last card. After it, the outer id
                                                                            // variable is set to separatorView. The nested binds
                                                                            // never touch that variable, so it only ever
                                                                            // reflects outer lookups.
                                                                            id = resources.NavActionIds.fifthCard;
                                                                            final View fifthCardView =
                                                                                    ViewBindings.findChildViewById(view, id);
                                                                            if (fifthCardView != null) {
                                                                                // If this nested bind returns, all five card
                                                                                // bindings exist as locals. They are kept only if
                                                                                // the remaining 18 outer lookups also succeed.
                                                                                final AddCarPlateEffect fifthCardBinding =
                                                                                        AddCarPlateEffect
                                                                                                .bind(fifthCardView);
                                                                                // Lookup 19 resumes plain lookups on the root. The
                                                                                // 18 ids from here through totalText are each
                                                                                // searched across the full root, not inside any
                                                                                // card.
                                                                                id = resources.NavActionIds.separatorView;
                                                                                final View separatorView =
                                                                                        ViewBindings.findChildViewById(view, id);
                                                                                if (separatorView != null) {
                                                                                    // Lookup 20. A failure here drops the 19 children
                                                                                    // already found, five of which already have card
                                                                                    // bindings built, and leaves 16 ids unsearched.
                                                                                    id =
                                                                                            resources.NavActionIds.flavorMap;
                                                                                    final FlavorMapView flavorMap =
                                                                                            ViewBindings.findChildViewById(view, id);
                                                                                    if (flavorMap != null) {
                                                                                        // Lookup 21 expects a LineHeightTextView from the ui
                                                                                        // components package. It is the one field whose name
                                                                                        // ends in Text that is not typed AppCompatTextView,
                                                                                        // so the layout must use that class under
                                                                                        // descriptionText.
                                                                                        id =
                                                                                                resources.NavActionIds.descriptionText;
                                                                                        final LineHeightTextView descriptionText =
                                                                                                ViewBindings
                                                                                                        .findChildViewById(view,
                                                                                                                id);
                                                                                        if (descriptionText != null) {
                                                                                            // Lookup 22. Like dividerView and separatorView,
                                                                                            // this field is plain View. A failure here discards
                                                                                            // 21 found children.
                                                                                            id =
                                                                                                    resources.NavActionIds.bottomDividerView;
                                                                                            final View bottomDividerView =
                                                                                                    ViewBindings
                                                                                                            .findChildViewById(view,
                                                                                                                    id);
                                                                                            if (bottomDividerView != null) {
                                                                                                // Lookup 23 fetches the first of the two
                                                                                                // RecyclerViews. The second, bannersRecyclerView, is
                                                                                                // lookup 30, seven steps later.
                                                                                                id =
                                                                                                        resources.NavActionIds.itemsRecyclerView;
                                                                                                final RecyclerView itemsRecyclerView =
                                                                                                        ViewBindings
                                                                                                                .findChildViewById(view,
                                                                                                                        id);
                                                                                                if (itemsRecyclerView != null) {
                                                                                                    // Lookups 24 and 25 read statusText and countText,
                                                                                                    // both AppCompatTextView. A missing countText makes
                                                                                                    // the message name countText, even though statusText
                                                                                                    // was found just before.
                                                                                                    id =
                                                                                                            resources.NavActionIds.statusText;
                                                                                                    final AppCompatTextView statusText =
                                                                                                            ViewBindings
                                                                                                                    .findChildViewById(view,
                                                                                                                            id);
                                                                                                    if (statusText != null) {
                                                                                                        id =
                                                                                                                resources.NavActionIds.countText;
                                                                                                        final AppCompatTextView countText =
                                                                                                                ViewBindings
                                                                                                                        .findChildViewById(view,
                                                                                                                                id);
                                                                                                        if (countText != null) {
                                                                                                            // Lookup 26 expects an AppCompatImageView, not the
                                                                                                            // android.widget.ImageView that ActionItemBinding
                                                                                                            // uses for its icon.
                                                                                                            id =
                                                                                                                    resources.NavActionIds.iconImage;
                                                                                                            final AppCompatImageView iconImage =
                                                                                                                    ViewBindings
                                                                                                                            .findChildViewById(view,
                                                                                                                                    id);
                                                                                                            if (iconImage != null) {
                                                                                                                // Lookup 27. optionsLayout must be a LinearLayout or
                                                                                                                // a subclass of it. Changing its class in the layout
                                                                                                                // means changing this local's type, the field and
                                                                                                                // the constructor parameter together.
                                                                                                                id =
                                                                                                                        resources.NavActionIds.optionsLayout;
                                                                                                                final LinearLayout optionsLayout =
                                                                                                                        ViewBindings
                                                                                                                                .findChildViewById(view,
                                                                                                                                        id);
                                                                                                                if (optionsLayout != null) {
                                                                                                                    // Lookup 28 searches the whole root for
                                                                                                                    // optionsButton. The button is found by its own id
                                                                                                                    // whether or not it sits inside optionsLayout.
                                                                                                                    id =
                                                                                                                            resources.NavActionIds.optionsButton;
                                                                                                                    final MaterialButton optionsButton =
                                                                                                                            ViewBindings
                                                                                                                                    .findChildViewById(view,
                                                                                                                                            id);
                                                                                                                    if (optionsButton != null) {
                                                                                                                        // Lookup 29. Failing here discards 28 found children
                                                                                                                        // and skips the last seven lookups.
                                                                                                                        id =
                                                                                                                                resources.NavActionIds.hintText;
                                                                                                                        final AppCompatTextView hintText =
                                                                                                                                ViewBindings
                                                                                                                                        .findChildViewById(view,
                                                                                                                                                id);
                                                                                                                        if (hintText != null) {
                                                                                                                            id =
                                                                                                                                    resources.NavActionIds.bannersRecyclerView;
                                                                                                                            final RecyclerView bannersRecyclerView =
                                                                                                                                    ViewBindings
                                                                                                                                            .findChildViewById(view,
                                                                                                                                                    id);
                                                                                                                            if (bannersRecyclerView != null) {
                                                                                                                                // Lookup 31. Failing here skips infoBox,
                                                                                                                                // loadingShimmer, scrollableBanners, composeView and
                                                                                                                                // totalText.
                                                                                                                                id =
                                                                                                                                        resources.NavActionIds.emptyText;
                                                                                                                                final AppCompatTextView emptyText =
                                                                                                                                        ViewBindings
                                                                                                                                                .findChildViewById(view,
                                                                                                                                                        id);
                                                                                                                                if (emptyText != null) {
                                                                                                                                    // Lookup 32 expects InfoBoxViewView, which is a
                                                                                                                                    // different type from the InfoBannerView found at
                                                                                                                                    // lookup 13. The two need different ids.
                                                                                                                                    id =
                                                                                                                                            resources.NavActionIds.infoBox;
                                                                                                                                    final InfoBoxViewView infoBox =
                                                                                                                                            ViewBindings
                                                                                                                                                    .findChildViewById(view,
                                                                                                                                                            id);
                                                                                                                                    if (infoBox != null) {
                                                                                                                                        // Lookup 33 needs a ShimmerFrameLayout from
                                                                                                                                        // com.facebook.shimmer. A plain FrameLayout under
                                                                                                                                        // loadingShimmer is found, but it fails the typed
                                                                                                                                        // assignment with ClassCastException.
                                                                                                                                        id =
                                                                                                                                                resources.NavActionIds.loadingShimmer;
                                                                                                                                        final ShimmerFrameLayout loadingShimmer =
                                                                                                                                                ViewBindings
                                                                                                                                                        .findChildViewById(view,
                                                                                                                                                                id);
                                                                                                                                        if (loadingShimmer != null) {
                                                                                                                                            id =
                                                                                                                                                    resources.NavActionIds.scrollableBanners;
                                                                                                                                            final ScrollableBanners scrollableBanners =
                                                                                                                                                    ViewBindings
                                                                                                                                                            .findChildViewById(view,
                                                                                                                                                                    id);
                                                                                                                                            if (scrollableBanners != null) {
                                                                                                                                                // Lookup 35. A failure here comes after 34
                                                                                                                                                // successful searches and five nested binds.
                                                                                                                                                id =
                                                                                                                                                        resources.NavActionIds.composeView;
                                                                                                                                                final ComposeView composeView =
                                                                                                                                                        ViewBindings
                                                                                                                                                                .findChildViewById(view,
                                                                                                                                                                        id);
                                                                                                                                                if (composeView != null) {
                                                                                                                                                    // Lookup 36, the last. When it fails, all 35 earlier
                                                                                                                                                    // children and the five card bindings are discarded,
                                                                                                                                                    // and the message names totalText.
                                                                                                                                                    id =
                                                                                                                                                            resources.NavActionIds.totalText;
                                                                                                                                                    final AppCompatTextView totalText =
                                                                                                                                                            ViewBindings
                                                                                                                                                                    .findChildViewById(view,
                                                                                                                                                                            id);
                                                                                                                                                    if (totalText != null) {
                                                                                                                                                        // This is reached only when all 36 lookups returned
                                                                                                                                                        // non-null. The root cast happens here, after every
                                                                                                                                                        // search, so a root that is not a CoordinatorLayout
                                                                                                                                                        // throws ClassCastException only at this final step.
                                                                                                                                                        // The arguments follow the field order, with the
                                                                                                                                                        // five card bindings passed in place of their card
                                                                                                                                                        // views.
                                                                                                                                                        return new OrderTrackingScreenBinding((CoordinatorLayout) view,
                                                                                                                                                                titleText,
                                                                                                                                                                subtitleText,
                                                                                                                                                                primaryCell,
                                                                                                                                                                primaryButton,
                                                                                                                                                                secondaryCell,
                                                                                                                                                                headerLayout,
                                                                                                                                                                priceText,
                                                                                                                                                                discountText,
                                                                                                                                                                badgeText,
                                                                                                                                                                dividerView,
                                                                                                                                                                footerButton,
                                                                                                                                                                bannerContainer,
                                                                                                                                                                infoBanner,
                                                                                                                                                                firstCardBinding,
                                                                                                                                                                secondCardBinding,
                                                                                                                                                                thirdCardBinding,
                                                                                                                                                                fourthCardBinding,
                                                                                                                                                                fifthCardBinding,
                                                                                                                                                                separatorView,
                                                                                                                                                                flavorMap,
                                                                                                                                                                descriptionText,
                                                                                                                                                                bottomDividerView,
                                                                                                                                                                itemsRecyclerView,
                                                                                                                                                                statusText,
                                                                                                                                                                countText,
                                                                                                                                                                iconImage,
                                                                                                                                                                optionsLayout,
                                                                                                                                                                optionsButton,
                                                                                                                                                                hintText,
                                                                                                                                                                bannersRecyclerView,
                                                                                                                                                                emptyText,
                                                                                                                                                                infoBox,
                                                                                                                                                                loadingShimmer,
                                                                                                                                                                scrollableBanners,
                                                                                                                                                                composeView,
                                                                                                                                                                totalText);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the last looked-up view, the one that is missing
        final String missingId = view.getResources().getResourceName(id);
        // This throw covers only the 36 outer lookups. Failures inside the five cards throw from
        // their own bind before control gets here, so id can never point at an inner item id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
