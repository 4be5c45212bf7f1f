/*
 * Binds the header layout, a ConstraintLayout with a close button, a divider and title and
 * subtitle texts, and, unlike most bindings here, can also inflate it. inflate creates the views,
 * optionally attaches them, and then passes the root to bind. bind resolves each child by id or
 * throws naming the first one missing.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Typed as plain View, so any view class under header_divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private HeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton,
      @NonNull View divider, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.closeButton = closeButton;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(view, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new HeaderBinding((ConstraintLayout) view, closeButton, divider, titleText,
          subtitleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the layout's own root rather
    // than the parent, which bind needs to cast to ConstraintLayout. Attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws while the root is already added
    // to the parent.
    return bind(root);
  }
}
