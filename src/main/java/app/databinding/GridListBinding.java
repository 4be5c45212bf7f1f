/*
 * Exposes a grid layout and a recycler list held under a RelativeLayout root. bind, the only entry
 * point, finds both children by id, stops at the first missing one with a NullPointerException
 * naming it, and casts the given view to RelativeLayout to use as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.viewmodel.ResourceIds;

public final class GridListBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private GridListBinding(@NonNull RelativeLayout rootView,
                            @NonNull GridLayout gridLayout,
                            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.gridLayout = gridLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridListBinding bind(@NonNull View view) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // The GridLayout is checked before the RecyclerView, so if both are absent only
        // ResourceIds.gridLayout appears in the error.
        missingId: {
            id = ResourceIds.gridLayout;
            GridLayout gridLayout = ViewBindings.findChildViewById(view, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = ResourceIds.gridRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the passed view to be the RelativeLayout root; a different view
            // type throws ClassCastException after both lookups pass.
            return new GridListBinding((RelativeLayout) view, gridLayout, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
