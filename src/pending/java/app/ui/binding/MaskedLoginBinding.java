/*
 * Binds a ConstraintLayout root holding three labels, a MaskedEditText input, a hint text, a
 * MaterialCardView, a footer text and a toolbar. bind looks up these eight children in that order
 * and throws a NullPointerException naming the first one absent. Otherwise it passes them with the
 * cast root to the private constructor, and the binding then only holds the references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.login.ui.maskedEditText.MaskedEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import app.generated.ViewIdHolder;

/**
 * View binding for a layout with a masked input field.
 */
public final class MaskedLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    /**
     * Typed as MaskedEditText, so the view with ViewIdHolder.inputField must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaskedEditText inputField;

    @NonNull
    public final TextView hintText;

    /**
     * Unlike in CardItemBinding, the card here is a child found by ViewIdHolder.cardView, not the
     * root.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final MaterialToolbar toolbar;

    private MaskedLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstLabel,
            @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
            @NonNull MaskedEditText inputField, @NonNull TextView hintText,
            @NonNull MaterialCardView cardView, @NonNull TextView footerText,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.inputField = inputField;
        this.hintText = hintText;
        this.cardView = cardView;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaskedLoginBinding bind(@NonNull View rootView) {
        // Assigned before each search, so that after a break it holds the ID of the view that was
        // not found.
        int id;
        missingId: {
            id = ViewIdHolder.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ViewIdHolder.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ViewIdHolder.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = ViewIdHolder.inputField;
            MaskedEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = ViewIdHolder.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ViewIdHolder.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIdHolder.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Shares ViewIdHolder.toolbar with the tab, form and info box bindings; the search is
            // limited to views under this root, so other layouts do not affect it.
            id = ViewIdHolder.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast comes only after all eight lookups pass, so a missing child is
            // reported before a wrong root type.
            return new MaskedLoginBinding((ConstraintLayout) rootView, firstLabel, secondLabel,
                    thirdLabel, inputField, hintText, cardView, footerText, toolbar);
        }
        // Example: labels, input and hint are found but no card, so id is ViewIdHolder.cardView
        // and the message ends with its resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
