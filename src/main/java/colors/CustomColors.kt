/*
 * Holds the theme's colour roles as colour resource ids, not resolved colours. CustomColorPalettes
 * builds two fixed instances, one from the plain resources and one from the matching _dark
 * resources, and its getters return them; choosing between light and dark is left to the caller.
 * Every alias property and every accessor function reads a constructor field at call time, so a
 * copy() that changes a field also changes each name mapped to it. Because the class is a data
 * class, equals, hashCode and copy cover only the 33 constructor fields and no alias. @Immutable
 * lets Compose treat an instance as unchanging, so it can skip recomposing a composable that
 * receives an equal instance.
 */
package colors

import androidx.annotation.ColorRes
import androidx.compose.runtime.Immutable
import com.calleria.albevo.R

/**
 * The theme's colour roles, one palette for light and one for dark mode (CustomColorPalettes), as
 * colour resource ids: the screens resolve them with colorResource(...). Each role is read both as a
 * property and as a call (getColors().primaryColor or getColors().primaryColor()), and several
 * roles under more than one name (primary / primaryColor, ripple / rippleColor, ...): those are the
 * same colour.
 */
@Immutable
data class CustomColors(
    @ColorRes val primaryColor: Int,
    @ColorRes val onPrimaryColor: Int,
    @ColorRes val secondaryColor: Int,
    @ColorRes val tertiaryColor: Int,
    @ColorRes val surfaceColor: Int,
    @ColorRes val onSurfaceColor: Int,
    @ColorRes val errorColor: Int,
    @ColorRes val onErrorColor: Int,
    @ColorRes val outlineColor: Int,
    @ColorRes val backgroundDefault: Int,
    @ColorRes val backgroundPrimary: Int,
    @ColorRes val backgroundSecondary: Int,
    @ColorRes val backgroundSelected: Int,
    @ColorRes val textPrimary: Int,
    @ColorRes val textSecondary: Int,
    @ColorRes val textDisabled: Int,
    @ColorRes val textLink: Int,
    @ColorRes val linkPressed: Int,
    @ColorRes val rippleColor: Int,
    @ColorRes val pressedBackground: Int,
    @ColorRes val buttonBackground: Int,
    @ColorRes val buttonContent: Int,
    @ColorRes val buttonDisabled: Int,
    @ColorRes val badgeBackground: Int,
    @ColorRes val badgeText: Int,
    @ColorRes val tooltipText: Int,
    @ColorRes val copyButtonBackground: Int,
    @ColorRes val copyButtonContent: Int,
    @ColorRes val dropdownBackground: Int,
    @ColorRes val dropdownBackgroundPressed: Int,
    @ColorRes val iconTint: Int,
    @ColorRes val secondaryIconTint: Int,
    @ColorRes val mutedContent: Int,
) {
    /**
     * The aliases have getters and no backing field. For example, copy(primaryColor = x) makes
     * primary, contentSelected, primary() and contentSelected() all return x.
     */
    @get:ColorRes val primary: Int get() = primaryColor
    @get:ColorRes val surface: Int get() = surfaceColor
    @get:ColorRes val background: Int get() = backgroundDefault
    @get:ColorRes val border: Int get() = outlineColor
    @get:ColorRes val ripple: Int get() = rippleColor
    /**
     * disabled, disabledText and contentDisabled all resolve to textDisabled, so changing that one
     * field moves all three.
     */
    @get:ColorRes val disabled: Int get() = textDisabled
    @get:ColorRes val disabledText: Int get() = textDisabled
    @get:ColorRes val enabledText: Int get() = textPrimary
    @get:ColorRes val defaultContent: Int get() = textPrimary
    @get:ColorRes val contentDefault: Int get() = textPrimary
    /**
     * Selected content takes the primary colour, not a separate selection role; backgroundSelected
     * is a different field and is not used here.
     */
    @get:ColorRes val contentSelected: Int get() = primaryColor
    @get:ColorRes val contentDisabled: Int get() = textDisabled
    @get:ColorRes val secondaryContent: Int get() = textSecondary
    /**
     * Unlike the other disabled aliases, this one reads buttonDisabled, not textDisabled.
     */
    @get:ColorRes val secondaryDisabled: Int get() = buttonDisabled

    /**
     * Each function has the same name as a property. Kotlin allows this because the property
     * compiles to a getter named getPrimaryColor(), which does not clash with primaryColor().
     * Callers can therefore use either form and get the same id.
     */
    @ColorRes fun primaryColor(): Int = primaryColor
    @ColorRes fun onPrimaryColor(): Int = onPrimaryColor
    @ColorRes fun secondaryColor(): Int = secondaryColor
    @ColorRes fun tertiaryColor(): Int = tertiaryColor
    @ColorRes fun surfaceColor(): Int = surfaceColor
    @ColorRes fun onSurfaceColor(): Int = onSurfaceColor
    @ColorRes fun errorColor(): Int = errorColor
    @ColorRes fun onErrorColor(): Int = onErrorColor
    @ColorRes fun outlineColor(): Int = outlineColor
    @ColorRes fun backgroundDefault(): Int = backgroundDefault
    @ColorRes fun backgroundPrimary(): Int = backgroundPrimary
    @ColorRes fun backgroundSecondary(): Int = backgroundSecondary
    @ColorRes fun backgroundSelected(): Int = backgroundSelected
    @ColorRes fun textPrimary(): Int = textPrimary
    @ColorRes fun textSecondary(): Int = textSecondary
    @ColorRes fun textDisabled(): Int = textDisabled
    @ColorRes fun textLink(): Int = textLink
    @ColorRes fun linkPressed(): Int = linkPressed
    @ColorRes fun rippleColor(): Int = rippleColor
    @ColorRes fun pressedBackground(): Int = pressedBackground
    @ColorRes fun buttonBackground(): Int = buttonBackground
    @ColorRes fun buttonContent(): Int = buttonContent
    @ColorRes fun buttonDisabled(): Int = buttonDisabled
    @ColorRes fun badgeBackground(): Int = badgeBackground
    @ColorRes fun badgeText(): Int = badgeText
    @ColorRes fun tooltipText(): Int = tooltipText
    @ColorRes fun copyButtonBackground(): Int = copyButtonBackground
    @ColorRes fun copyButtonContent(): Int = copyButtonContent
    @ColorRes fun dropdownBackground(): Int = dropdownBackground
    @ColorRes fun dropdownBackgroundPressed(): Int = dropdownBackgroundPressed
    @ColorRes fun iconTint(): Int = iconTint
    @ColorRes fun secondaryIconTint(): Int = secondaryIconTint
    @ColorRes fun mutedContent(): Int = mutedContent
    /**
     * From here on, the functions repeat the alias mapping of the properties above; a change to
     * one alias mapping has to be made in both places to keep the two forms equal.
     */
    @ColorRes fun primary(): Int = primaryColor
    @ColorRes fun surface(): Int = surfaceColor
    @ColorRes fun background(): Int = backgroundDefault
    @ColorRes fun border(): Int = outlineColor
    @ColorRes fun ripple(): Int = rippleColor
    /**
     * Like the property form, this function returns textDisabled.
     */
    @ColorRes fun disabled(): Int = textDisabled
    @ColorRes fun disabledText(): Int = textDisabled
    @ColorRes fun enabledText(): Int = textPrimary
    @ColorRes fun defaultContent(): Int = textPrimary
    @ColorRes fun contentDefault(): Int = textPrimary
    @ColorRes fun contentSelected(): Int = primaryColor
    @ColorRes fun contentDisabled(): Int = textDisabled
    @ColorRes fun secondaryContent(): Int = textSecondary
    @ColorRes fun secondaryDisabled(): Int = buttonDisabled
}

/**
 * Holds the two palettes as private vals inside one object, so they are created once and shared by
 * every caller.
 */
object CustomColorPalettes {

    /**
     * Each role is given its plain R.color id. No constructor parameter has a default, so a role
     * added to CustomColors must be named here and in the dark palette, or the code will not
     * compile.
     */
    private val light = CustomColors(
        primaryColor = R.color.palette_primary_color,
        onPrimaryColor = R.color.palette_on_primary_color,
        secondaryColor = R.color.palette_secondary_color,
        tertiaryColor = R.color.palette_tertiary_color,
        surfaceColor = R.color.palette_surface_color,
        onSurfaceColor = R.color.palette_on_surface_color,
        errorColor = R.color.palette_error_color,
        onErrorColor = R.color.palette_on_error_color,
        outlineColor = R.color.palette_outline_color,
        backgroundDefault = R.color.palette_background_default,
        backgroundPrimary = R.color.palette_background_primary,
        backgroundSecondary = R.color.palette_background_secondary,
        backgroundSelected = R.color.palette_background_selected,
        textPrimary = R.color.palette_text_primary,
        textSecondary = R.color.palette_text_secondary,
        textDisabled = R.color.palette_text_disabled,
        textLink = R.color.palette_text_link,
        linkPressed = R.color.palette_link_pressed,
        rippleColor = R.color.palette_ripple_color,
        pressedBackground = R.color.palette_pressed_background,
        buttonBackground = R.color.palette_button_background,
        buttonContent = R.color.palette_button_content,
        buttonDisabled = R.color.palette_button_disabled,
        badgeBackground = R.color.palette_badge_background,
        badgeText = R.color.palette_badge_text,
        tooltipText = R.color.palette_tooltip_text,
        copyButtonBackground = R.color.palette_copy_button_background,
        copyButtonContent = R.color.palette_copy_button_content,
        dropdownBackground = R.color.palette_dropdown_background,
        dropdownBackgroundPressed = R.color.palette_dropdown_background_pressed,
        iconTint = R.color.palette_icon_tint,
        secondaryIconTint = R.color.palette_secondary_icon_tint,
        mutedContent = R.color.palette_muted_content,
    )

    /**
     * The same roles in the same order, each pointing at the id of the same name with a _dark
     * suffix.
     */
    private val dark = CustomColors(
        primaryColor = R.color.palette_primary_color_dark,
        onPrimaryColor = R.color.palette_on_primary_color_dark,
        secondaryColor = R.color.palette_secondary_color_dark,
        tertiaryColor = R.color.palette_tertiary_color_dark,
        surfaceColor = R.color.palette_surface_color_dark,
        onSurfaceColor = R.color.palette_on_surface_color_dark,
        errorColor = R.color.palette_error_color_dark,
        onErrorColor = R.color.palette_on_error_color_dark,
        outlineColor = R.color.palette_outline_color_dark,
        backgroundDefault = R.color.palette_background_default_dark,
        backgroundPrimary = R.color.palette_background_primary_dark,
        backgroundSecondary = R.color.palette_background_secondary_dark,
        backgroundSelected = R.color.palette_background_selected_dark,
        textPrimary = R.color.palette_text_primary_dark,
        textSecondary = R.color.palette_text_secondary_dark,
        textDisabled = R.color.palette_text_disabled_dark,
        textLink = R.color.palette_text_link_dark,
        linkPressed = R.color.palette_link_pressed_dark,
        rippleColor = R.color.palette_ripple_color_dark,
        pressedBackground = R.color.palette_pressed_background_dark,
        buttonBackground = R.color.palette_button_background_dark,
        buttonContent = R.color.palette_button_content_dark,
        buttonDisabled = R.color.palette_button_disabled_dark,
        badgeBackground = R.color.palette_badge_background_dark,
        badgeText = R.color.palette_badge_text_dark,
        tooltipText = R.color.palette_tooltip_text_dark,
        copyButtonBackground = R.color.palette_copy_button_background_dark,
        copyButtonContent = R.color.palette_copy_button_content_dark,
        dropdownBackground = R.color.palette_dropdown_background_dark,
        dropdownBackgroundPressed = R.color.palette_dropdown_background_pressed_dark,
        iconTint = R.color.palette_icon_tint_dark,
        secondaryIconTint = R.color.palette_secondary_icon_tint_dark,
        mutedContent = R.color.palette_muted_content_dark,
    )

    /**
     * Each call returns the same stored instance. Its vals cannot be reassigned, and copy() gives
     * a changed one without altering the palette.
     */
    fun getLightColors(): CustomColors = light

    /**
     * Like getLightColors, this returns the one shared dark instance on every call.
     */
    fun getDarkColors(): CustomColors = dark
}
