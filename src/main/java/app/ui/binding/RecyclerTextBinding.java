/*
 * Binds a ConstraintLayout holding a RecyclerView and a message TextView. bind finds the list
 * first and then the text, throws naming whichever is absent first, and otherwise wraps both with
 * the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ViewIdHolder;

/**
 * View binding for a layout with a list and a message text.
 */
public final class RecyclerTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView messageView;

    private RecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView messageView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerTextBinding bind(@NonNull View rootView) {
        int id;
        // A null from either lookup breaks out here; both views must be present for the return to
        // run.
        missingId: {
            id = ViewIdHolder.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIdHolder.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // The root cast comes last, so a root of another type fails only after both children
            // were found.
            return new RecyclerTextBinding((ConstraintLayout) rootView, recyclerView, messageView);
        }
        // Example: with the RecyclerView present and no messageView child, id is
        // ViewIdHolder.messageView, whose resource name ends the exception message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
