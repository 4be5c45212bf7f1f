/*
 * Gives typed access to a card, a title text and a value text inside a ConstraintLayout, and is
 * built only through bind. bind looks each child up by id and throws with the resource name of the
 * first one missing. Otherwise it passes the root and the three views to the private constructor.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;

import com.google.android.material.card.MaterialCardView;

public final class GroupOrderSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    private GroupOrderSummaryBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull MaterialCardView card,
                                     @NonNull TextView titleText,
                                     @NonNull TextView valueText) {
        this.rootView = rootView;
        this.card = card;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order is headerText, summaryCard, descriptionText, so with headerText and
     * descriptionText both missing the message names headerText. The ids differ from the fields
     * they fill: headerText feeds titleText and descriptionText feeds valueText.
     */
    @NonNull
    public static GroupOrderSummaryBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its resource id still in id.
        int id;
        missingId: {
            id = ActionIds.headerText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ActionIds.summaryCard;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = ActionIds.descriptionText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs last, after every child is found, so a wrong
            // root type surfaces only on an otherwise complete layout.
            return new GroupOrderSummaryBinding((ConstraintLayout) rootView, card, titleText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
