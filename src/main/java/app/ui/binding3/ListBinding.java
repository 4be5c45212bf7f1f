/*
 * Binds the list layout. inflate, or a tree built elsewhere, feeds bind, which finds a label
 * TextView, a RecyclerView and a LineHeightTextView and stores them beside the ConstraintLayout
 * root. A missing view stops binding with a NullPointerException naming its ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.calleria.ui.components.LineHeightTextView;

public final class ListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelText;

    /**
     * bind looks this view up under R.id.list_view, so the layout must give it that ID.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * bind looks this view up under R.id.caption_text. A view with that ID but of another class
     * would fail the assignment with a ClassCastException.
     */
    @NonNull
    public final LineHeightTextView summaryText;


    private ListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
            @NonNull RecyclerView itemList, @NonNull LineHeightTextView summaryText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.itemList = itemList;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflated root, not parent, comes back; addView below does the
        // attaching when asked.
        View root = inflater.inflate(R.layout.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run label_text, list_view, then caption_text, and a break skips to the throw. If
        // list_view and caption_text are both absent, the message names list_view.
        missingId: {
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.caption_text;
            LineHeightTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            return new ListBinding((ConstraintLayout) rootView, labelText, itemList, summaryText);
        }
        @NonNull final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
