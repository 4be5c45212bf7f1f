/*
 * Binds a ConstraintLayout that holds a MaterialCardView, two image views and two text views, all
 * required. inflate creates the views, adds the root to parent only when attachToParent is true,
 * and calls bind. bind looks up the five children by id in a fixed order, throws a
 * NullPointerException naming the first missing id, then casts the root to ConstraintLayout.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding implements ViewBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView secondIconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    private final ConstraintLayout rootView;

    private MaterialCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
            @NonNull ImageView secondIconView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull MaterialCardView cardView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. A non-null parent only provides layout params, and
        // addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.material_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialCardBinding bind(@NonNull View rootView) {
        // Lookups search the whole subtree below the root, so the icons and texts are found
        // whether or not they sit inside the card view.
        ImageView iconView = ViewBindings.findChildViewById(rootView, ActionIds.card_icon);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.card_icon)));
        }
        ImageView secondIconView = ViewBindings.findChildViewById(rootView, ActionIds.card_second_icon);
        if (secondIconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.card_second_icon)));
        }
        TextView titleView = ViewBindings.findChildViewById(rootView, ActionIds.card_title);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.card_title)));
        }
        TextView subtitleView = ViewBindings.findChildViewById(rootView, ActionIds.card_subtitle);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.card_subtitle)));
        }
        // cardView is looked up last, so a layout missing the card reports the card's id only when
        // all four other views exist.
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, ActionIds.card_view);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.card_view)));
        }
        // The cast makes a ConstraintLayout root a requirement and throws ClassCastException for
        // any other root type, after every lookup has passed.
        return new MaterialCardBinding((ConstraintLayout) rootView, iconView, secondIconView,
                titleView, subtitleView, cardView);
    }
}
