/*
 * Binds a CardView-rooted product search layout to twelve child views, including a custom search
 * bar view, a ConstraintLayout Group and two inner CardViews. bind looks each one up by id in
 * field order, stops at the first null and throws a NullPointerException carrying that id's
 * resource name. Once all twelve are found, the root is cast to CardView and passed with them to
 * the private constructor. A returned instance therefore has no null fields.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.calleria.search.presentation.productSearch.nonfood.view.ProductSearchBarView;
import com.google.android.material.button.MaterialButton;

public final class ProductSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * headerCard and footerCard are CardViews under the root, distinct from rootView even though all
   * three share a type.
   */
  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references. It
   * is held here as a plain reference found by id.
   */
  @NonNull
  public final Group groupContainer;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * The search bar has an app-specific view type. The generic lookup result is cast at assignment,
   * so a view of a different type under this id fails with ClassCastException during bind.
   */
  @NonNull
  public final ProductSearchBarView searchBar;

  @NonNull
  public final CardView footerCard;

  /**
   * Takes the root and twelve views by position. Several share a type (three TextViews, two
   * ImageViews, two CardViews), so bind must pass them in exactly this order or references land in
   * the wrong fields.
   */
  private ProductSearchBinding(@NonNull CardView rootView, @NonNull MaterialButton actionButton,
      @NonNull CardView headerCard, @NonNull ImageView productImage,
      @NonNull RecyclerView resultsList, @NonNull TextView titleText, @NonNull TextView priceText,
      @NonNull Group groupContainer, @NonNull ImageView thumbnailImage,
      @NonNull TextView descriptionText, @NonNull ProgressBar loadingProgress,
      @NonNull ProductSearchBarView searchBar, @NonNull CardView footerCard) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerCard = headerCard;
    this.productImage = productImage;
    this.resultsList = resultsList;
    this.titleText = titleText;
    this.priceText = priceText;
    this.groupContainer = groupContainer;
    this.thumbnailImage = thumbnailImage;
    this.descriptionText = descriptionText;
    this.loadingProgress = loadingProgress;
    this.searchBar = searchBar;
    this.footerCard = footerCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSearchBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The return inside the block means the lines after it are reached only when one of the twelve
    // lookups broke out.
    missingId: {
      id = NavIds.productSearchAction;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = NavIds.productSearchHeader;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      // productImage and thumbnailImage are separate ids of the same type, and bind requires both
      // to be present.
      id = NavIds.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = NavIds.productSearchResults;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = NavIds.productSearchTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavIds.productSearchPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = NavIds.productSearchGroup;
      Group groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = NavIds.productSearchThumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = NavIds.productSearchDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The progress id constant is shared with the card list and retry bindings. The search is
      // scoped to this root, so the match comes from this layout's own children.
      id = NavIds.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = NavIds.productSearchBar;
      ProductSearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = NavIds.productSearchFooter;
      CardView footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup succeeds. A root of another type throws
      // ClassCastException here.
      return new ProductSearchBinding((CardView) rootView, actionButton, headerCard, productImage,
          resultsList, titleText, priceText, groupContainer, thumbnailImage, descriptionText,
          loadingProgress, searchBar, footerCard);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message, or
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
