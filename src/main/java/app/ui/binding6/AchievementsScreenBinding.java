/*
 * Collects references to the achievements screen's views so callers can reach them without
 * repeated lookups. The static bind method searches beneath a supplied root view for a fixed
 * sequence of IDs. It stops at the first ID it cannot find and throws a NullPointerException
 * naming that ID's resource. The filter and history sub-layouts are not stored as views: their
 * found roots are passed to PriceRowBinding.bind and AvatarBinding.bind, and the resulting
 * bindings are stored instead. Once every lookup succeeds, the private constructor only stores
 * what bind gathered, and the root view itself serves both as the binding's root and as
 * contentLayout.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.forefront.NavIds;
import com.calleria.forefront.account.presentation.loyalty.achievements.AchievementsComposeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for the achievements screen layout.
 */
public final class AchievementsScreenBinding implements ViewBinding {

    /**
     * The view returned by getRoot. bind passes the same LinearLayout here and into contentLayout,
     * so for any instance built by bind both fields refer to one object.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The target of the first lookup in bind. If it is missing, no other view is searched for and
     * the error message names this view's ID.
     */
    @NonNull
    public final AchievementsComposeView achievementsView;

    @NonNull
    public final MaterialCardView summaryCard;

    @NonNull
    public final RecyclerView badgesList;

    @NonNull
    public final MaterialTextView badgesTitle;

    @NonNull
    public final TextView badgesEmpty;

    /**
     * Required like the other fields. A layout lacking this ID makes bind throw even though a
     * Guideline draws nothing on screen.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Not found by ID. bind casts the root view itself into this field, so it is the same instance
     * as rootLayout, and a change made through either field affects one view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialCardView progressCard;

    @NonNull
    public final RecyclerView progressList;

    @NonNull
    public final TextView progressEmpty;

    @NonNull
    public final FrameLayout emptyStateContainer;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView headerSubtitle;

    /**
     * A nested binding rather than a view. bind finds the sub-layout's root by ID and hands it to
     * PriceRowBinding.bind, and that call runs before the later views of this screen are searched
     * for.
     */
    @NonNull
    public final PriceRowBinding filterSection;

    @NonNull
    public final MaterialCardView pointsCard;

    @NonNull
    public final ShimmerFrameLayout pointsShimmer;

    /**
     * Also a nested binding. bind finds the sub-layout's root by ID and passes it to
     * AvatarBinding.bind, in the middle of the lookup chain, just before historyList is searched
     * for.
     */
    @NonNull
    public final AvatarBinding historySection;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final AppCompatImageView leftArrow;

    @NonNull
    public final AppCompatImageView rightArrow;

    /**
     * The chip fields and chipGroup each have their own lookup beneath the root. Each chip
     * therefore needs its own ID in the layout and is found wherever it sits in the tree, whether
     * or not that is inside chipGroup.
     */
    @NonNull
    public final Chip chipAll;

    @NonNull
    public final Chip chipEarned;

    @NonNull
    public final Chip chipLocked;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final HorizontalScrollView chipScroll;

    @NonNull
    public final Chip chipExtra;

    @NonNull
    public final MaterialCardView streakCard;

    @NonNull
    public final ShimmerFrameLayout streakShimmer;

    @NonNull
    public final TextView streakText;

    @NonNull
    public final MaterialCardView levelCard;

    @NonNull
    public final MaterialTextView levelTitle;

    @NonNull
    public final ShimmerFrameLayout levelShimmer;

    @NonNull
    public final TextView levelSubtitle;

    @NonNull
    public final RecyclerView levelList;

    @NonNull
    public final TextView rewardLabel;

    @NonNull
    public final TextView rewardValue;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final ShimmerFrameLayout footerShimmer;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The target of the last lookup in bind. The constructor is called only after this view has
     * been found as well.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    /**
     * Private, so in the shown code instances come only from bind. It stores each argument
     * unchanged and checks nothing itself, because bind has already rejected any missing view. The
     * first and eighth parameters receive the same LinearLayout.
     */
    private AchievementsScreenBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull AchievementsComposeView achievementsView,
        @NonNull MaterialCardView summaryCard,
        @NonNull RecyclerView badgesList,
        @NonNull MaterialTextView badgesTitle,
        @NonNull TextView badgesEmpty,
        @NonNull Guideline guideline,
        @NonNull LinearLayout contentLayout,
        @NonNull MaterialCardView progressCard,
        @NonNull RecyclerView progressList,
        @NonNull TextView progressEmpty,
        @NonNull FrameLayout emptyStateContainer,
        @NonNull TextView headerTitle,
        @NonNull TextView headerSubtitle,
        @NonNull PriceRowBinding filterSection,
        @NonNull MaterialCardView pointsCard,
        @NonNull ShimmerFrameLayout pointsShimmer,
        @NonNull AvatarBinding historySection,
        @NonNull RecyclerView historyList,
        @NonNull AppCompatImageView leftArrow,
        @NonNull AppCompatImageView rightArrow,
        @NonNull Chip chipAll,
        @NonNull Chip chipEarned,
        @NonNull Chip chipLocked,
        @NonNull ChipGroup chipGroup,
        @NonNull HorizontalScrollView chipScroll,
        @NonNull Chip chipExtra,
        @NonNull MaterialCardView streakCard,
        @NonNull ShimmerFrameLayout streakShimmer,
        @NonNull TextView streakText,
        @NonNull MaterialCardView levelCard,
        @NonNull MaterialTextView levelTitle,
        @NonNull ShimmerFrameLayout levelShimmer,
        @NonNull TextView levelSubtitle,
        @NonNull RecyclerView levelList,
        @NonNull TextView rewardLabel,
        @NonNull TextView rewardValue,
        @NonNull NestedScrollView scrollView,
        @NonNull MaterialTextView footerText,
        @NonNull ShimmerFrameLayout footerShimmer,
        @NonNull MaterialToolbar toolbar,
        @NonNull ShimmerFrameLayout loadingShimmer
    ) {
        // The assignments follow the parameter list one for one. Swapping two same-typed arguments
        // in bind, such as two of the RecyclerViews or two of the many TextViews, would still
        // compile but would silently wire the wrong view into a field.
        this.rootLayout = rootLayout;
        this.achievementsView = achievementsView;
        this.summaryCard = summaryCard;
        this.badgesList = badgesList;
        this.badgesTitle = badgesTitle;
        this.badgesEmpty = badgesEmpty;
        this.guideline = guideline;
        // Receives the same reference already stored in rootLayout.
        this.contentLayout = contentLayout;
        this.progressCard = progressCard;
        this.progressList = progressList;
        this.progressEmpty = progressEmpty;
        this.emptyStateContainer = emptyStateContainer;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.filterSection = filterSection;
        this.pointsCard = pointsCard;
        this.pointsShimmer = pointsShimmer;
        this.historySection = historySection;
        this.historyList = historyList;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.chipAll = chipAll;
        this.chipEarned = chipEarned;
        this.chipLocked = chipLocked;
        this.chipGroup = chipGroup;
        this.chipScroll = chipScroll;
        this.chipExtra = chipExtra;
        this.streakCard = streakCard;
        this.streakShimmer = streakShimmer;
        this.streakText = streakText;
        this.levelCard = levelCard;
        this.levelTitle = levelTitle;
        this.levelShimmer = levelShimmer;
        this.levelSubtitle = levelSubtitle;
        this.levelList = levelList;
        this.rewardLabel = rewardLabel;
        this.rewardValue = rewardValue;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.footerShimmer = footerShimmer;
        this.toolbar = toolbar;
        this.loadingShimmer = loadingShimmer;
    }

    /**
     * Part of the ViewBinding contract.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, which is the same object as contentLayout.
        return rootLayout;
    }

    /**
     * Each lookup is nested inside the success branch of the previous one. The code after the nest
     * is therefore reached only when some lookup returns null, and the return inside it only when
     * none does.
     */
    @NonNull
    public static AchievementsScreenBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup. When a lookup returns null, id still holds the
        // failing ID, and the error message at the end uses it.
        int id;
        id = NavIds.achievementsView;
        // findChildViewById searches beneath rootView for the ID. If the ID belongs to a view of a
        // different type, the explicit cast throws ClassCastException instead of the missing-view
        // error.
        AchievementsComposeView achievementsView = (AchievementsComposeView)ViewBindings.findChildViewById(rootView, id);
        if (achievementsView != null) {
            id = NavIds.summaryCard;
            MaterialCardView summaryCard = (MaterialCardView)ViewBindings.findChildViewById(rootView, id);
            if (summaryCard != null) {
                id = NavIds.badgesList;
                RecyclerView badgesList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                if (badgesList != null) {
                    id = NavIds.badgesTitle;
                    MaterialTextView badgesTitle = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
                    if (badgesTitle != null) {
                        id = NavIds.badgesEmpty;
                        TextView badgesEmpty = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (badgesEmpty != null) {
                            id = NavIds.guideline;
                            Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootView, id);
                            if (guideline != null) {
                                // There is no lookup here, so id keeps guideline's ID. A root that
                                // is not a LinearLayout throws ClassCastException at this cast,
                                // but only if the six views above were found; if one of them is
                                // missing, the NullPointerException for that view is thrown first.
                                LinearLayout contentLayout = (LinearLayout) rootView;
                                id = NavIds.progressCard;
                                MaterialCardView progressCard = (MaterialCardView)ViewBindings.findChildViewById(rootView, id);
                                if (progressCard != null) {
                                    id = NavIds.progressList;
                                    RecyclerView progressList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                    if (progressList != null) {
                                        id = NavIds.progressEmpty;
                                        TextView progressEmpty = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (progressEmpty != null) {
                                            id = NavIds.emptyStateContainer;
                                            FrameLayout emptyStateContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                            if (emptyStateContainer != null) {
                                                id = NavIds.headerTitle;
                                                TextView headerTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (headerTitle != null) {
                                                    id = NavIds.headerSubtitle;
                                                    TextView headerSubtitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                    if (headerSubtitle != null) {
                                                        id = NavIds.filterSection;
                                                        // Kept as a plain View with no cast, so only its
                                                        // presence is checked at this point. It is handed to
                                                        // PriceRowBinding.bind only after the null check.
                                                        View filterSection = ViewBindings.findChildViewById(rootView, id);
                                                        if (filterSection != null) {
                                                            // The nested bind runs inside this chain, and
                                                            // nothing here catches what it throws. An exception
                                                            // from it ends this bind before pointsCard and the
                                                            // later views are looked up.
                                                            PriceRowBinding filterSectionBinding = PriceRowBinding.bind(filterSection);
                                                            id = NavIds.pointsCard;
                                                            MaterialCardView pointsCard = (MaterialCardView)ViewBindings.findChildViewById(rootView, id);
                                                            if (pointsCard != null) {
                                                                id = NavIds.pointsShimmer;
                                                                ShimmerFrameLayout pointsShimmer = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                                if (pointsShimmer != null) {
                                                                    id = NavIds.historySection;
                                                                    // Follows the same pattern as filterSection: a plain
                                                                    // View, checked only for presence before it is
                                                                    // bound.
                                                                    View historySection = ViewBindings.findChildViewById(rootView, id);
                                                                    if (historySection != null) {
                                                                        // Any exception thrown by AvatarBinding.bind is not
                                                                        // caught here, so it ends this bind before
                                                                        // historyList is searched for.
                                                                        AvatarBinding historySectionBinding = AvatarBinding.bind(historySection);
                                                                        id = NavIds.historyList;
                                                                        RecyclerView historyList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (historyList != null) {
                                                                            id = NavIds.leftArrow;
                                                                            AppCompatImageView leftArrow = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                                                                            if (leftArrow != null) {
                                                                                id = NavIds.rightArrow;
                                                                                AppCompatImageView rightArrow = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                if (rightArrow != null) {
                                                                                    id = NavIds.chipAll;
                                                                                    // The first of four separate chip lookups. Because
                                                                                    // each searches the whole tree under rootView, a
                                                                                    // chip does not have to be a child of chipGroup to
                                                                                    // be found.
                                                                                    Chip chipAll = (Chip)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (chipAll != null) {
                                                                                        id = NavIds.chipEarned;
                                                                                        Chip chipEarned = (Chip)ViewBindings.findChildViewById(rootView, id);
                                                                                        if (chipEarned != null) {
                                                                                            id = NavIds.chipLocked;
                                                                                            Chip chipLocked = (Chip)ViewBindings.findChildViewById(rootView, id);
                                                                                            if (chipLocked != null) {
                                                                                                id = NavIds.chipGroup;
                                                                                                ChipGroup chipGroup = (ChipGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (chipGroup != null) {
                                                                                                    id = NavIds.chipScroll;
                                                                                                    // The cast requires the view with this ID to be a
                                                                                                    // HorizontalScrollView or a subclass of it.
                                                                                                    HorizontalScrollView chipScroll = (HorizontalScrollView)ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (chipScroll != null) {
                                                                                                        id = NavIds.chipExtra;
                                                                                                        Chip chipExtra = (Chip)ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (chipExtra != null) {
                                                                                                            id = NavIds.streakCard;
                                                                                                            MaterialCardView streakCard = (MaterialCardView)ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (streakCard != null) {
                                                                                                                id = NavIds.streakShimmer;
                                                                                                                ShimmerFrameLayout streakShimmer = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (streakShimmer != null) {
                                                                                                                    id = NavIds.streakText;
                                                                                                                    TextView streakText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (streakText != null) {
                                                                                                                        id = NavIds.levelCard;
                                                                                                                        MaterialCardView levelCard = (MaterialCardView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (levelCard != null) {
                                                                                                                            id = NavIds.levelTitle;
                                                                                                                            MaterialTextView levelTitle = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (levelTitle != null) {
                                                                                                                                id = NavIds.levelShimmer;
                                                                                                                                ShimmerFrameLayout levelShimmer = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (levelShimmer != null) {
                                                                                                                                    id = NavIds.levelSubtitle;
                                                                                                                                    TextView levelSubtitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (levelSubtitle != null) {
                                                                                                                                        id = NavIds.levelList;
                                                                                                                                        RecyclerView levelList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (levelList != null) {
                                                                                                                                            id = NavIds.rewardLabel;
                                                                                                                                            TextView rewardLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (rewardLabel != null) {
                                                                                                                                                id = NavIds.rewardValue;
                                                                                                                                                TextView rewardValue = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (rewardValue != null) {
                                                                                                                                                    id = NavIds.scrollView;
                                                                                                                                                    NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (scrollView != null) {
                                                                                                                                                        id = NavIds.footerText;
                                                                                                                                                        MaterialTextView footerText = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (footerText != null) {
                                                                                                                                                            id = NavIds.footerShimmer;
                                                                                                                                                            ShimmerFrameLayout footerShimmer = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (footerShimmer != null) {
                                                                                                                                                                id = NavIds.toolbar;
                                                                                                                                                                MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                    id = NavIds.loadingShimmer;
                                                                                                                                                                    ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (loadingShimmer != null) {
                                                                                                                                                                        // Reached only when every lookup above returned a
                                                                                                                                                                        // view. contentLayout is passed twice, as the root
                                                                                                                                                                        // and as the content field, and the two nested
                                                                                                                                                                        // bindings take the place of their raw sub-layout
                                                                                                                                                                        // views.
                                                                                                                                                                        return new AchievementsScreenBinding(contentLayout, achievementsView, summaryCard, badgesList, badgesTitle, badgesEmpty, guideline, contentLayout, progressCard, progressList, progressEmpty, emptyStateContainer, headerTitle, headerSubtitle, filterSectionBinding, pointsCard, pointsShimmer, historySectionBinding, historyList, leftArrow, rightArrow, chipAll, chipEarned, chipLocked, chipGroup, chipScroll, chipExtra, streakCard, streakShimmer, streakText, levelCard, levelTitle, levelShimmer, levelSubtitle, levelList, rewardLabel, rewardValue, scrollView, footerText, footerShimmer, toolbar, loadingShimmer);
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
                }
            }
        }
        // Reached only after a lookup returned null, with id holding that lookup's ID.
        // getResourceName turns the number into a readable resource name. For example, if
        // achievementsView and summaryCard are found but badgesList is not, the message names
        // badgesList's resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced, so a
        // caller handling a missing view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
