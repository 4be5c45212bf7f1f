/*
 * Inflates or binds the LayoutIds.card_list layout, whose MaterialCardView root holds a
 * RecyclerView and a title text view. inflate creates the view tree and hands its root to bind.
 * bind looks up both children and throws if either is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import res.LayoutIds;
import res.ViewIds;

public final class CardListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView vpTitle;

  private CardListBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView vpTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.vpTitle = vpTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * for addView.
   */
  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false applies the parent's layout params to the
    // new root without attaching it. It also makes inflate return that root rather than the
    // parent, so bind always searches the inflated tree.
    View root = inflater.inflate(LayoutIds.card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.vpTitle;
      AppCompatTextView vpTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpTitle == null) {
        break missingId;
      }

      // The root is cast only once both children are found, so a wrong root type shows up as
      // ClassCastException, not as a missing-view message.
      return new CardListBinding((MaterialCardView) rootView, recyclerView, vpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
