/*
 * Binds the views of a card item layout to typed fields. inflate builds the layout, optionally
 * adds it to the parent, then calls bind. bind looks up each required child by id in a fixed order
 * and creates the binding only when every lookup succeeds. On the first failed lookup it leaves
 * the labeled block, and the id still held is turned into its resource name for a
 * NullPointerException message.
 */
package app.ui.databinding;

import uires.LayoutIds;
import uires.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for a {@link MaterialCardView} item with an action button and four text views.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView detailText;

  private CardItemBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialButton actionButton, @NonNull final MaterialCardView card,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final TextView priceText, @NonNull final TextView detailText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is the
    // inflated card itself. A true flag with a null parent fails at addView.
    final View root = inflater.inflate(LayoutIds.CARD_ITEM, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull final View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = ViewIds.CARD_ACTION_BUTTON;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below rootView. A
      // root that is not a MaterialCardView throws ClassCastException here, after the button
      // lookup has already succeeded.
      final MaterialCardView card = (MaterialCardView) rootView;

      id = ViewIds.CARD_TITLE;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.CARD_SUBTITLE;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.CARD_PRICE;
      final TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.CARD_DETAIL;
      final TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new CardItemBinding((MaterialCardView) rootView, actionButton, card, titleText,
          subtitleText, priceText, detailText);
    }
    // For example, if the title is absent, id still equals CARD_TITLE and the message ends with
    // that id's resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
