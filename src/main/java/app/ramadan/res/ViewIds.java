/*
 * Constant view ids: the first three are fixed integer literals, the last three are read from the
 * imported R class, and the private constructor blocks instantiation.
 */
package app.ramadan.res;

import androidx.annotation.IdRes;
import com.calleria.albevo.R;

public final class ViewIds {
  private ViewIds() {
  }

  public static final @IdRes int primaryViewId = 2131364241;

  public static final @IdRes int secondaryViewId = 2131364242;

  public static final @IdRes int titleViewId = 2131365296;

  public static final @IdRes int progressBar = R.id.progressBar;

  public static final @IdRes int frameLayout = R.id.frameLayout;

  public static final @IdRes int webView = R.id.webView;
}
