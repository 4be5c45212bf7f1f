/*
 * Binds an inflated card layout to its single required EditText, found by the id
 * ResourceIds.search_input. The static bind method looks the view up and either returns the
 * finished binding or throws; the private constructor is called only from bind.
 */
package app.ui.binding11;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ResourceIds;

public final class CardInputBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText input;

  private CardInputBinding(@NonNull MaterialCardView rootView, @NonNull EditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInputBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early through break when the view is missing, so the code falls
    // through to the single throw below.
    missingId: {
      id = ResourceIds.search_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The cast assumes the root passed in is itself the MaterialCardView; any other root type
      // throws ClassCastException.
      return new CardInputBinding((MaterialCardView) rootView, input);
    }
    // The message uses getResourceName so it shows the readable name of the missing id rather than
    // its raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
