/*
 * Binds a shaped cell rooted in a ConstraintLayout to typed fields for a label, a separator view,
 * a ShapeableImageView and a badge text. inflate creates the layout and hands its root to bind.
 * bind checks four children in order and throws, naming the first one it cannot find.
 */
package app.ui.merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calleria.core.merchant.MerchantLayoutIds;
import com.calleria.core.merchant.MerchantViewIds;

public final class ShapedCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final View separator;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView badge;

  private ShapedCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView label,
      @NonNull View separator, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView badge) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
    this.separator = separator;
    this.image = image;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapedCellBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params derived from
    // parent. When attachToParent is true, the root is then added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(MerchantLayoutIds.shapedCell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapedCellBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException. container and the root are the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = MerchantViewIds.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = MerchantViewIds.card;
      // The view under MerchantViewIds.card is kept only as a plain View named separator.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = MerchantViewIds.roundedImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = MerchantViewIds.primaryText;
      // The badge field is the child with MerchantViewIds.primaryText, so code looking for the
      // badge in the layout must search by that id.
      AppCompatTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new ShapedCellBinding((ConstraintLayout) rootView, container, label, separator, image,
          badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
