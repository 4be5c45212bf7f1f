/*
 * Wraps a card layout whose root is the card itself and which contains an embedded section header
 * with its own binding. The static inflate method creates the layout from LayoutRes.nestedCard and
 * passes it to bind. Bind finds the header view by id and wraps it with ListSectionBinding.bind,
 * so the header's own child lookups run as part of this bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;
import com.google.android.material.card.MaterialCardView;

public final class NestedCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ListSectionBinding header;

  private NestedCardBinding(@NonNull MaterialCardView root, @NonNull MaterialCardView card,
      @NonNull ListSectionBinding header) {
    this.root = root;
    this.card = card;
    this.header = header;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static NestedCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.nestedCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The card needs no lookup, so id is still unassigned here. No break can occur before id is
      // set, which is what lets Java accept reading id after the block.
      MaterialCardView card = (MaterialCardView) rootView;

      id = NavIds.header;
      // The header is fetched as a plain View because its children are reached through
      // ListSectionBinding rather than through fields on this class.
      View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown by ListSectionBinding.bind for the header's own missing views passes
      // straight out of this method, without the handler below.
      ListSectionBinding binding_header = ListSectionBinding.bind(header);

      return new NestedCardBinding((MaterialCardView) rootView, card, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
