/*
 * Binds a toolbar panel rooted at a FrameLayout that holds four bar views, a bottom
 * LinearLayoutCompat and two vertical views. bind looks them up in declaration order, bar1 through
 * vertical2. Only if all seven are found does it cast the root and build the binding; otherwise it
 * throws a NullPointerException naming the first id not found. No view is created or changed here,
 * and the fields only hold references into the given tree.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bar1;

    @NonNull
    public final View bar2;

    @NonNull
    public final View bar3;

    @NonNull
    public final View bar4;

    @NonNull
    public final LinearLayoutCompat layoutBottomToolbar;

    @NonNull
    public final View vertical1;

    @NonNull
    public final View vertical2;

    private ToolbarPanelBinding(@NonNull FrameLayout rootView, @NonNull View bar1, @NonNull View bar2,
            @NonNull View bar3, @NonNull View bar4, @NonNull LinearLayoutCompat layoutBottomToolbar,
            @NonNull View vertical1, @NonNull View vertical2) {
        this.rootView = rootView;
        this.bar1 = bar1;
        this.bar2 = bar2;
        this.bar3 = bar3;
        this.bar4 = bar4;
        this.layoutBottomToolbar = layoutBottomToolbar;
        this.vertical1 = vertical1;
        this.vertical2 = vertical2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarPanelBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns seven null checks into one exit: break leaves id at the failed
        // lookup, so with bar1 to bar3 present and bar4 absent the message names bar4 and the
        // later views are never searched.
        missingId: {
            id = AppIds.ViewIds.bar1;
            View bar1 = ViewBindings.findChildViewById(rootView, id);
            if (bar1 == null) {
                break missingId;
            }

            id = AppIds.ViewIds.bar2;
            View bar2 = ViewBindings.findChildViewById(rootView, id);
            if (bar2 == null) {
                break missingId;
            }

            id = AppIds.ViewIds.bar3;
            View bar3 = ViewBindings.findChildViewById(rootView, id);
            if (bar3 == null) {
                break missingId;
            }

            id = AppIds.ViewIds.bar4;
            View bar4 = ViewBindings.findChildViewById(rootView, id);
            if (bar4 == null) {
                break missingId;
            }

            id = AppIds.ViewIds.layoutBottomToolbar;
            // Only this child has a specific type; the bars and verticals are plain View, so any
            // view class with those ids is accepted.
            LinearLayoutCompat layoutBottomToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomToolbar == null) {
                break missingId;
            }

            id = AppIds.ViewIds.vertical1;
            View vertical1 = ViewBindings.findChildViewById(rootView, id);
            if (vertical1 == null) {
                break missingId;
            }

            id = AppIds.ViewIds.vertical2;
            View vertical2 = ViewBindings.findChildViewById(rootView, id);
            if (vertical2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the panel's root is not a FrameLayout.
            return new ToolbarPanelBinding((FrameLayout) rootView, bar1, bar2, bar3, bar4, layoutBottomToolbar,
                    vertical1, vertical2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
