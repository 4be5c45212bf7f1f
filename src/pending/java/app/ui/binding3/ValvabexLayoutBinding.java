/*
 * Binds the views of a ConstraintLayout screen: an address view, a ComposeView, a checkout panel,
 * a divider, a StatefulNestedScrollView, a RecyclerView, two pricing views, two Barriers, two
 * FrameLayouts, a problem view, a restricted-zone banner and a toolbar. Only bind creates
 * instances. It fetches each child by ID in a fixed sequence and nests every next lookup inside
 * the success of the previous one. It reaches the private constructor only when all of them were
 * found. Any failed lookup drops to a single throw naming that ID, so a caller learns about at
 * most one missing view per attempt.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.any.StatefulNestedScrollView;
import com.calleria.ui.components.ProblemView;
import com.obnerel.albevo.valvabex.ui.ValvabexAddressView;
import com.obnerel.albevo.valvabex.ui.ValvabexCheckoutPanel;
import com.obnerel.albevo.valvabex.ui.ValvabexPricingView;
import com.obnerel.albevo.valvabex.ui.ValvabexPricingViewV2;
import com.obnerel.albevo.valvabex.ui.ValvabexToolbar;
import com.albevo.core.fenterix.RestrictedZoneBannerView;

/**
 * Holds typed references to every view of the valvabex screen, looked up once so callers never
 * search by ID again. All sixteen views are required; binding fails if any is absent.
 */
public final class ValvabexLayoutBinding implements ViewBinding {
    @NonNull
    public final ValvabexAddressView addressView;

    /**
     * Filled from the pricingBarrierEnd ID, which is looked up right after the start barrier.
     */
    @NonNull
    public final Barrier barrierEnd;

    /**
     * Filled from the pricingBarrierStart ID.
     */
    @NonNull
    public final Barrier barrierStart;

    @NonNull
    public final ComposeView composeView;

    /**
     * Filled from the valvabexCheckoutPanel ID, which is looked up third, right after the
     * ComposeView.
     */
    @NonNull
    public final ValvabexCheckoutPanel checkoutPanel;

    /**
     * Filled from the valvabexFrame ID. secondFrameLayout is the other FrameLayout, filled from
     * valvabexSecondFrame, so the two are told apart only by ID.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from the restrictedZoneBanner ID.
     */
    @NonNull
    public final RestrictedZoneBannerView bannerView;

    /**
     * Held as a plain View, so a view of any class under valvabexDivider is accepted without a
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ProblemView problemView;

    @NonNull
    public final ValvabexPricingView pricingView;

    /**
     * Required alongside pricingView. bind fails unless both pricing view classes are present
     * under their own IDs.
     */
    @NonNull
    public final ValvabexPricingViewV2 pricingViewV2;

    @NonNull
    public final FrameLayout secondFrameLayout;

    @NonNull
    public final StatefulNestedScrollView scrollView;

    @NonNull
    public final ValvabexToolbar toolbar;

    /**
     * Private and exposed only through getRoot, which returns the rootView given to bind after its
     * cast.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Parameters follow the lookup order in bind, which differs from the order in which the fields
     * are declared. The two Barrier parameters and the two FrameLayout parameters share a type, so
     * swapping either pair still compiles but binds the wrong views.
     */
    private ValvabexLayoutBinding(@NonNull ConstraintLayout root, @NonNull ValvabexAddressView addressView,
            @NonNull ComposeView composeView, @NonNull ValvabexCheckoutPanel checkoutPanel, @NonNull View divider,
            @NonNull StatefulNestedScrollView scrollView, @NonNull RecyclerView recyclerView,
            @NonNull ValvabexPricingView pricingView, @NonNull Barrier barrierStart, @NonNull Barrier barrierEnd,
            @NonNull ValvabexPricingViewV2 pricingViewV2, @NonNull FrameLayout frameLayout,
            @NonNull ProblemView problemView, @NonNull RestrictedZoneBannerView bannerView,
            @NonNull FrameLayout secondFrameLayout, @NonNull ValvabexToolbar toolbar) {
        this.root = root;
        this.addressView = addressView;
        this.composeView = composeView;
        this.checkoutPanel = checkoutPanel;
        this.divider = divider;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.pricingView = pricingView;
        this.barrierStart = barrierStart;
        this.barrierEnd = barrierEnd;
        this.pricingViewV2 = pricingViewV2;
        this.frameLayout = frameLayout;
        this.problemView = problemView;
        this.bannerView = bannerView;
        this.secondFrameLayout = secondFrameLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ValvabexLayoutBinding bind(@NonNull View rootView) {
        // Each step reassigns i before its lookup, so at any failure i holds exactly the ID that
        // was not found.
        int i = ViewIds.valvabexAddress;
        ValvabexAddressView valvabexAddressView = (ValvabexAddressView)
                ViewBindings.findChildViewById(rootView, i);
        if (valvabexAddressView != null) {
            // The ComposeView is only located here, and binding it sets no composable content.
            i = ViewIds.valvabexCompose;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, i);
            if (composeView != null) {
                i = ViewIds.valvabexCheckoutPanel;
                ValvabexCheckoutPanel valvabexCheckoutPanel = (ValvabexCheckoutPanel)
                        ViewBindings.findChildViewById(rootView, i);
                if (valvabexCheckoutPanel != null) {
                    i = ViewIds.valvabexDivider;
                    View view = ViewBindings.findChildViewById(rootView, i);
                    if (view != null) {
                        // The scroll view and the RecyclerView are separate lookups under
                        // rootView, and nothing here checks how they are nested.
                        i = ViewIds.valvabexScroll;
                        StatefulNestedScrollView statefulNestedScrollView = (StatefulNestedScrollView)
                                ViewBindings.findChildViewById(rootView, i);
                        if (statefulNestedScrollView != null) {
                            i = ViewIds.valvabexList;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                            if (recyclerView != null) {
                                i = ViewIds.valvabexPricing;
                                ValvabexPricingView valvabexPricingView = (ValvabexPricingView)
                                        ViewBindings.findChildViewById(rootView, i);
                                if (valvabexPricingView != null) {
                                    // The start barrier is looked up before the end one, matching
                                    // the order of the barrierStart and barrierEnd constructor
                                    // parameters.
                                    i = ViewIds.pricingBarrierStart;
                                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
                                    if (barrier != null) {
                                        i = ViewIds.pricingBarrierEnd;
                                        Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, i);
                                        if (barrier2 != null) {
                                            i = ViewIds.valvabexPricingV2;
                                            ValvabexPricingViewV2 valvabexPricingViewV2 = (ValvabexPricingViewV2)
                                                    ViewBindings.findChildViewById(rootView, i);
                                            if (valvabexPricingViewV2 != null) {
                                                i = ViewIds.valvabexFrame;
                                                FrameLayout frameLayout = (FrameLayout)
                                                        ViewBindings.findChildViewById(rootView, i);
                                                if (frameLayout != null) {
                                                    // problemView comes from valvabexProblem, and the
                                                    // view there must be a ProblemView or the cast
                                                    // throws ClassCastException.
                                                    i = ViewIds.valvabexProblem;
                                                    ProblemView problemView = (ProblemView)
                                                            ViewBindings.findChildViewById(rootView, i);
                                                    if (problemView != null) {
                                                        i = ViewIds.restrictedZoneBanner;
                                                        RestrictedZoneBannerView restrictedZoneBannerView =
                                                                (RestrictedZoneBannerView) ViewBindings.findChildViewById(rootView, i);
                                                        if (restrictedZoneBannerView != null) {
                                                            // The second frame is looked up after the banner, so
                                                            // its ID is reported only when every earlier view
                                                            // was found.
                                                            i = ViewIds.valvabexSecondFrame;
                                                            FrameLayout frameLayout2 = (FrameLayout)
                                                                    ViewBindings.findChildViewById(rootView, i);
                                                            if (frameLayout2 != null) {
                                                                // The toolbar is the last lookup, and only its
                                                                // success lets bind build the binding.
                                                                i = ViewIds.valvabexToolbar;
                                                                ValvabexToolbar valvabexToolbar = (ValvabexToolbar)
                                                                        ViewBindings.findChildViewById(rootView, i);
                                                                if (valvabexToolbar != null) {
                                                                    // rootView must be a ConstraintLayout. Any other
                                                                    // root throws ClassCastException here, after every
                                                                    // lookup has already succeeded.
                                                                    return new ValvabexLayoutBinding(
                                                                            (ConstraintLayout) rootView, valvabexAddressView,
                                                                            composeView, valvabexCheckoutPanel, view, statefulNestedScrollView, recyclerView, valvabexPricingView,
                                                                            barrier, barrier2, valvabexPricingViewV2, frameLayout, problemView, restrictedZoneBannerView,
                                                                            frameLayout2, valvabexToolbar);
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
        // Every null branch falls through to here, and getResourceName turns the numeric ID in i
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " +
                missingId);
    }
}
