/*
 * Binds a layout with two image views and two text views, looks them up by id and exposes them as
 * public fields. inflate pours the layout into the given parent and binds that parent, so getRoot
 * returns the parent rather than a new child. bind checks each required view in turn and throws on
 * the first one missing, naming its resource id in the message.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

/** ViewBinding: two images + title/subtitle */
public final class ImagePairBinding implements ViewBinding {
    @NonNull
    public final ImageView startIconView;
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView endIconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    private ImagePairBinding(@NonNull View rootView, @NonNull ImageView startIconView,
            @NonNull ImageView endIconView, @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.startIconView = startIconView;
        this.endIconView = endIconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit null check makes a missing parent fail here, before the inflater runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why the parent,
        // not the inflate result, is passed to bind.
        inflater.inflate(LayoutIds.image_pair, parent);
        return bind(parent);
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        // Lookups run in constructor order. An absent id stops binding at once, so later views are
        // never searched and no partial binding is returned.
        ImageView startIconView = ViewBindings.findChildViewById(rootView, ActionIds.start_icon);
        if (startIconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.start_icon)));
        }
        ImageView endIconView = ViewBindings.findChildViewById(rootView, ActionIds.end_icon);
        if (endIconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.end_icon)));
        }
        TextView titleView = ViewBindings.findChildViewById(rootView, ActionIds.pair_title);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.pair_title)));
        }
        // The subtitle field is filled from the secondary_text id, the same id that other bindings
        // in this package read for a footer or a badge.
        TextView subtitleView = ViewBindings.findChildViewById(rootView, ActionIds.secondary_text);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.secondary_text)));
        }
        return new ImagePairBinding(rootView, startIconView, endIconView, titleView, subtitleView);
    }
}
