/*
 * Wraps a layout whose root is itself a RecyclerView. bind performs no child lookup and exposes
 * that one view both through getRoot and as rvBasket.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvBasket;

  private RecyclerViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvBasket) {
    this.rootView = rootView;
    this.rvBasket = rvBasket;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    // No id lookup happens here: the argument is only null-checked and cast, so a root that is not
    // a RecyclerView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvBasket = (RecyclerView) rootView;
    return new RecyclerViewBinding((RecyclerView) rootView, rvBasket);
  }
}
