/*
 * Binds a ConstraintLayout root to an error placeholder, a progress bar and a WebView, and exposes
 * them as public fields. bind checks the three IDs in order, returns a binding only when all of
 * them exist, and otherwise throws an exception naming the first missing one.
 */
package app.ui.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.feature_delivery.presentation.views.ErrorPlaceholderComponent;

import app.ids2.LayoutIds;

public final class WebPageBinding implements ViewBinding
{
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final ErrorPlaceholderComponent placeholder;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final WebView webView;

	private WebPageBinding(
		@NonNull ConstraintLayout rootLayout,
		@NonNull ErrorPlaceholderComponent placeholder,
		@NonNull ProgressBar progressBar,
		@NonNull WebView webView)
	{
		this.rootLayout = rootLayout;
		this.placeholder = placeholder;
		this.progressBar = progressBar;
		this.webView = webView;
	}

	@NonNull
	public static WebPageBinding bind(@NonNull View viewRoot)
	{
		// Each lookup runs only after the previous one succeeds. For example, with the placeholder
		// present and the progress bar absent, viewId at the throw is progressBar and the WebView
		// is never looked up.
		int viewId = LayoutIds.errorPlaceholder;
		ErrorPlaceholderComponent viewA = ViewBindings.findChildViewById(viewRoot, viewId);
		if (viewA != null)
		{
			viewId = LayoutIds.progressBar;
			ProgressBar viewB = ViewBindings.findChildViewById(viewRoot, viewId);
			if (viewB != null)
			{
				viewId = LayoutIds.webView;
				WebView viewC = ViewBindings.findChildViewById(viewRoot, viewId);
				if (viewC != null)
				{
					// The root is cast last, after all three children are found.
					return new WebPageBinding((ConstraintLayout) viewRoot, viewA, viewB, viewC);
				}
			}
		}
		// Converts the failed ID to its resource name for the exception message.
		String missingId = viewRoot.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootLayout;
	}
}
