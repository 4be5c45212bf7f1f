/*
 * Binds the views of one detail screen layout to typed fields in a single pass. The static bind
 * method looks up 37 child views by resource id in a fixed order and casts each to its widget
 * type. Only when every lookup succeeds does it cast the root to CoordinatorLayout and pass
 * everything to the private constructor, which stores the views in final fields. One int local
 * tracks the id being searched, so the failure path can name the first view that was not found.
 * Callers then reach widgets through the public fields and the root through getRoot.
 */
package app.order.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.LineHeightTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import detailresources.Ids;

public final class DetailScreenBinding implements ViewBinding {
    /**
     * The view bind was given, cast to CoordinatorLayout. Unlike the public widget fields, it is
     * kept private and exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Both guidelines are looked up and held like any other child view; they come first in bind,
     * so they are checked before every other widget.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * titleText, subtitleText and captionText share the AppCompatTextView type, so only the
     * resource id used for each in bind tells them apart.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView captionText;

    /**
     * appBar, collapsingToolbar and screenToolbar are each found separately by id. bind does not
     * check how they are nested, only that each exists somewhere under the root.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView heroImage;

    /**
     * headerContainer and contentContainer are both ConstraintLayout and are told apart only by
     * their ids.
     */
    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView ratingText;

    @NonNull
    public final AppCompatImageView badgeImage;

    /**
     * Typed as LineHeightTextView rather than an AppCompat text view, so the cast in bind requires
     * that class or a subclass; a plain TextView with this id throws ClassCastException.
     */
    @NonNull
    public final LineHeightTextView descriptionText;

    /**
     * dividerTop, dividerBottom and footerDivider are typed as plain View, so bind applies no cast
     * to them and accepts a view of any class under these ids.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final AppCompatTextView sectionTitleText;

    @NonNull
    public final AppCompatTextView sectionSubtitleText;

    /**
     * The four recycler views are stored as found. bind sets no adapter or layout manager, so that
     * setup is left to whoever uses the binding.
     */
    @NonNull
    public final RecyclerView featuresRecycler;

    @NonNull
    public final RecyclerView reviewsRecycler;

    @NonNull
    public final AppCompatTextView reviewCountText;

    @NonNull
    public final AppCompatTextView reviewAuthorText;

    @NonNull
    public final AppCompatTextView reviewDateText;

    @NonNull
    public final RecyclerView relatedRecycler;

    @NonNull
    public final AppCompatTextView emptyStateText;

    /**
     * The platform ProgressBar, not an AppCompat widget; any subclass carrying this id also passes
     * the cast in bind.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * primaryButton, secondaryButton and tertiaryButton are all MaterialButton, so swapping their
     * ids in bind would still compile and bind each field to another button.
     */
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final RecyclerView galleryRecycler;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final AppCompatTextView legalText;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    /**
     * This is the AppCompat Toolbar class, not android.widget.Toolbar; a view of the platform
     * class with this id fails the cast in bind.
     */
    @NonNull
    public final Toolbar screenToolbar;

    @NonNull
    public final AppCompatTextView offerText;

    @NonNull
    public final AppCompatTextView disclaimerText;

    /**
     * Takes the root and then the 37 widgets in the order bind looks them up. Fifteen parameters
     * are AppCompatTextView, so two of them swapped at the call site still compile but wire fields
     * to the wrong views. The parameter order, the field list and the call in bind must stay
     * aligned.
     */
    private DetailScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView captionText, @NonNull AppBarLayout appBar, @NonNull AppCompatImageView heroImage, @NonNull ConstraintLayout headerContainer, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout contentContainer, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView ratingText, @NonNull AppCompatImageView badgeImage, @NonNull LineHeightTextView descriptionText, @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull AppCompatImageView shareIcon, @NonNull AppCompatTextView sectionTitleText, @NonNull AppCompatTextView sectionSubtitleText, @NonNull RecyclerView featuresRecycler, @NonNull RecyclerView reviewsRecycler, @NonNull AppCompatTextView reviewCountText, @NonNull AppCompatTextView reviewAuthorText, @NonNull AppCompatTextView reviewDateText, @NonNull RecyclerView relatedRecycler, @NonNull AppCompatTextView emptyStateText, @NonNull ProgressBar loadingProgress, @NonNull MaterialButton primaryButton, @NonNull AppCompatTextView footerText, @NonNull RecyclerView galleryRecycler, @NonNull View footerDivider, @NonNull AppCompatTextView legalText, @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton, @NonNull Toolbar screenToolbar, @NonNull AppCompatTextView offerText, @NonNull AppCompatTextView disclaimerText) {
        // Plain assignments with no checks: the non-null guarantee rests on bind, which calls this
        // constructor only after every lookup has returned a view.
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.appBar = appBar;
        this.heroImage = heroImage;
        this.headerContainer = headerContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.contentContainer = contentContainer;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.badgeImage = badgeImage;
        this.descriptionText = descriptionText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.shareIcon = shareIcon;
        this.sectionTitleText = sectionTitleText;
        this.sectionSubtitleText = sectionSubtitleText;
        this.featuresRecycler = featuresRecycler;
        this.reviewsRecycler = reviewsRecycler;
        this.reviewCountText = reviewCountText;
        this.reviewAuthorText = reviewAuthorText;
        this.reviewDateText = reviewDateText;
        this.relatedRecycler = relatedRecycler;
        this.emptyStateText = emptyStateText;
        this.loadingProgress = loadingProgress;
        this.primaryButton = primaryButton;
        this.footerText = footerText;
        this.galleryRecycler = galleryRecycler;
        this.footerDivider = footerDivider;
        this.legalText = legalText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.screenToolbar = screenToolbar;
        this.offerText = offerText;
        this.disclaimerText = disclaimerText;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers reach the root without
     * a cast; it is the same object bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Runs the lookups as a chain of nested null checks. Each success descends one level, and the
     * first null skips every remaining lookup and falls through to the throw at the end.
     * ViewBindings.findChildViewById searches the views under rootView but not rootView itself, so
     * the root cannot satisfy a lookup with its own id. A found view of the wrong class fails with
     * ClassCastException at its cast instead of reaching the throw.
     */
    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        // i is reassigned just before each lookup and never after, so when a lookup comes back
        // null it still holds that lookup's id. For example, if the view for Ids.titleText is not
        // found, the chain stops with i equal to Ids.titleText, and the message names that
        // resource.
        int i = Ids.startGuideline;
        // The cast is applied to a result that may be null. Null passes any reference cast, so the
        // check on the next line, not the cast, decides whether the chain goes on.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
        if (guideline != null) {
            i = Ids.endGuideline;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, i);
            if (guideline2 != null) {
                i = Ids.titleText;
                // Text views are cast to AppCompatTextView, a subclass of the platform TextView,
                // so a plain platform TextView under one of these ids would fail the cast.
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                if (appCompatTextView != null) {
                    i = Ids.subtitleText;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                    if (appCompatTextView2 != null) {
                        i = Ids.captionText;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                        if (appCompatTextView3 != null) {
                            i = Ids.appBar;
                            // Runs only once the five views before it, the two guidelines and
                            // three text views, were all found.
                            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
                            if (appBarLayout != null) {
                                i = Ids.heroImage;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                if (appCompatImageView != null) {
                                    i = Ids.headerContainer;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (constraintLayout != null) {
                                        i = Ids.collapsingToolbar;
                                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (collapsingToolbarLayout != null) {
                                            i = Ids.contentContainer;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (constraintLayout2 != null) {
                                                i = Ids.priceText;
                                                // priceText is looked up before ratingText, so if
                                                // both are absent the exception names only
                                                // priceText. The order of lookups decides which id
                                                // gets reported.
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (appCompatTextView4 != null) {
                                                    i = Ids.ratingText;
                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (appCompatTextView5 != null) {
                                                        i = Ids.badgeImage;
                                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                        if (appCompatImageView2 != null) {
                                                            i = Ids.descriptionText;
                                                            // Cast to the LineHeightTextView type of the
                                                            // descriptionText field; the type of each cast must
                                                            // match the constructor parameter it feeds.
                                                            LineHeightTextView lineHeightTextView = (LineHeightTextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (lineHeightTextView != null) {
                                                                i = Ids.dividerTop;
                                                                // No cast here: the dividerTop field is a plain
                                                                // View, so whatever view carries this id is
                                                                // accepted.
                                                                View findChildViewById = ViewBindings.findChildViewById(rootView, i);
                                                                if (findChildViewById != null) {
                                                                    i = Ids.dividerBottom;
                                                                    View findChildViewById2 = ViewBindings.findChildViewById(rootView, i);
                                                                    if (findChildViewById2 != null) {
                                                                        i = Ids.shareIcon;
                                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (appCompatImageView3 != null) {
                                                                            i = Ids.sectionTitleText;
                                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (appCompatTextView6 != null) {
                                                                                i = Ids.sectionSubtitleText;
                                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (appCompatTextView7 != null) {
                                                                                    i = Ids.featuresRecycler;
                                                                                    // First of four RecyclerView lookups; the locals
                                                                                    // recyclerView to recyclerView4 feed
                                                                                    // featuresRecycler, reviewsRecycler, relatedRecycler
                                                                                    // and galleryRecycler, in that order.
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (recyclerView != null) {
                                                                                        i = Ids.reviewsRecycler;
                                                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (recyclerView2 != null) {
                                                                                            i = Ids.reviewCountText;
                                                                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (appCompatTextView8 != null) {
                                                                                                i = Ids.reviewAuthorText;
                                                                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (appCompatTextView9 != null) {
                                                                                                    i = Ids.reviewDateText;
                                                                                                    AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (appCompatTextView10 != null) {
                                                                                                        i = Ids.relatedRecycler;
                                                                                                        RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (recyclerView3 != null) {
                                                                                                            i = Ids.emptyStateText;
                                                                                                            AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (appCompatTextView11 != null) {
                                                                                                                i = Ids.loadingProgress;
                                                                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (progressBar != null) {
                                                                                                                    i = Ids.primaryButton;
                                                                                                                    // primaryButton is looked up here, while the
                                                                                                                    // secondary and tertiary buttons come several steps
                                                                                                                    // later, after the footer, gallery, divider and
                                                                                                                    // legal views.
                                                                                                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (materialButton != null) {
                                                                                                                        i = Ids.footerText;
                                                                                                                        AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (appCompatTextView12 != null) {
                                                                                                                            i = Ids.galleryRecycler;
                                                                                                                            RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                            if (recyclerView4 != null) {
                                                                                                                                i = Ids.footerDivider;
                                                                                                                                // The third plain-View lookup, for footerDivider,
                                                                                                                                // again with no cast.
                                                                                                                                View findChildViewById3 = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                if (findChildViewById3 != null) {
                                                                                                                                    i = Ids.legalText;
                                                                                                                                    AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                    if (appCompatTextView13 != null) {
                                                                                                                                        i = Ids.secondaryButton;
                                                                                                                                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                        if (materialButton2 != null) {
                                                                                                                                            i = Ids.tertiaryButton;
                                                                                                                                            MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                            if (materialButton3 != null) {
                                                                                                                                                i = Ids.screenToolbar;
                                                                                                                                                // screenToolbar is looked up near the end, although
                                                                                                                                                // the app bar views came early. Only the lookup
                                                                                                                                                // order, not the position in the layout, decides
                                                                                                                                                // which absent view gets reported.
                                                                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                if (toolbar != null) {
                                                                                                                                                    i = Ids.offerText;
                                                                                                                                                    AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                    if (appCompatTextView14 != null) {
                                                                                                                                                        i = Ids.disclaimerText;
                                                                                                                                                        // The last lookup; disclaimerText is also the final
                                                                                                                                                        // constructor argument.
                                                                                                                                                        AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                        if (appCompatTextView15 != null) {
                                                                                                                                                            // Reached only when all 37 lookups returned
                                                                                                                                                            // non-null. rootView is cast to CoordinatorLayout
                                                                                                                                                            // only here, so a root of another type throws
                                                                                                                                                            // ClassCastException after the full search rather
                                                                                                                                                            // than at the start. The arguments follow the
                                                                                                                                                            // constructor's parameter order exactly.
                                                                                                                                                            return new DetailScreenBinding((CoordinatorLayout) rootView, guideline, guideline2, appCompatTextView, appCompatTextView2, appCompatTextView3, appBarLayout, appCompatImageView, constraintLayout, collapsingToolbarLayout, constraintLayout2, appCompatTextView4, appCompatTextView5, appCompatImageView2, lineHeightTextView, findChildViewById, findChildViewById2, appCompatImageView3, appCompatTextView6, appCompatTextView7, recyclerView, recyclerView2, appCompatTextView8, appCompatTextView9, appCompatTextView10, recyclerView3, appCompatTextView11, progressBar, materialButton, appCompatTextView12, recyclerView4, findChildViewById3, appCompatTextView13, materialButton2, materialButton3, toolbar, appCompatTextView14, appCompatTextView15);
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
        }
        // Reached whenever any lookup returned null. getResourceName turns the id left in i into
        // its full resource name, so the message points at the first view in lookup order that was
        // not found. bind throws NullPointerException here rather than returning a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
