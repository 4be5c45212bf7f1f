/*
 * Wraps a layout whose one required child is a ComposeView, giving typed access to it. inflate
 * adds the layout's views straight into the given parent and then binds that parent, so the parent
 * itself is the root that getRoot returns. bind alone can be used on any view that already holds
 * the child.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

public final class ComposeHostBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    private final View rootView;

    private ComposeHostBinding(@NonNull View rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeHostBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked before inflating, so a null parent fails with this message rather than inside
        // the inflater or the lookup below.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.compose_host, parent);
        return bind(parent);
    }

    @NonNull
    public static ComposeHostBinding bind(@NonNull View rootView) {
        ComposeView composeView = ViewBindings.findChildViewById(rootView, ActionIds.compose_view);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.compose_view)));
        }
        return new ComposeHostBinding(rootView, composeView);
    }
}
