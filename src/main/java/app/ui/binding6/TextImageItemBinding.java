/*
 * Binds a small ConstraintLayout item made of a text label and an icon. bind looks up the label
 * first, then the icon, and either returns a binding with both fields set or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final ImageView iconView;

    private TextImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView label,
            @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.label = label;
        this.iconView = iconView;
    }

    @NonNull
    public static TextImageItemBinding bind(@NonNull View rootView) {
        // id is overwritten before each search, so a failed check leaves the missing view's id in
        // it for the message below.
        int id = com.calleria.forefront.NavIds.label;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = com.calleria.forefront.NavIds.icon_view;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                // The root is cast to ConstraintLayout only after both children were found.
                return new TextImageItemBinding((ConstraintLayout) rootView, label, iconView);
            }
        }
        // Reached when either look-up returned null; the message names the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
