/*
 * Binds a layout whose root is a ConstraintLayout with no children exposed. inflate creates it,
 * attaches it to parent only on request and passes it to bind, which null-checks and casts the
 * root.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.navigation.LayoutIds;

public final class PlainConstraintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PlainConstraintBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlainConstraintBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent may be null while attachToParent is false; when it is true, addView needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.plain_constraint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlainConstraintBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException here.
        return new PlainConstraintBinding((ConstraintLayout) rootView);
    }
}
