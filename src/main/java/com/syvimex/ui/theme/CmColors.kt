package com.syvimex.ui.theme

import androidx.compose.ui.graphics.Color

// ─── CM Color Palette ──────────────────────────────────────────────────────

object CmColors {
    // Backgrounds
    val BgDark = Color(0xFF0A0E1E)          // Main background
    val BgPanel = Color(0xFF0F1535)        // Panel background
    val BgPanelHover = Color(0xFF161E50)   // Panel hover
    val BgContent = Color(0xFF0C1228)      // Main content area

    // CM Yellow / Gold — signature color
    val Gold = Color(0xFFF5C518)           // CM signature yellow
    val GoldDim = Color(0xFFB8940E)        // Dimmed gold
    val GoldBright = Color(0xFFFFE066)     // Bright highlight

    // Green
    val Green = Color(0xFF1B5E20)
    val GreenLight = Color(0xFF2E7D32)
    val GreenDark = Color(0xFF0A3D0A)

    // Red
    val Red = Color(0xFFB71C1C)
    val RedDark = Color(0xFF7F0000)

    // Text
    val TextPrimary = Color(0xFFE8E8F0)    // Primary text
    val TextSecondary = Color(0xFF9EA0B0)  // Muted text
    val TextDim = Color(0xFF5C5E6E)        // Very dim text

    // Borders
    val BorderSubtle = Color(0xFF252A50)   // Subtle border
    /**
     * This repeats Gold's value as its own literal, so changing Gold does not recolour active
     * borders. CommentaryText holds the same value and works the same way.
     */
    val BorderActive = Color(0xFFF5C518)   // Active/hover border (same as Gold)

    // Match commentary
    val CommentaryBg = Color(0xFF0A0A0A)   // Commentary panel
    val CommentaryText = Color(0xFFF5C518) // Gold text for commentary

    val White = Color.White
    /**
     * This feeds the Material surfaceVariant slot, so changing it alters every component that
     * reads that slot, not only direct uses.
     */
    val DarkSurface = Color(0xFF121426)
    val SuccessGreen = Color(0xFF4CAF50)
    val WarningYellow = Color(0xFFFFC107)
}
