/*
 * Binds the card-list layout, whose root is a CardView, to typed fields for its list, its shimmer
 * container and its text. inflate creates the view tree without attaching it, optionally adds it
 * to the parent, then delegates to bind. bind resolves the three children in a fixed order and
 * throws on the first one absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.ui.components.LineHeightTextView;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * CardList view binding.
 */
public final class CardListBinding implements ViewBinding {

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final ShimmerFrameLayout cardShimmer;

  @NonNull
  public final LineHeightTextView cardText;

  @NonNull
  @Override
  public CardView getRoot() {
    return root;
  }

  @NonNull
  private final CardView root;

  private CardListBinding(@NonNull CardView root, @NonNull RecyclerView cardList, @NonNull ShimmerFrameLayout cardShimmer, @NonNull LineHeightTextView cardText) {
    this.root = root;
    this.cardList = cardList;
    this.cardShimmer = cardShimmer;
    this.cardText = cardText;
  }


  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int layoutRes = LayoutIds.cardListLayout;
    View root = inflater.inflate(layoutRes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    // Lookup order sets which id is reported: if cardList and cardShimmer are found but the
    // description child is not, id still holds ViewIds.description when the block is left, so the
    // message names that resource.
    missingId: {
      id = ViewIds.cardList;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = ViewIds.cardShimmer;
      ShimmerFrameLayout cardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cardShimmer == null) {
        break missingId;
      }

      // The text child is resolved with the shared description id, the same id the other bindings
      // in this package use for one of their text fields.
      id = ViewIds.description;
      LineHeightTextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      return new CardListBinding((CardView) rootView, cardList, cardShimmer, cardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
