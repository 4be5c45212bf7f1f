/*
 * Inflates or binds LayoutIds.image_text_item, a LinearLayout root holding a ShapeableImageView
 * and a TextView. bind requires both children and exposes the root twice, once through getRoot and
 * once as topContainer.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import res.LayoutIds;
import res.ViewIds;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Refers to the root LinearLayout itself, not to a child found by id.
   */
  @NonNull
  public final LinearLayout topContainer;

  private ImageTextItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivImage,
      @NonNull TextView tvTitle, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing the parent to inflate with attachToRoot false applies its layout params to the new
   * root without attaching it. Attachment, if requested, is the addView call below, which needs a
   * non-null parent.
   */
  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs only after both children were found, so a wrong root type surfaces here as
      // ClassCastException rather than through the missing-id message.
      LinearLayout topContainer = (LinearLayout) rootView;

      return new ImageTextItemBinding((LinearLayout) rootView, ivImage, tvTitle, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
