/*
 * Binds a card that holds a linear container and a title text: bind casts the view to a card,
 * looks up the two children by ID in turn and wraps them. getRoot returns the card.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import cartres.PanelIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final MaterialTextView titleText;

  private CardTitleBinding(@NonNull final MaterialCardView root, @NonNull final MaterialCardView card,
      @NonNull final LinearLayout linear, @NonNull final MaterialTextView titleText) {
    this.root = root;
    this.card = card;
    this.linear = linear;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static CardTitleBinding bind(@NonNull final View view) {
    final MaterialCardView card;
    int id;
    // A non-card view throws ClassCastException here, before either lookup.
    card = (MaterialCardView) view;
    id = PanelIds.contentId;
    final LinearLayout linear = ViewBindings.findChildViewById(view, id);
    if (linear != null) {
      id = PanelIds.titleTextId;
      final MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText != null) {
        // root and card are the same object.
        return new CardTitleBinding(card, card, linear, titleText);
      }
    }
    // Reached when either lookup yields null; id then holds the missing ID, and its resource name
    // goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
