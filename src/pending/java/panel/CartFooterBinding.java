/*
 * Binds a footer layout made of three image buttons, each in its own frame, plus two linear
 * layouts, a title text, a last frame and a divider. inflate adds the footer layout to a supplied
 * parent and then binds against that parent, so the binding's root is the parent rather than a
 * view of its own. bind can also be called alone on an existing view. It looks up eleven children
 * in a fixed order and fails on the first missing one.
 */
package panel;

import panelres.LayoutIds;
import panelres.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CartFooterBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when reached through inflate, this is the parent, which may
   * hold other children besides the footer.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final LinearLayout secondLinear;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final FrameLayout lastFrame;

  @NonNull
  public final View divider;

  private CartFooterBinding(@NonNull final View root, @NonNull final ImageButton firstButton,
      @NonNull final FrameLayout firstFrame, @NonNull final ImageButton secondButton,
      @NonNull final FrameLayout secondFrame, @NonNull final LinearLayout firstLinear,
      @NonNull final ImageButton thirdButton, @NonNull final FrameLayout thirdFrame,
      @NonNull final LinearLayout secondLinear, @NonNull final MaterialTextView titleText,
      @NonNull final FrameLayout lastFrame, @NonNull final View divider) {
    this.root = root;
    this.firstButton = firstButton;
    this.firstFrame = firstFrame;
    this.secondButton = secondButton;
    this.secondFrame = secondFrame;
    this.firstLinear = firstLinear;
    this.thirdButton = thirdButton;
    this.thirdFrame = thirdFrame;
    this.secondLinear = secondLinear;
    this.titleText = titleText;
    this.lastFrame = lastFrame;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CartFooterBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The NonNull annotation alone enforces nothing at runtime, so this check throws
    // NullPointerException naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind can reach them by
    // searching inside parent.
    inflater.inflate(LayoutIds.cartFooter, parent);
    // inflate's return value is ignored; the binding wraps parent, so getRoot returns the parent
    // and the lookups cover everything inside it.
    return bind(parent);
  }

  @NonNull
  public static CartFooterBinding bind(@NonNull final View view) {
    // id is reassigned before each lookup so that, when a lookup returns null, the thrown message
    // names the missing view; for example, a missing divider is reported only after the ten
    // earlier views were found.
    int id;
    id = ViewIds.firstButtonId;
    final ImageButton firstButton = ViewBindings.findChildViewById(view, id);
    if (firstButton != null) {
      id = ViewIds.firstFrameId;
      final FrameLayout firstFrame = ViewBindings.findChildViewById(view, id);
      if (firstFrame != null) {
        id = ViewIds.secondButtonId;
        final ImageButton secondButton = ViewBindings.findChildViewById(view, id);
        if (secondButton != null) {
          id = ViewIds.secondFrameId;
          final FrameLayout secondFrame = ViewBindings.findChildViewById(view, id);
          if (secondFrame != null) {
            id = ViewIds.firstLinearId;
            final LinearLayout firstLinear = ViewBindings.findChildViewById(view, id);
            if (firstLinear != null) {
              id = ViewIds.thirdButtonId;
              final ImageButton thirdButton = ViewBindings.findChildViewById(view, id);
              if (thirdButton != null) {
                id = ViewIds.thirdFrameId;
                final FrameLayout thirdFrame = ViewBindings.findChildViewById(view, id);
                if (thirdFrame != null) {
                  id = ViewIds.secondLinearId;
                  final LinearLayout secondLinear = ViewBindings.findChildViewById(view, id);
                  if (secondLinear != null) {
                    id = ViewIds.titleTextId;
                    final MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                      id = ViewIds.lastFrameId;
                      final FrameLayout lastFrame = ViewBindings.findChildViewById(view, id);
                      if (lastFrame != null) {
                        id = ViewIds.dividerId;
                        final View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                          // No cast is applied to the root, so any View is accepted as long as all
                          // eleven children exist.
                          return new CartFooterBinding(view, firstButton, firstFrame, secondButton, secondFrame, firstLinear, thirdButton, thirdFrame, secondLinear, titleText, lastFrame, divider);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached on the first failed lookup; getResourceName converts that ID into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
