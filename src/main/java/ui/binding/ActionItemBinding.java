/*
 * Binds an inflated item layout to typed fields. bind looks up five required children by id in a
 * fixed order, then builds a binding that holds all five plus the root. If any child cannot be
 * found, it throws and names the first one it could not find. The constructor is private, so every
 * instance comes from bind and each field is non-null.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ActionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialButton secondaryButton;

    private ActionItemBinding(@NonNull final ConstraintLayout rootLayout,
                               @NonNull final MaterialButton primaryButton,
                               @NonNull final ImageView iconView,
                               @NonNull final TextView titleText,
                               @NonNull final TextView subtitleText,
                               @NonNull final MaterialButton secondaryButton) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActionItemBinding bind(@NonNull final View view) {
        // For example, if the title is absent, the button and image are found first. id is then
        // set to itemTitleText and that lookup returns null. The throw reports itemTitleText, and
        // the subtitle and secondary button are never searched.
        int id = resources.NavActionIds.itemButton;
        // If a child exists under this id but has another class, this typed assignment fails with
        // ClassCastException and never reaches the missing-view message.
        final MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = resources.NavActionIds.itemImage;
            final ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = resources.NavActionIds.itemTitleText;
                final TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = resources.NavActionIds.itemSubtitleText;
                    final TextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = resources.NavActionIds.itemSecondaryButton;
                        final MaterialButton secondaryButton = ViewBindings.findChildViewById(view, id);
                        if (secondaryButton != null) {
                            // The root is cast only after all five lookups succeed. A root that is
                            // not a ConstraintLayout throws ClassCastException at this point.
                            return new ActionItemBinding((ConstraintLayout) view, primaryButton,
                                    iconView, titleText, subtitleText, secondaryButton);
                        }
                    }
                }
            }
        }
        // id is the last looked-up view, the one that is missing
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
