/*
 * Wraps a card layout whose root is a MaterialCardView, giving typed access to its title, icon and
 * value views. The static bind method finds each child by ID and either returns a filled binding
 * or throws, naming the first ID it could not find.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.ids2.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView valueText;

    private CardBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView titleText,
        @NonNull ImageView icon, @NonNull TextView valueText) {
      this.root = rootView;
      this.titleText = titleText;
      this.icon = icon;
      this.valueText = valueText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
      return root;
    }

    /**
     * Children are looked up in field order, and id always holds the ID being tried, so leaving
     * the labelled block early keeps the first missing ID for the message below.
     */
    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
      int id;
        missingId:
        {
          id = LayoutIds.cardTitle;
          AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
            break missingId;
          }
          id = LayoutIds.cardIcon;
          ImageView icon = ViewBindings.findChildViewById(rootView, id);
          if (icon == null) {
            break missingId;
          }
          id = LayoutIds.cardValue;
          TextView valueText = ViewBindings.findChildViewById(rootView, id);
          if (valueText == null) {
            break missingId;
          }
          // The root is cast only once all children are found, so a root of another type throws
          // ClassCastException here.
          return new CardBinding((MaterialCardView) rootView, titleText, icon, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
