/*
 * Binds a LinearLayout form made of a MaterialButton, a LottieAnimationView, a TextView title, a
 * TextInputEditText, a TextInputLayout and a helper TextView. bind looks them up one by one and
 * builds the binding only when all six exist. Otherwise it throws an exception naming the first
 * missing ID.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LottieInputFormBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView helperView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    private final LinearLayout root;

    /**
     * Arguments arrive in lookup order, which differs from the order in which the fields are
     * declared.
     */
    private LottieInputFormBinding(@NonNull LinearLayout root, @NonNull MaterialButton submitButton,
            @NonNull LottieAnimationView animationView, @NonNull TextView titleView,
            @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout,
            @NonNull TextView helperView) {
        this.root = root;
        this.submitButton = submitButton;
        this.animationView = animationView;
        this.titleView = titleView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.helperView = helperView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieInputFormBinding bind(@NonNull View rootView) {
        // submitButton is filled from the primaryButton ID.
        int i = ViewIds.primaryButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (materialButton != null) {
            i = ViewIds.lottieAnimation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
            if (lottieAnimationView != null) {
                // titleView is filled from the inputDescription ID. TextInputPanelBinding binds
                // that same ID as its description view.
                i = ViewIds.inputDescription;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    // The edit text is looked up before its layout. Swapping these two lookups
                    // changes which ID is reported when both are absent.
                    i = ViewIds.inputEditText;
                    TextInputEditText textInputEditText = (TextInputEditText)
                            ViewBindings.findChildViewById(rootView, i);
                    if (textInputEditText != null) {
                        i = ViewIds.inputLayout;
                        TextInputLayout textInputLayout = (TextInputLayout)
                                ViewBindings.findChildViewById(rootView, i);
                        if (textInputLayout != null) {
                            // helperView is the last lookup and comes from the helperText ID.
                            i = ViewIds.helperText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (textView2 != null) {
                                // Besides this root cast to LinearLayout, each earlier cast throws
                                // ClassCastException if the view under that ID has a different
                                // class.
                                return new LottieInputFormBinding((LinearLayout) rootView, materialButton, lottieAnimationView, textView, textInputEditText, textInputLayout, textView2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " +
                missingId);
    }
}
