/*
 * Binds a card built on a ConstraintLayout root with seven required children: a shapeable image, a
 * plain icon, a crossed-out text view and four line-height text views. inflate creates the card,
 * adds it to parent only when asked, and hands it to bind. bind fetches each child by id in a
 * fixed order, throws a NullPointerException naming the first id it cannot find, and finally casts
 * the root. The public fields give callers direct typed access to those children for the lifetime
 * of the binding.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

import com.calleria.ui.components.CrossedTextView;
import com.calleria.ui.components.LineHeightTextView;
import com.google.android.material.imageview.ShapeableImageView;

/** ViewBinding: image + icon + crossed text + title + subtitle + price + footer */
public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final LineHeightTextView priceView;
    @NonNull
    public final LineHeightTextView footerView;
    @NonNull
    public final CrossedTextView crossedView;
    @NonNull
    public final LineHeightTextView titleView;
    @NonNull
    public final LineHeightTextView subtitleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull LineHeightTextView titleView, @NonNull CrossedTextView crossedView,
            @NonNull ShapeableImageView imageView, @NonNull LineHeightTextView subtitleView,
            @NonNull ImageView iconView, @NonNull LineHeightTextView priceView,
            @NonNull LineHeightTextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.crossedView = crossedView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.priceView = priceView;
        this.footerView = footerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout params. When attachToParent is true, a null parent makes addView throw.
        View root = inflater.inflate(LayoutIds.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // The title is read from the shared primary_text id. ProductCardBinding reads its subtitle
        // from that same id, so the id alone does not tell which role a view plays.
        LineHeightTextView titleView = ViewBindings.findChildViewById(rootView, ActionIds.primary_text);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.primary_text)));
        }
        CrossedTextView crossedView = ViewBindings.findChildViewById(rootView, ActionIds.crossed_text);
        if (crossedView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.crossed_text)));
        }
        // Looked up by the generic image id and typed as ShapeableImageView. A view of another
        // type under that id fails at this assignment with ClassCastException, since
        // findChildViewById returns the found view cast to the requested type.
        ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, ActionIds.image);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.image)));
        }
        LineHeightTextView subtitleView = ViewBindings.findChildViewById(rootView, ActionIds.item_subtitle);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.item_subtitle)));
        }
        ImageView iconView = ViewBindings.findChildViewById(rootView, ActionIds.item_icon);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.item_icon)));
        }
        LineHeightTextView priceView = ViewBindings.findChildViewById(rootView, ActionIds.item_price);
        if (priceView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.item_price)));
        }
        // footerView is filled from secondary_text, the last lookup, so a layout lacking it fails
        // only after the six earlier views were all found.
        LineHeightTextView footerView = ViewBindings.findChildViewById(rootView, ActionIds.secondary_text);
        if (footerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.secondary_text)));
        }
        // Constructor arguments follow the lookup order, not the field declaration order. A new
        // view must be added to both the lookups and the parameter list in matching positions.
        return new ItemCardBinding(
                (ConstraintLayout) rootView, titleView, crossedView, imageView,
                subtitleView, iconView, priceView, footerView);
    }
}
