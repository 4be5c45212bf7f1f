/*
 * Binds a price block whose root is a LinearLayoutCompat holding a priceText child. It has no
 * inflate of its own: ProductTileBinding finds the block inside a tile and passes it to bind, so a
 * missing priceText there surfaces as this class's exception.
 */
package app.ui.merchant;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.core.merchant.MerchantViewIds;

public final class PriceBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final LinearLayoutCompat wrapper;

  private PriceBlockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView priceText, @NonNull LinearLayoutCompat wrapper) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBlockBinding bind(@NonNull View rootView) {
    int id = MerchantViewIds.priceText;
    AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
    if (priceText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // wrapper is the root itself rather than a child, so wrapper and getRoot return the same view.
    // A root that is not a LinearLayoutCompat throws ClassCastException here, after priceText has
    // been found.
    LinearLayoutCompat wrapper = (LinearLayoutCompat) rootView;

    return new PriceBlockBinding((LinearLayoutCompat) rootView, priceText, wrapper);
  }
}
