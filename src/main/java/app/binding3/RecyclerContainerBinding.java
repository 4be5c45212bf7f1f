/*
 * Binds LayoutIds.recycler_container, a LinearLayoutCompat root holding a RecyclerView and a
 * sub-layout that is wrapped in its own ProductCardBinding rather than exposed as a raw view.
 * inflate builds the tree and delegates to bind. bind resolves the RecyclerView first, then the
 * sub-layout's root view, then binds that sub-layout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.merchant.ProductCardBinding;

import res.LayoutIds;
import res.ViewIds;

public final class RecyclerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding holder, not a View; its own fields give access to the views inside the
   * sub-layout found under ViewIds.contentLayout.
   */
  @NonNull
  public final ProductCardBinding contentLayout;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  private RecyclerContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProductCardBinding contentLayout, @NonNull RecyclerView recyclerViewCategories) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerViewCategories = recyclerViewCategories;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null; passing it to inflate with false only
    // supplies layout params for the new root.
    View root = inflater.inflate(LayoutIds.recycler_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      // Fetched as a plain View, so only its presence is checked here; its type and children are
      // left to ProductCardBinding.bind.
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Anything this nested call throws leaves the method directly, bypassing the missing-id
      // message below.
      ProductCardBinding binding_contentLayout = ProductCardBinding.bind(contentLayout);

      return new RecyclerContainerBinding((LinearLayoutCompat) rootView, binding_contentLayout,
          recyclerViewCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
