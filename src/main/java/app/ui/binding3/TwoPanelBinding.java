/*
 * Binds a LinearLayout root and its two LinearLayout panels, found by the leftPanel and rightPanel
 * IDs.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    private final LinearLayout root;

    private TwoPanelBinding(@NonNull LinearLayout root, @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel) {
        this.root = root;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoPanelBinding bind(@NonNull View rootView) {
        int i = ViewIds.leftPanel;
        // Each panel must itself be a LinearLayout, or the cast throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = ViewIds.rightPanel;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (linearLayout2 != null) {
                // The root is cast as well, so bind accepts only a LinearLayout.
                return new TwoPanelBinding((LinearLayout) rootView, linearLayout, linearLayout2);
            }
        }
        // If the left panel is missing, the right one is never looked up, so i still names
        // leftPanel.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " +
                missingId);
    }
}
