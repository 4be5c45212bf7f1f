/*
 * Wraps a layout whose single view is a HorizontalSubCategoriesView, exposing it both as the root
 * and as contentView.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories.HorizontalSubCategoriesView;

public final class SubCategoriesBinding implements ViewBinding {
  @NonNull
  private final HorizontalSubCategoriesView rootView;

  @NonNull
  public final HorizontalSubCategoriesView contentView;

  private SubCategoriesBinding(@NonNull HorizontalSubCategoriesView rootView,
      @NonNull HorizontalSubCategoriesView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public HorizontalSubCategoriesView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCategoriesBinding bind(@NonNull View rootView) {
    // The explicit check rejects null, which both casts below would otherwise pass through
    // unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentView and rootView are the same object; a root of any other class fails here with
    // ClassCastException.
    HorizontalSubCategoriesView contentView = (HorizontalSubCategoriesView) rootView;
    return new SubCategoriesBinding((HorizontalSubCategoriesView) rootView, contentView);
  }
}
