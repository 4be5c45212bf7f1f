/*
 * Binds a three-widget layout whose root must be a ConstraintLayout: bind looks up a button and
 * two text views by id, in that order, and throws with the resource name of the first one missing.
 * Otherwise it builds the binding, whose getRoot returns the view passed in.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIds;

public final class DialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Filled from ViewIds.dialogTitleText, not ViewIds.titleText; the field name and the id
     * differ, and so do subtitleText and its id.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private DialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton confirmButton,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view is reported after the block.
        int id;
        // Each break jumps past the return with id holding the lookup that failed; for example, if
        // only the title view is absent, id is ViewIds.dialogTitleText when the message is built.
        missingId: {
            id = ViewIds.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds.dialogTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.dialogSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // all three lookups pass.
            return new DialogBinding((ConstraintLayout) rootView, confirmButton, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
