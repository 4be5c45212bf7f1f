/*
 * Binds a layout whose root is a LinearLayout to its image and button children. bind finds the
 * image first and then the button, and builds the binding only when both exist. Otherwise it
 * throws with the resource name of the child that is missing.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class IconButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialButton actionButton;

    private IconButtonBinding(@NonNull final LinearLayout rootView,
                              @NonNull final ImageView iconView,
                              @NonNull final MaterialButton actionButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconButtonBinding bind(@NonNull final View view) {
        int id = resources.NavActionIds.iconView;
        final ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            // This is reached only when the image was found. If this lookup fails, id stays
            // iconButton, so the message is "Missing required view with ID: " followed by the
            // button's full resource name.
            id = resources.NavActionIds.iconButton;
            final MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                return new IconButtonBinding((LinearLayout) view, iconView, actionButton);
            }
        }
        // id is the last looked-up view, the one that is missing
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
