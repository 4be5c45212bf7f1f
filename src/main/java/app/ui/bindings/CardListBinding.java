/*
 * Binds an inflated card layout to typed fields: bind casts the given view to the card, finds its
 * content layout, list and title by ID, and stores them for callers to read. getRoot returns that
 * same card.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import cartres.PanelIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  private CardListBinding(@NonNull final MaterialCardView root, @NonNull final MaterialCardView card,
      @NonNull final ConstraintLayout constraintLayout, @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialTextView titleText) {
    this.root = root;
    this.card = card;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static CardListBinding bind(@NonNull final View view) {
    final MaterialCardView card;
    int id;
    // The cast runs before any lookup, so a view that is not a card fails with ClassCastException
    // rather than with the missing-view error.
    card = (MaterialCardView) view;
    // id always holds the last ID tried, so when a lookup returns null the exception below names
    // exactly that view.
    id = PanelIds.contentId;
    final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
    if (constraintLayout != null) {
      id = PanelIds.recyclerViewId;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView != null) {
        id = PanelIds.titleTextId;
        final MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
          // The card is passed twice, once as root and once as the public card field.
          return new CardListBinding(card, card, constraintLayout, recyclerView, titleText);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
