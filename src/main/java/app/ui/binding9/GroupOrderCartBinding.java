/*
 * Collects a ConstraintLayout screen's toolbar, two ComposeView slots, scroll container, item
 * RecyclerView, summary layout, pricing view, loading bar and text view into one object of final
 * fields. bind is the single entry point. It resolves ten children by id under the root, one at a
 * time, and builds the instance only if every lookup succeeds and every cast fits. At the first
 * null it leaves the labelled block and throws a NullPointerException carrying the resource name
 * of the failing id. getRoot returns the root passed to bind.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;

import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderPricingView;
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderToolbar;
import com.calleria.ui.any.StatefulNestedScrollView;
import com.calleria.ui.components.LineHeightTextView;

public final class GroupOrderCartBinding implements ViewBinding {
    /**
     * This is the same object passed to bind, cast to ConstraintLayout. It is not looked up by id,
     * so the missing-view message never names it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GroupOrderToolbar toolbar;

    @NonNull
    public final ComposeView footerCompose;

    @NonNull
    public final ComposeView headerCompose;

    /**
     * This is a second ConstraintLayout, separate from the root and found under
     * ActionIds.cartContentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final GroupOrderPricingView pricingView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final LineHeightTextView lineHeightText;

    @NonNull
    public final StatefulNestedScrollView scrollView;

    private GroupOrderCartBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull GroupOrderToolbar toolbar,
                                  @NonNull ComposeView footerCompose,
                                  @NonNull ComposeView headerCompose,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull RecyclerView itemList,
                                  @NonNull LinearLayout summaryLayout,
                                  @NonNull GroupOrderPricingView pricingView,
                                  @NonNull ProgressBar loadingBar,
                                  @NonNull LineHeightTextView lineHeightText,
                                  @NonNull StatefulNestedScrollView scrollView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.footerCompose = footerCompose;
        this.headerCompose = headerCompose;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.summaryLayout = summaryLayout;
        this.pricingView = pricingView;
        this.loadingBar = loadingBar;
        this.lineHeightText = lineHeightText;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups start at headerCompose and end at toolbar. If scrollView and toolbar are both
     * absent, the break at scrollView fires first and the message names scrollView.
     */
    @NonNull
    public static GroupOrderCartBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its resource id still in id.
        int id;
        missingId: {
            id = ActionIds.headerCompose;
            ComposeView headerCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (headerCompose == null) {
                break missingId;
            }

            id = ActionIds.scrollView;
            StatefulNestedScrollView scrollView = (StatefulNestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The itemList field is read from ActionIds.cartItemList, and loadingBar and
            // contentLayout likewise come from cart-prefixed ids. Renaming a field does not change
            // which id is read.
            id = ActionIds.cartItemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ActionIds.footerCompose;
            ComposeView footerCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (footerCompose == null) {
                break missingId;
            }

            id = ActionIds.lineHeightText;
            LineHeightTextView lineHeightText = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
            if (lineHeightText == null) {
                break missingId;
            }

            id = ActionIds.summaryLayout;
            LinearLayout summaryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = ActionIds.pricingView;
            GroupOrderPricingView pricingView = (GroupOrderPricingView) ViewBindings.findChildViewById(rootView, id);
            if (pricingView == null) {
                break missingId;
            }

            id = ActionIds.cartLoadingBar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = ActionIds.cartContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ActionIds.toolbar;
            GroupOrderToolbar toolbar = (GroupOrderToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The constructor arguments follow field order, not lookup order, so every local must
            // go to the parameter of the same name. The root cast throws ClassCastException if the
            // layout's top view is not a ConstraintLayout.
            return new GroupOrderCartBinding((ConstraintLayout) rootView, toolbar, footerCompose,
                    headerCompose, contentLayout, itemList, summaryLayout, pricingView, loadingBar,
                    lineHeightText, scrollView);
        }
        // This line is reached only through a break, never after the successful return.
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
