/*
 * Binds a layout whose root must be a FrameLayout and which must contain a Set20th1ComponentView
 * child. inflate creates the views and attaches them only on request, then bind looks the child up
 * and fails at once when it is absent.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

import com.albevo.core.ui_kit.cells.set_20_1.view.Set20th1ComponentView;

/** FrameLayout wrapper around Set20th1ComponentView */
public final class FrameSet20Binding implements ViewBinding {
    @NonNull
    public final Set20th1ComponentView componentView;
    @NonNull
    private final FrameLayout rootView;

    private FrameSet20Binding(@NonNull FrameLayout rootView,
            @NonNull Set20th1ComponentView componentView) {
        this.rootView = rootView;
        this.componentView = componentView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameSet20Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params,
        // while the attach step below happens through addView only when asked. With attachToParent
        // true, the parent must not be null.
        View root = inflater.inflate(LayoutIds.frame_set20, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameSet20Binding bind(@NonNull View rootView) {
        Set20th1ComponentView componentView = ViewBindings.findChildViewById(rootView, ActionIds.set20_component);
        if (componentView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.set20_component)));
        }
        // The cast requires the bound root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new FrameSet20Binding((FrameLayout) rootView, componentView);
    }
}
