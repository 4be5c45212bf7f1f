/*
 * Binds a row laid out in a ConstraintLayout that holds one image view and five text views, all
 * required. The one-argument inflate delegates with no parent and no attaching. The three-argument
 * form inflates, adds the root to parent only on request, and passes it to bind. bind finds every
 * child by id, throws a NullPointerException naming the first absent id, and casts the root to
 * ConstraintLayout.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

public final class InfoRowBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView badgeView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final AppCompatTextView valueView;
    @NonNull
    private final ConstraintLayout rootView;

    private InfoRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView valueView, @NonNull AppCompatTextView labelView,
            @NonNull AppCompatTextView badgeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.badgeView = badgeView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the root, so the returned view is
        // detached and gets params only when a caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here. Attaching happens through addView below, and only when
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(LayoutIds.info_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoRowBinding bind(@NonNull View rootView) {
        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, ActionIds.info_title);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.info_title)));
        }
        AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, ActionIds.info_subtitle);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.info_subtitle)));
        }
        // The icon uses the shared image id, which ItemCardBinding and ProductCardBinding in this
        // package also look up for their main images.
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, ActionIds.image);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.image)));
        }
        AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, ActionIds.info_value);
        if (valueView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.info_value)));
        }
        AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, ActionIds.info_label);
        if (labelView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.info_label)));
        }
        // badgeView is read from the label id and labelView from info_label, so layout edits must
        // keep each of these two ids on the view its field expects.
        AppCompatTextView badgeView = ViewBindings.findChildViewById(rootView, ActionIds.label);
        if (badgeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.label)));
        }
        // The cast requires the root of info_row, or any view passed to bind, to be a
        // ConstraintLayout. Otherwise ClassCastException follows, after all lookups have
        // succeeded.
        return new InfoRowBinding((ConstraintLayout) rootView, titleView, subtitleView,
                iconView, valueView, labelView, badgeView);
    }
}
