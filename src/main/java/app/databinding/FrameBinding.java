/*
 * Binds a layout whose root is a FrameLayout holding a title, a content ConstraintLayout, an icon
 * and two labels. Both inflate overloads create the layout detached, optionally add it to a
 * parent, and then pass the new view to bind. bind resolves five children by id and fails on the
 * first one absent. The container field is not looked up: bind sets it to the root itself, so
 * container and getRoot refer to the same FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.viewmodel.LayoutRes;
import app.base.viewmodel.ResourceIds;

public final class FrameBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    /**
     * Same object as rootView; bind assigns the cast root to both.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    private FrameBinding(@NonNull FrameLayout rootView,
                         @NonNull TextView titleView,
                         @NonNull ConstraintLayout contentLayout,
                         @NonNull ImageView iconView,
                         @NonNull FrameLayout container,
                         @NonNull TextView firstLabel,
                         @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.container = container;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View root) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // If titleView, contentLayout and iconView are found but firstLabel is not, the break
        // leaves id at ResourceIds.firstLabel, and the message names that id. The container step
        // between them does no lookup, so it never causes a break.
        missingId: {
            id = ResourceIds.frameTitle;
            TextView titleView = ViewBindings.findChildViewById(root, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.iconView;
            ImageView iconView = ViewBindings.findChildViewById(root, id);
            if (iconView == null) {
                break missingId;
            }

            // The root view itself serves as the container.
            FrameLayout container = (FrameLayout) root;

            id = ResourceIds.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(root, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ResourceIds.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(root, id);
            if (secondLabel == null) {
                break missingId;
            }

            return new FrameBinding((FrameLayout) root, titleView, contentLayout, iconView,
                    container, firstLabel, secondLabel);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned binding's root has no parent
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                       boolean attachToParent) {
        int id = LayoutRes.layoutFrame;
        // Passing false keeps the inflater from attaching, so it returns the layout's own root
        // rather than parent, and bind always receives that root. Attaching is done explicitly
        // below; when attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return FrameBinding.bind(view);
    }
}
