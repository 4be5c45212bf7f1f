/*
 * Binds a layout with a ConstraintLayout root to a button, a recycler view and a title text. bind
 * looks them up in that order and throws with the resource name of the first one missing. It also
 * exposes the root a second time, as contentLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class RecyclerButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * This holds the same object as rootView, because bind takes it from the root cast rather than
     * from an id lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    private RecyclerButtonBinding(@NonNull final ConstraintLayout rootView,
                                  @NonNull final MaterialButton actionButton,
                                  @NonNull final ConstraintLayout contentLayout,
                                  @NonNull final RecyclerView recyclerView,
                                  @NonNull final AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerButtonBinding bind(@NonNull final View view) {
        int id = resources.NavActionIds.actionButton;
        final MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            // The cast runs as soon as the button is found, before the recycler and title are
            // searched. A root of the wrong type therefore throws ClassCastException here, even
            // when those children are also absent.
            final ConstraintLayout contentLayout = (ConstraintLayout) view;
            id = resources.NavActionIds.recyclerView;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The title lookup uses listTitleText. If only the title is absent, the button and
                // recycler already found are dropped, and the message names listTitleText.
                id = resources.NavActionIds.listTitleText;
                final AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    return new RecyclerButtonBinding((ConstraintLayout) view, actionButton,
                            contentLayout, recyclerView, titleText);
                }
            }
        }
        // id is the last looked-up view, the one that is missing
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
