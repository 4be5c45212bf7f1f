/*
 * Binds the LayoutIds.cart_summary view tree. inflate builds it and passes the root to bind, which
 * resolves three AppCompatTextViews and two RoundedImageViews beneath a ConstraintLayout root.
 * Lookups run in declaration order and stop at the first missing id, which the thrown exception
 * names. The holder keeps only the resulting view references.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import res.LayoutIds;
import res.ViewIds;

public final class ContextColorUtils implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cartOptionsText;

  @NonNull
  public final RoundedImageView img1;

  @NonNull
  public final RoundedImageView img2;

  @NonNull
  public final AppCompatTextView itemsText;

  @NonNull
  public final AppCompatTextView totalPriceText;

  private ContextColorUtils(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cartOptionsText, @NonNull RoundedImageView img1,
      @NonNull RoundedImageView img2, @NonNull AppCompatTextView itemsText,
      @NonNull AppCompatTextView totalPriceText) {
    this.rootView = rootView;
    this.cartOptionsText = cartOptionsText;
    this.img1 = img1;
    this.img2 = img2;
    this.itemsText = itemsText;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. getRoot
   * of the result is the inflated ConstraintLayout whether or not it was attached.
   */
  @NonNull
  public static ContextColorUtils inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cart_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextColorUtils bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.cartOptionsText;
      AppCompatTextView cartOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (cartOptionsText == null) {
        break missingId;
      }

      // img1 and img2 are separate lookups under different ids; a layout that defines only one of
      // them fails at whichever is absent first.
      id = ViewIds.img1;
      RoundedImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = ViewIds.img2;
      RoundedImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = ViewIds.itemsText;
      AppCompatTextView itemsText = ViewBindings.findChildViewById(rootView, id);
      if (itemsText == null) {
        break missingId;
      }

      id = ViewIds.totalPriceText;
      AppCompatTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      // Only after all five children are found is the root cast, so a root that is not a
      // ConstraintLayout raises ClassCastException instead of the missing-view exception.
      return new ContextColorUtils((ConstraintLayout) rootView, cartOptionsText, img1, img2,
          itemsText, totalPriceText);
    }
    // Example: if totalPriceText alone is missing, the four earlier lookups succeed. The message
    // then carries the resource name of ViewIds.totalPriceText in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
