/*
 * Binds a LinearLayout holding a MaterialButton, a LottieAnimationView and a TextView, which bind
 * looks up in that order. An instance exists only when all three were found.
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

public final class LottieButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView labelView;

    @NonNull
    private final LinearLayout root;

    private LottieButtonBinding(@NonNull LinearLayout root, @NonNull MaterialButton actionButton,
            @NonNull LottieAnimationView animationView, @NonNull TextView labelView) {
        this.root = root;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieButtonBinding bind(@NonNull View rootView) {
        // primaryButton and lottieAnimation are the same IDs that LottieInputFormBinding looks up
        // first, in the same order.
        int i = ViewIds.primaryButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (materialButton != null) {
            i = ViewIds.lottieAnimation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
            if (lottieAnimationView != null) {
                // labelView is filled from the messageText ID.
                i = ViewIds.messageText;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    // rootView must itself be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new LottieButtonBinding((LinearLayout) rootView, materialButton, lottieAnimationView, textView);
                }
            }
        }
        // i names the first lookup that came back null. Views after it are never checked once one
        // is missing.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " +
                missingId);
    }
}
