/*
 * Builds one dark Material 3 color scheme from the CmColors palette plus one Typography set, and
 * applies both to a composable tree through SyviMexTheme. Both are private top-level values,
 * created once and shared by every call. Callers wrap UI content in SyviMexTheme so that
 * MaterialTheme.colorScheme and MaterialTheme.typography resolve to these values. No light scheme
 * or system dark-mode check exists, so the look never follows the device setting.
 */
package com.syvimex.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Any role not named here keeps darkColorScheme's default; onPrimary and onSecondary use BgDark so
 * text on gold or dimmed gold stays dark and readable.
 */
private val CmDarkScheme: ColorScheme = darkColorScheme(
    primary = CmColors.Gold,
    onPrimary = CmColors.BgDark,
    primaryContainer = CmColors.GoldDim,
    secondary = CmColors.GoldDim,
    onSecondary = CmColors.BgDark,
    background = CmColors.BgDark,
    onBackground = CmColors.TextPrimary,
    surface = CmColors.BgPanel,
    onSurface = CmColors.TextPrimary,
    surfaceVariant = CmColors.DarkSurface,
    onSurfaceVariant = CmColors.TextSecondary,
    error = CmColors.Red,
    onError = CmColors.White,
    outline = CmColors.BorderSubtle,
    outlineVariant = CmColors.BorderSubtle,
)

// ─── Typography ─────────────────────────────────────────────────────────────

private val CmTypography = Typography(
    headlineLarge = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        letterSpacing = 0.sp,
    ),
    headlineMedium = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        letterSpacing = 0.sp,
    ),
    headlineSmall = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        letterSpacing = 0.5.sp,
    ),
    titleLarge = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        letterSpacing = 0.sp,
    ),
    titleMedium = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        letterSpacing = 0.2.sp,
    ),
    titleSmall = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        letterSpacing = 0.2.sp,
    ),
    bodyLarge = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        letterSpacing = 0.5.sp,
    ),
    bodyMedium = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.3.sp,
    ),
    bodySmall = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        letterSpacing = 0.3.sp,
    ),
    labelLarge = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        letterSpacing = 0.5.sp,
    ),
    labelMedium = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
        letterSpacing = 0.5.sp,
    ),
    labelSmall = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 10.sp,
        letterSpacing = 0.5.sp,
    ),
)

/**
 * Only composables inside content see this scheme and typography; those outside it fall back to
 * MaterialTheme's defaults.
 */
@Composable
fun SyviMexTheme(
    content: @Composable () -> Unit,
) {
    // Shapes are not passed, so Material's default shapes apply.
    MaterialTheme(
        colorScheme = CmDarkScheme,
        typography = CmTypography,
        content = content,
    )
}
