/*
 * Binds a LinearLayout form root to its submit button, its text input field and the field's
 * layout, and exposes them as public fields. bind checks the three IDs in order, then either
 * returns a complete binding or throws an exception naming the first ID it could not find.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ids2.LayoutIds;

public final class LoginFormBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final MaterialButton submitButton;

	@NonNull
	public final TextInputEditText inputField;

	@NonNull
	public final TextInputLayout inputLayout;

	private LoginFormBinding(
		@NonNull LinearLayout rootLayout,
		@NonNull MaterialButton submitButton,
		@NonNull TextInputEditText inputField,
		@NonNull TextInputLayout inputLayout)
	{
		this.rootLayout = rootLayout;
		this.submitButton = submitButton;
		this.inputField = inputField;
		this.inputLayout = inputLayout;
	}

	@NonNull
	public static LoginFormBinding bind(@NonNull View viewRoot)
	{
		// Each lookup runs only if the previous one succeeded, so viewId at the throw is the first
		// missing ID. For example, with the button present and inputField absent, the message
		// names inputField and inputLayout is never looked up.
		int viewId = LayoutIds.submitButton;
		MaterialButton viewA = ViewBindings.findChildViewById(viewRoot, viewId);
		if (viewA != null)
		{
			viewId = LayoutIds.inputField;
			TextInputEditText viewB = ViewBindings.findChildViewById(viewRoot, viewId);
			if (viewB != null)
			{
				viewId = LayoutIds.inputLayout;
				TextInputLayout viewC = ViewBindings.findChildViewById(viewRoot, viewId);
				if (viewC != null)
				{
					// The root is cast last, so its type is checked only after all three children
					// are found.
					return new LoginFormBinding((LinearLayout) viewRoot, viewA, viewB, viewC);
				}
			}
		}
		// Converts the failed ID to its resource name for the exception message.
		String missingId = viewRoot.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return rootLayout;
	}
}
