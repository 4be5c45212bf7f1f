/*
 * Wraps a RelativeLayout root and the MaterialButton found beneath it, so callers reach the button
 * through a typed field instead of a lookup; the private constructor leaves bind as the only way
 * to build one.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton buttonBar;

    private ButtonBarBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton buttonBar) {
        this.rootView = rootView;
        this.buttonBar = buttonBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        int id = AppIds.ViewIds.buttonBar;
        // findChildViewById searches below rootView, so the root's own id never matches, and a
        // null result means the layout has no view with the buttonBar id.
        MaterialButton buttonBar = ViewBindings.findChildViewById(rootView, id);
        if (buttonBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException when the root is not a RelativeLayout, even though
        // the button was found.
        return new ButtonBarBinding((RelativeLayout) rootView, buttonBar);
    }

}
