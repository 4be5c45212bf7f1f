package com.calleria

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.ComposeDefaults
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds
import app.base.viewmodel.StringIds
import com.google.android.material.button.MaterialButton

/**
 * Each click helper drops the clicked view and hands the callback the dialog, so callers can
 * dismiss it.
 */
private fun invokeNoClick(onClickNo: (Dialog) -> Unit, dialog: Dialog,  v: View) = onClickNo(dialog)

fun Context.createOkDialog(
    title: String,
    onClickOk: (Dialog) -> Unit
): Dialog {
    // The ok dialog is not cancelable, so onClickOk is responsible for dismissing it.
    val dialog = createBaseDialog(this, LayoutRes.okDialog)
    dialog.findViewById<TextView>(ResourceIds.title).text = title
    val button = dialog.findViewById<Button>(ResourceIds.buttonPositive)
    button.setOnClickListener { v -> invokeOkClick(onClickOk, dialog, v)}
    dialog.setCancelable(false)
    return dialog
}

fun Fragment.createOkDialogForFragment(
    title: String,
    onClickOk: (Dialog) -> Unit
): Dialog {
    // requireActivity throws IllegalStateException when the fragment is not attached, so these
    // builders must only be called while attached.
    val context = requireActivity()
    val dialog = createBaseDialog(context, LayoutRes.okDialog)
    dialog.findViewById<TextView>(ResourceIds.title).text = title
    val button = dialog.findViewById<Button>(ResourceIds.buttonPositive)
    button.setOnClickListener { v -> invokeOkClickFromFragment(onClickOk, dialog, v)}
    dialog.setCancelable(false)
    return dialog
}

private fun invokeOkClickFromFragment(onClickOk: (Dialog) -> Unit, dialog: Dialog, v: View) {
    onClickOk(dialog)
}

private fun invokeOkClick(onClickOk: (Dialog) -> Unit, dialog: Dialog,  v: View) = onClickOk(dialog)

fun Fragment.createTwoButtonDialog(
    title: String,
    leftButton: String,
    rightButton: String,
    onClickLeft: (Dialog) -> Unit,
    onClickRight: (Dialog) -> Unit
): Dialog {
    val context = requireActivity()
    val dialog = createBaseDialog(context, LayoutRes.twoButtonDialog)
    dialog.findViewById<TextView>(ResourceIds.title).text = title
    // The names noButton and yesButton only reflect how createYesNoDialog uses this; here they are
    // simply the left and right buttons.
    val noButton = dialog.findViewById<Button>(ResourceIds.buttonLeft)
    val yesButton = dialog.findViewById<Button>(ResourceIds.buttonRight)
    noButton.text = leftButton
    noButton.setOnClickListener { v -> invokeLeftClick(onClickLeft, dialog, v) }
    yesButton.text = rightButton
    yesButton.setOnClickListener { v -> invokeRightClick(onClickRight, dialog, v)}
    dialog.setCancelable(false)
    return dialog
}

private fun invokeLeftClick(onClickLeft: (Dialog) -> Unit, dialog: Dialog, v: View) = onClickLeft(dialog)

private fun invokeRightClick(onClickRight: (Dialog) -> Unit, dialog: Dialog, v: View) = onClickRight(dialog)

private fun createBaseDialog(context: Context, layoutId: Int): Dialog {
    // Every dialog shares this theme; the window background and WRAP_CONTENT layout are applied
    // after setContentView so the window already exists and sizes itself to the inflated content.
    val dialog = Dialog(context, ComposeDefaults.dialogTheme)
    // Inflating with a null parent drops the root's layout params, which is why the window size is
    // set explicitly on the next lines.
    dialog.setContentView(dialog.layoutInflater.inflate(layoutId, null))
    dialog.window?.setBackgroundDrawableResource(ColorAndDrawableIds.dialogBackground)
    dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return dialog
}

/**
 * Unlike createBaseDialog, this variant is cancelable, so back press or outside touch dismisses it
 * without any callback.
 */
private fun createPlainDialog(context: Context): Dialog {
    val dialog = Dialog(context, ComposeDefaults.dialogTheme)
    dialog.setContentView(dialog.layoutInflater.inflate(LayoutRes.plainDialog, null))
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(ColorAndDrawableIds.dialogBackground)
    dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return dialog
}

fun Fragment.createPlainDialogForFragment(): Dialog {
    val context = requireActivity()
    return createPlainDialog(context)
}

/**
 * The left slot receives "no" and the right slot "yes": onClickNo is wired to buttonLeft and
 * onClickYes to buttonRight.
 */
fun Fragment.createYesNoDialog(
    title: String,
    onClickYes: (Dialog) -> Unit,
    onClickNo: (Dialog) -> Unit
) : Dialog {
    val no = requireActivity().getString(StringIds.no)
    val yes = requireActivity().getString(StringIds.yes)
    return createTwoButtonDialog(
        title,
        no,
        yes,
        onClickNo,
        onClickYes
    )
}


/**
 * Creates an icon dialog with the given parameters.
 *
 * @receiver The context in which the dialog will be created.
 * @param iconId The resource ID of the icon to be displayed in the dialog.
 * @param title The title of the dialog.
 * @param message The message to be displayed in the dialog.
 * @param yesSecondary Whether to use the alternative dialog layout.
 * @param function1 The function to be invoked when the "yes" button is clicked.
 * @param function2 The function to be invoked when the "no" button is clicked.
 * @param yesText The text to be displayed on the "yes" button. If null, the default text will be used.
 * @param noText The text to be displayed on the "no" button. If null, the default text will be used.
 * @param useTint Whether to apply the tinted background and text colours to the dialog.
 * @return The created dialog.
 */
fun Context.createIconDialog(
    iconId: Int,
    title: String,
    message: String?,
    yesSecondary: Boolean = true,
    function1: (Dialog) -> Unit,
    function2: (Dialog) -> Unit,
    yesText: String? = null,
    noText: String? = null,
    useTint: Boolean = false
): Dialog {
    // yesSecondary = true (the default) selects dialogWithIconAlt, not dialogWithIcon, so callers
    // passing false get the plain layout.
    val dialogLayout = if (yesSecondary) LayoutRes.dialogWithIconAlt else LayoutRes.dialogWithIcon
    val dialog = createBaseDialog(this, dialogLayout)
    val iconImageView = dialog.findViewById<ImageView>(ResourceIds.icon)
    iconImageView.visibility = View.VISIBLE
    iconImageView.setImageResource(iconId)
    val dialogTitle = dialog.findViewById<TextView>(ResourceIds.title)
    dialogTitle.text = title
    val dialogMessage = dialog.findViewById<TextView>(ResourceIds.message)
    dialogMessage.text = message
    // A null message hides the view, but an empty string still shows an empty message line;
    // createActivityDialog hides on empty too.
    dialogMessage.visibility = if (message != null) View.VISIBLE else View.GONE
    val yesButton = dialog.findViewById<Button>(ResourceIds.buttonPositive)
    yesButton.setOnClickListener { v -> invokeYesClickFromFragment(function1, dialog, v) }
    // The negative control is looked up as a TextView, so this function works whether the layout
    // declares it as a Button or a plain text view.
    val noButton = dialog.findViewById<TextView>(ResourceIds.buttonNegative)
    noButton.setOnClickListener { v -> invokeNoClickFromFragment(function2, dialog, v) }
    if (yesText != null) {
        yesButton.text = yesText
    }
    if (noText != null) {
        noButton.text = noText
    }
    dialog.setCancelable(false)
    // Tinting runs after the texts are set so it only changes colours, never content; only the
    // negative button and container are tinted, the positive button keeps its theme look.
    if (useTint) {
        val primaryTextColor = getColor(ColorAndDrawableIds.primaryTextColor)
        val secondaryTextColor = getColor(ColorAndDrawableIds.secondaryTextColor)
        val viewGroup = dialog.findViewById<ViewGroup>(ResourceIds.container)
        // set background tint for the view group
        viewGroup.setBackgroundTint(ColorAndDrawableIds.groupBackgroundTint)
        // set text colors
        dialogTitle.setTextColor(primaryTextColor)
        dialogMessage.setTextColor(secondaryTextColor)
        // set background tint for the button
        noButton.setBackgroundTint(ColorAndDrawableIds.buttonTint)
        // set text color for the button
        noButton.setTextColor(primaryTextColor)
    }

    return dialog
}

fun Fragment.createIconDialogForFragment(
    iconId: Int,
    yesSecondary: Boolean = true,
    title: String,
    message: String?,
    function1: (Dialog) -> Unit,
    function2: (Dialog) -> Unit,
    yesText: String? = null,
    noText: String? = null,
    useTint: Boolean = false
): Dialog {
    val context: Context = requireActivity()
    return context.createIconDialog(
        iconId,
        title,
        message,
        yesSecondary,
        function1,
        function2,
        yesText,
        noText,
        useTint
    )
}

private fun invokeYesClickFromFragment(onClickYes: (Dialog) -> Unit, dialog: Dialog,  v: View) = onClickYes(dialog)
private fun invokeNoClickFromFragment(onClickNo: (Dialog) -> Unit, dialog: Dialog, v: View) = onClickNo(dialog)

/**
 * Creates a dialog for an activity with the given parameters.
 *
 * @receiver The activity where the dialog will be created.
 * @param title The title of the dialog.
 * @param yesSecondary Whether to use the alternative dialog layout.
 * @param message The message to be displayed in the dialog.
 * @param iconId The resource ID of the icon to be displayed in the dialog.
 * @param yesClick The function to be invoked when the "Yes" button is clicked.
 * @param noClick The function to be invoked when the "No" button is clicked.
 * @param yesButtonText The text to be displayed on the "Yes" button. If null, the default text will be used.
 * @param noButtonText The text to be displayed on the "No" button. If null, the default text will be used.
 * @param showNoButton Indicates whether the "No" button should be shown.
 * @param useTint Whether to apply the tinted background and text colours to the dialog.
 * @return The created dialog.
 */
fun Activity.createActivityDialog(
    title: String,
    yesSecondary: Boolean = true,
    message: String? = null,
    iconId: Int? = null,
    yesClick: (Dialog) -> Unit,
    noClick: (Dialog) -> Unit,
    yesButtonText: String? = null,
    noButtonText: String? = null,
    showNoButton: Boolean = true,
    useTint: Boolean = false
): Dialog {
    val dialogLayout = if (yesSecondary) LayoutRes.dialogWithIconAlt else LayoutRes.dialogWithIcon
    val dialog = createBaseDialog(this, dialogLayout)
    val dialogTitle = dialog.findViewById<TextView>(ResourceIds.title)
    dialogTitle.text = title
    val dialogMessage = dialog.findViewById<TextView>(ResourceIds.message)
    // Unlike createIconDialog, both null and empty messages hide the view, and the text is left
    // untouched when hidden.
    if (message.isNullOrEmpty()) {
        dialogMessage.visibility = View.GONE
    } else {
        dialogMessage.text = message
    }

    // With no iconId the icon view keeps whatever visibility the layout declares, whereas
    // createIconDialog always forces it visible.
    if (iconId != null) {
        val iconImageView: ImageView = dialog.findViewById(ResourceIds.icon)
        iconImageView.setImageDrawable(ContextCompat.getDrawable(dialog.context, iconId))
        iconImageView.visibility = View.VISIBLE
    }

    // These lookups cast to MaterialButton, so both layouts must declare the positive and negative
    // controls as MaterialButton or the cast fails at runtime.
    val yesButton = dialog.findViewById<MaterialButton>(ResourceIds.buttonPositive)
    val noButton = dialog.findViewById<MaterialButton>(ResourceIds.buttonNegative)

    yesButton.setOnClickListener { v -> invokeYesClick(yesClick, dialog, v)}
    noButton.setOnClickListener { v -> invokeNoClick(noClick, dialog, v) }

    if (yesButtonText != null) {
        yesButton.text = yesButtonText
    }

    if (noButtonText != null) {
        noButton.text = noButtonText
    }

    // Set noButton visibility
    noButton.visibility = if (showNoButton) View.VISIBLE else View.GONE

    // The dialog cannot be dismissed by back press or outside touch, so the only way out is a
    // button callback, which must dismiss the dialog itself.
    dialog.setCancelable(false)
    if (useTint) {
        val primaryTextColor = getColor(ColorAndDrawableIds.primaryTextColor)
        val secondaryTextColor = getColor(ColorAndDrawableIds.secondaryTextColor)
        val viewGroup = dialog.findViewById<ViewGroup>(ResourceIds.container)
        // set background tint for the view group
        viewGroup.setBackgroundTint(ColorAndDrawableIds.groupBackgroundTint)
        // set text colors
        dialogTitle.setTextColor(primaryTextColor)
        dialogMessage.setTextColor(secondaryTextColor)
        // set background tint for the button
        noButton.setBackgroundTint(ColorAndDrawableIds.buttonTint)
        // set text color for the button
        noButton.setTextColor(primaryTextColor)
    }

    return dialog
}

fun Fragment.createActivityDialogForFragment(
    title: String,
    message: String? = null,
    iconId: Int? = null,
    yesClick: (Dialog) -> Unit,
    noClick: (Dialog) -> Unit,
    yesButtonText: String? = null,
    noButtonText: String? = null,
    showNoButton: Boolean = true,
    useTint: Boolean = false
): Dialog {
    // createActivityDialogForFragment has no yesSecondary parameter and always passes true, so
    // fragments always get dialogWithIconAlt.
    val activity: Activity = requireActivity()
    return activity.createActivityDialog(
        title,
        true,
        message,
        iconId,
        yesClick,
        noClick,
        yesButtonText,
        noButtonText,
        showNoButton,
        useTint
    )
}

private fun invokeYesClick(yesClick: (Dialog) -> Unit, dialog: Dialog, view: View) = yesClick(dialog)
