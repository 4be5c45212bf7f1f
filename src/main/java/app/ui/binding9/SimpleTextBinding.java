/*
 * Binds a single TextView, found under ActionIds.simpleText, and keeps the view it was found under
 * as the root.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView textView;

    private SimpleTextBinding(@NonNull View rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other inflate methods here, this one attaches the inflated layout straight to
     * parent and then binds parent itself, so getRoot returns parent rather than the inflated
     * view. The explicit check throws a NullPointerException naming parent before the inflater
     * runs.
     */
    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.simpleText, parent);
        return bind(parent);
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        int id = ActionIds.simpleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView is kept as a plain View with no cast, so any view type can serve as the root.
        return new SimpleTextBinding(rootView, textView);
    }
}
