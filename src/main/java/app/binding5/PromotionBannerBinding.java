/*
 * Binds a FrameLayout root holding a promotion banner and a shimmer layout, and exposes the root a
 * second time as container. bind looks up the two children in order and throws with the missing
 * id's resource name if either is absent.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.merchantPage.presentation.commerce.view.HorizontalPromotionBanner;

import res.ActionIds;

public final class PromotionBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HorizontalPromotionBanner bannerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private PromotionBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull HorizontalPromotionBanner bannerView, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.bannerView = bannerView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, cast before any lookup. A root that is not a FrameLayout
      // therefore fails with ClassCastException before a missing child could be reported, and
      // container and getRoot return the same object.
      FrameLayout container = (FrameLayout) rootView;

      id = ActionIds.bannerView;
      HorizontalPromotionBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ActionIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new PromotionBannerBinding((FrameLayout) rootView, container, bannerView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
