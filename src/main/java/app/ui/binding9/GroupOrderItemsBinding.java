/*
 * Wraps a LinearLayout whose one bound child is itself bound as a GroupOrderItemStatusBinding,
 * giving nested access to the status view, the list and the text. inflate builds the layout and
 * then calls bind, which finds the child, binds it, and stores the result next to the root.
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

public final class GroupOrderItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GroupOrderItemStatusBinding itemsBlock;

    private GroupOrderItemsBinding(@NonNull LinearLayout rootView,
                                   @NonNull GroupOrderItemStatusBinding itemsBlock) {
        this.rootView = rootView;
        this.itemsBlock = itemsBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and added by hand only when attachToParent is
        // true, so bind always receives the new layout's root rather than parent.
        View root = inflater.inflate(LayoutIds.groupOrderItems, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupOrderItemsBinding bind(@NonNull View rootView) {
        // With only one lookup, the check and throw are written inline instead of using a labelled
        // block.
        int id = ActionIds.itemsBlock;
        View itemsBlock = ViewBindings.findChildViewById(rootView, id);
        if (itemsBlock == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A missing view inside the child, such as the status view, is reported by
        // GroupOrderItemStatusBinding.bind under that inner id.
        GroupOrderItemStatusBinding binding_itemsBlock = GroupOrderItemStatusBinding.bind(itemsBlock);

        return new GroupOrderItemsBinding((LinearLayout) rootView, binding_itemsBlock);
    }
}
