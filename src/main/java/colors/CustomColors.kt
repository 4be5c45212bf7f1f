package colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The theme's colour roles, one palette for light and one for dark mode (CustomColorPalettes).
 * Several roles are read under more than one name by the screens (primary / primaryColor,
 * ripple / rippleColor, ...): those are the same colour.
 */
@Immutable
data class CustomColors(
    val primaryColor: Color,
    val onPrimaryColor: Color,
    val secondaryColor: Color,
    val tertiaryColor: Color,
    val surfaceColor: Color,
    val onSurfaceColor: Color,
    val errorColor: Color,
    val onErrorColor: Color,
    val outlineColor: Color,
    val backgroundDefault: Color,
    val backgroundPrimary: Color,
    val backgroundSecondary: Color,
    val backgroundSelected: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textDisabled: Color,
    val textLink: Color,
    val linkPressed: Color,
    val rippleColor: Color,
    val pressedBackground: Color,
    val buttonBackground: Color,
    val buttonContent: Color,
    val buttonDisabled: Color,
    val badgeBackground: Color,
    val badgeText: Color,
    val tooltipText: Color,
    val copyButtonBackground: Color,
    val copyButtonContent: Color,
    val dropdownBackground: Color,
    val dropdownBackgroundPressed: Color,
    val iconTint: Color,
    val secondaryIconTint: Color,
    val mutedContent: Color,
) {
    val primary: Color get() = primaryColor
    val surface: Color get() = surfaceColor
    val background: Color get() = backgroundDefault
    val border: Color get() = outlineColor
    val ripple: Color get() = rippleColor
    val disabled: Color get() = textDisabled
    val disabledText: Color get() = textDisabled
    val enabledText: Color get() = textPrimary
    val defaultContent: Color get() = textPrimary
    val contentDefault: Color get() = textPrimary
    val contentSelected: Color get() = primaryColor
    val contentDisabled: Color get() = textDisabled
    val secondaryContent: Color get() = textSecondary
    val secondaryDisabled: Color get() = buttonDisabled
}

object CustomColorPalettes {

    private val light = CustomColors(
        primaryColor = Color(0xFFE4002B),
        onPrimaryColor = Color(0xFFFFFFFF),
        secondaryColor = Color(0xFF1A1A1A),
        tertiaryColor = Color(0xFF6E6E73),
        surfaceColor = Color(0xFFFFFFFF),
        onSurfaceColor = Color(0xFF1A1A1A),
        errorColor = Color(0xFFD32F2F),
        onErrorColor = Color(0xFFFFFFFF),
        outlineColor = Color(0xFFE0E0E5),
        backgroundDefault = Color(0xFFFFFFFF),
        backgroundPrimary = Color(0xFFF5F5F7),
        backgroundSecondary = Color(0xFFEDEDF0),
        backgroundSelected = Color(0xFFFFEBEE),
        textPrimary = Color(0xFF1A1A1A),
        textSecondary = Color(0xFF6E6E73),
        textDisabled = Color(0xFFB0B0B5),
        textLink = Color(0xFF1565C0),
        linkPressed = Color(0xFF0D47A1),
        rippleColor = Color(0x1F000000),
        pressedBackground = Color(0xFFEDEDF0),
        buttonBackground = Color(0xFFE4002B),
        buttonContent = Color(0xFFFFFFFF),
        buttonDisabled = Color(0xFFE0E0E5),
        badgeBackground = Color(0xFFE4002B),
        badgeText = Color(0xFFFFFFFF),
        tooltipText = Color(0xFFFFFFFF),
        copyButtonBackground = Color(0xFFF5F5F7),
        copyButtonContent = Color(0xFF1A1A1A),
        dropdownBackground = Color(0xFFFFFFFF),
        dropdownBackgroundPressed = Color(0xFFF5F5F7),
        iconTint = Color(0xFF1A1A1A),
        secondaryIconTint = Color(0xFF6E6E73),
        mutedContent = Color(0xFF8E8E93),
    )

    private val dark = light.copy(
        secondaryColor = Color(0xFFF2F2F2),
        tertiaryColor = Color(0xFFA1A1A6),
        surfaceColor = Color(0xFF121212),
        onSurfaceColor = Color(0xFFF2F2F2),
        outlineColor = Color(0xFF3A3A3C),
        backgroundDefault = Color(0xFF121212),
        backgroundPrimary = Color(0xFF1C1C1E),
        backgroundSecondary = Color(0xFF2C2C2E),
        backgroundSelected = Color(0xFF3A1A1F),
        textPrimary = Color(0xFFF2F2F2),
        textSecondary = Color(0xFFA1A1A6),
        textDisabled = Color(0xFF5A5A5E),
        textLink = Color(0xFF64B5F6),
        linkPressed = Color(0xFF90CAF9),
        rippleColor = Color(0x33FFFFFF),
        pressedBackground = Color(0xFF2C2C2E),
        buttonDisabled = Color(0xFF3A3A3C),
        copyButtonBackground = Color(0xFF2C2C2E),
        copyButtonContent = Color(0xFFF2F2F2),
        dropdownBackground = Color(0xFF1C1C1E),
        dropdownBackgroundPressed = Color(0xFF2C2C2E),
        iconTint = Color(0xFFF2F2F2),
        secondaryIconTint = Color(0xFFA1A1A6),
        mutedContent = Color(0xFF8E8E93),
    )

    fun getLightColors(): CustomColors = light

    fun getDarkColors(): CustomColors = dark
}
