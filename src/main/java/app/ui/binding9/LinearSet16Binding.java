/*
 * Binds a LinearLayout that holds a Set16ComponentView, a divider view and a Set17ComponentView,
 * all required. inflate builds the layout, attaches the root to parent only when asked, and passes
 * it to bind. bind fetches the three children by id in that order, stops with a
 * NullPointerException naming the first missing id, and casts the root to LinearLayout.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

import com.albevo.core.ui_kit.cells.set_16.view.Set16ComponentView;
import com.albevo.core.ui_kit.cells.set_17.view.Set17ComponentView;

public final class LinearSet16Binding implements ViewBinding {
    @NonNull
    public final Set17ComponentView secondComponent;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Set16ComponentView firstComponent;
    @NonNull
    private final LinearLayout rootView;

    private LinearSet16Binding(@NonNull LinearLayout rootView,
            @NonNull Set16ComponentView firstComponent, @NonNull View dividerView,
            @NonNull Set17ComponentView secondComponent) {
        this.rootView = rootView;
        this.firstComponent = firstComponent;
        this.dividerView = dividerView;
        this.secondComponent = secondComponent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearSet16Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the addView call below is the only place the root joins parent.
        // parent may be null only while attachToParent is false.
        View root = inflater.inflate(LayoutIds.linear_set16, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearSet16Binding bind(@NonNull View rootView) {
        Set16ComponentView firstComponent = ViewBindings.findChildViewById(rootView, ActionIds.set16_component);
        if (firstComponent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.set16_component)));
        }
        // The divider is typed only as View, so a view of any kind under the divider id satisfies
        // this lookup.
        View dividerView = ViewBindings.findChildViewById(rootView, ActionIds.divider);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.divider)));
        }
        Set17ComponentView secondComponent = ViewBindings.findChildViewById(rootView, ActionIds.set17_component);
        if (secondComponent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.set17_component)));
        }
        // Requires the root to be a LinearLayout; the cast runs only after all three lookups
        // succeed.
        return new LinearSet16Binding((LinearLayout) rootView, firstComponent, dividerView,
                secondComponent);
    }
}
