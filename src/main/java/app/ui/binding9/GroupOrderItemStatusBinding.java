/*
 * Wraps a LinearLayout that holds a GroupOrderItemStatus view, a RecyclerView and a TextView, and
 * can either inflate that layout or bind to one already inflated. inflate always inflates with
 * attachToRoot false and adds the result to parent itself when asked, then hands the new root to
 * bind. bind resolves the three children by id and throws with the first missing id's name.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderItemStatus;

public final class GroupOrderItemStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final GroupOrderItemStatus statusView;

    private GroupOrderItemStatusBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView itemList,
                                        @NonNull TextView titleText,
                                        @NonNull GroupOrderItemStatus statusView) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.titleText = titleText;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater receives parent with false, which lets it build layout params from parent
     * without attaching; addView then attaches the view on request. When attachToParent is false,
     * parent is only passed to the inflater and may be null.
     */
    @NonNull
    public static GroupOrderItemStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.groupOrderItemStatus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupOrderItemStatusBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its resource id still in id.
        int id;
        missingId: {
            id = ActionIds.statusView;
            GroupOrderItemStatus statusView = (GroupOrderItemStatus) ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = ActionIds.statusItemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // titleText is read from ActionIds.descriptionText, the same id that
            // ActionButtonBinding uses for its subtitle and GroupOrderSummaryBinding uses for
            // valueText.
            id = ActionIds.descriptionText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout. GroupOrderItemsBinding also builds this binding
            // from its itemsBlock child, so that child must be a LinearLayout as well.
            return new GroupOrderItemStatusBinding((LinearLayout) rootView, itemList, titleText,
                    statusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
