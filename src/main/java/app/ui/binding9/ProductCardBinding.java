/*
 * Binds a product card on a ConstraintLayout root with nine required children: a shapeable image,
 * two plain text views, four line-height text views, a crossed-out price view and an item counter.
 * inflate creates the card, adds it to parent only when attachToParent is true, and passes it to
 * bind. bind fetches every child by id, in an order unlike the constructor order, throws a
 * NullPointerException naming the first missing id, and only then casts the root to
 * ConstraintLayout.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

import com.calleria.ui.components.CrossedTextView;
import com.calleria.ui.components.LineHeightTextView;
import com.calleria.ui.components.counter.ItemCounterView;
import com.google.android.material.imageview.ShapeableImageView;

/** ViewBinding: image + title + price + subtitle + counter + badge */
public final class ProductCardBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final LineHeightTextView badgeView;
    @NonNull
    public final LineHeightTextView titleView;
    @NonNull
    public final LineHeightTextView subtitleView;
    @NonNull
    public final LineHeightTextView priceView;
    @NonNull
    public final CrossedTextView strikePriceView;
    @NonNull
    public final ItemCounterView counterView;
    @NonNull
    private final ConstraintLayout rootView;

    private ProductCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView imageView, @NonNull TextView labelView,
            @NonNull TextView detailView, @NonNull LineHeightTextView badgeView,
            @NonNull LineHeightTextView titleView, @NonNull LineHeightTextView subtitleView,
            @NonNull LineHeightTextView priceView, @NonNull CrossedTextView strikePriceView,
            @NonNull ItemCounterView counterView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.labelView = labelView;
        this.detailView = detailView;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.strikePriceView = strikePriceView;
        this.counterView = counterView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the optional addView below is the only attach step. A
        // non-null parent still supplies layout params, and attachToParent true with a null parent
        // throws in addView.
        View root = inflater.inflate(LayoutIds.product_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductCardBinding bind(@NonNull View rootView) {
        // Title and price are looked up first, so an absent counter, subtitle or any later view is
        // reported only once both of these are found.
        LineHeightTextView titleView = ViewBindings.findChildViewById(rootView, ActionIds.product_title);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.product_title)));
        }
        LineHeightTextView priceView = ViewBindings.findChildViewById(rootView, ActionIds.product_price);
        if (priceView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.product_price)));
        }
        // The counter is the only child typed as ItemCounterView; a different view type under
        // item_counter fails at this assignment with ClassCastException.
        ItemCounterView counterView = ViewBindings.findChildViewById(rootView, ActionIds.item_counter);
        if (counterView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.item_counter)));
        }
        // subtitleView is read from the shared primary_text id, which ItemCardBinding in this
        // package uses for its title, so one id serves different roles across these layouts.
        LineHeightTextView subtitleView = ViewBindings.findChildViewById(rootView, ActionIds.primary_text);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.primary_text)));
        }
        CrossedTextView strikePriceView = ViewBindings.findChildViewById(rootView, ActionIds.crossed_text);
        if (strikePriceView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.crossed_text)));
        }
        ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, ActionIds.image);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.image)));
        }
        // labelView comes from the label id and badgeView from secondary_text. InfoRowBinding maps
        // label to a field named badgeView, so check the id, not the field name, when matching
        // layouts.
        TextView labelView = ViewBindings.findChildViewById(rootView, ActionIds.label);
        if (labelView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.label)));
        }
        TextView detailView = ViewBindings.findChildViewById(rootView, ActionIds.detail);
        if (detailView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.detail)));
        }
        LineHeightTextView badgeView = ViewBindings.findChildViewById(rootView, ActionIds.secondary_text);
        if (badgeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.secondary_text)));
        }
        // Arguments are passed in constructor order, which differs from the lookup order above.
        // Keep positions aligned when adding a view, since the several LineHeightTextView
        // parameters would accept a swapped argument without a compile error.
        return new ProductCardBinding(
                (ConstraintLayout) rootView, imageView, labelView, detailView, badgeView,
                titleView, subtitleView, priceView, strikePriceView, counterView);
    }
}
