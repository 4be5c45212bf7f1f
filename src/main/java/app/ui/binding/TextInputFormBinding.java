/*
 * Binds a ConstraintLayout form with two TextInputLayout and TextInputEditText pairs, a submit
 * button, a hint text, a progress bar and a toolbar. bind looks up these eight children in a fixed
 * order, stops at the first absent one and throws with its resource name. Otherwise it passes the
 * root twice, as rootView and as formLayout, with the children to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.generated.ViewIdHolder;

/**
 * View binding for a form with two text inputs; the form layout is also the root view.
 */
public final class TextInputFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Not a child but the root itself, so it needs no ID and is never reported missing.
     */
    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialToolbar toolbar;

    private TextInputFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton submitButton, @NonNull ConstraintLayout formLayout,
            @NonNull TextInputEditText emailInput, @NonNull TextView hintText,
            @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputEditText passwordInput, @NonNull ProgressBar progressBar,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.emailInput = emailInput;
        this.hintText = hintText;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This first lookup runs before the root cast, so a missing submit button is reported
            // even when the root is not a ConstraintLayout.
            id = ViewIdHolder.formSubmitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // This cast sits between lookups: once the button is found, a root that is not a
            // ConstraintLayout throws ClassCastException here, before the remaining IDs are
            // checked.
            ConstraintLayout formLayout = (ConstraintLayout) rootView;

            // The input is searched before its TextInputLayout; both are required, and the order
            // only decides which ID is named when several are missing.
            id = ViewIdHolder.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ViewIdHolder.formHint;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ViewIdHolder.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            // Example: if the email pair and the hint exist but passwordLayout does not, id
            // becomes ViewIdHolder.passwordLayout here and the break leaves it set for the
            // message.
            id = ViewIdHolder.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = ViewIdHolder.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = ViewIdHolder.formProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIdHolder.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // formLayout fills both the rootView and the formLayout parameters, so getRoot() and
            // formLayout return the same object.
            return new TextInputFormBinding(formLayout, submitButton, formLayout,
                    emailInput, hintText, emailLayout, passwordLayout, passwordInput, progressBar,
                    toolbar);
        }
        // Resolves the int held in id to its resource name; this runs only after a break.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
