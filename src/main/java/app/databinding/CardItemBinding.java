/*
 * Wraps a card layout whose root is a ConstraintLayout, exposing its action button, title,
 * subtitle, frame container, image and badge as final fields. Only bind is offered, so the caller
 * inflates the layout and passes its root. bind checks the six children in declaration order and
 * builds the binding only if all six are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.viewmodel.ResourceIds;

/**
 * Each instance is immutable: the private constructor assigns every field once, and it is called
 * only from bind.
 */
public final class CardItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView badgeView;

    private CardItemBinding(@NonNull ConstraintLayout rootView,
                            @NonNull MaterialButton actionButton,
                            @NonNull TextView titleView,
                            @NonNull TextView subtitleView,
                            @NonNull FrameLayout container,
                            @NonNull ImageView imageView,
                            @NonNull TextView badgeView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.imageView = imageView;
        this.badgeView = badgeView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View view) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Lookup order decides which id the error names. With the button and title present but the
        // subtitle absent, the block exits with id set to ResourceIds.cardSubtitle, so that id is
        // reported even if later views are also missing.
        missingId: {
            id = ResourceIds.cardActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.cardTitle;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.cardSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.cardContainer;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.cardBadge;
            TextView badgeView = ViewBindings.findChildViewById(view, id);
            if (badgeView == null) {
                break missingId;
            }

            // The cast assumes the passed view is the layout's ConstraintLayout root; any other
            // view type throws ClassCastException here, after all child lookups have succeeded.
            return new CardItemBinding((ConstraintLayout) view, actionButton, titleView,
                    subtitleView, container, imageView, badgeView);
        }
        // Reached only via a break; the last assigned id is converted into its resource name for
        // the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
