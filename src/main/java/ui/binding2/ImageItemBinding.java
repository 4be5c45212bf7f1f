/*
 * View binding for the image_item layout, whose root is itself a ShapeableImageView with no child
 * views to look up. inflate() builds the layout, and bind() wraps the root.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import res.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView root;

  private ImageItemBinding(@NonNull ShapeableImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return root;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off so parent only supplies layout params, then adds the
    // view by hand; passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImageItemBinding((ShapeableImageView) rootView);
  }
}
