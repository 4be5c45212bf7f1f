/*
 * Collects fourteen child views of a ConstraintLayout screen: an overlay, a retry button, title,
 * subtitle, caption and status texts, a badge with its icon, a progress bar, a content frame and
 * several plain views. bind looks them up one by one in declaration order, leaving the labeled
 * block at the first null and throwing a NullPointerException with that id's resource name. The
 * root is cast and the constructor called only after all fourteen are found, so each public field
 * of a returned instance is non-null.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.google.android.material.button.MaterialButton;

public final class LoadingRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The overlay, divider, badge, footer and spacer are typed as plain View, so callers get only
   * base View methods on them without a cast.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View badgeView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final View footerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final View spacerView;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Parameters are matched by position. Swapping two of the same type, such as the four
   * AppCompatTextView texts, would still compile but would put each reference in the wrong field.
   */
  private LoadingRetryBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
      @NonNull ImageView iconImage, @NonNull View dividerView, @NonNull MaterialButton retryButton,
      @NonNull AppCompatTextView titleText, @NonNull View badgeView, @NonNull ImageView badgeIcon,
      @NonNull View footerView, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView captionText, @NonNull View spacerView,
      @NonNull AppCompatTextView statusText, @NonNull ProgressBar loadingProgress,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.badgeView = badgeView;
    this.badgeIcon = badgeIcon;
    this.footerView = footerView;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.spacerView = spacerView;
    this.statusText = statusText;
    this.loadingProgress = loadingProgress;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRetryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Because the successful path returns from inside the block, execution reaches the statements
    // after it only through one of the fourteen breaks.
    missingId: {
      id = NavIds.retryOverlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The icon id is shared with the card list and detail bindings. The lookup only searches
      // under this root, so the match comes from this layout's own children.
      id = NavIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = NavIds.retryDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = NavIds.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = NavIds.retryTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavIds.retryBadge;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = NavIds.retryBadgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = NavIds.retryFooter;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = NavIds.retrySubtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavIds.retryCaption;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = NavIds.retrySpacer;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = NavIds.retryStatus;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The progress bar uses the same id constant as in the card list and product search
      // bindings.
      id = NavIds.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The content frame is checked last. When several views are absent, the error names the one
      // that comes earliest in this sequence.
      id = NavIds.retryContentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The ConstraintLayout cast is deferred until every child is found, so a wrongly typed root
      // surfaces as ClassCastException only for otherwise complete layouts.
      return new LoadingRetryBinding((ConstraintLayout) rootView, overlayView, iconImage,
          dividerView, retryButton, titleText, badgeView, badgeIcon, footerView, subtitleText,
          captionText, spacerView, statusText, loadingProgress, contentFrame);
    }
    // getResourceName maps the numeric id to its package:type/entry name. An id not present in
    // these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
