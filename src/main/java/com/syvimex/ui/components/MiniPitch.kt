/*
 * Draws a small green football pitch for a formation, with player dots for the goalkeeper and each
 * outfield line, and can add a text label with the formation's counts. The Canvas draws the pitch
 * markings first, then places each line's dots at a fixed horizontal fraction of the width. The
 * label is emitted after the Box as a sibling, so its position depends on the caller's layout.
 */
package com.syvimex.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvimex.core.model.Formation
import com.syvimex.ui.theme.CmColors

// ── Mini campo visual ────────────────────────────────────────────────────
@Composable
fun MiniPitch(formation: Formation, modifier: Modifier = Modifier, showLabels: Boolean = true) {
    // These counts set how many dots each line gets, and they also form the label text.
    val def = formation.def; val mid = formation.mid; val fwd = formation.fwd
    Box(
        modifier = modifier.fillMaxWidth().height(200.dp)
            .clip(RoundedCornerShape(8.dp)).background(CmColors.GreenDark),
        contentAlignment = Alignment.Center,
    ) {
        // Líneas de campo con Canvas
        Canvas(modifier = Modifier.fillMaxSize().padding(8.dp)) {
            // These are pixel sizes of the canvas after its 8.dp padding. The 12f insets below are
            // raw pixels, not dp, so the margin does not scale with screen density.
            val w = size.width; val h = size.height
            val lineColor = Color.White.copy(alpha = 0.4f)
            // Borde exterior
            drawRect(lineColor, topLeft = Offset(12f, 12f), size = Size(w - 24f, h - 24f), style = Stroke(2f))
            // Línea central
            drawLine(lineColor, Offset(w / 2, 12f), Offset(w / 2, h - 12f), strokeWidth = 2f)
            // Círculo central
            drawCircle(lineColor, radius = h * 0.1f, center = Offset(w / 2, h / 2), style = Stroke(2f))
            // Áreas pequeñas
            val areaH = h * 0.08f
            // With w = 300 and h = 184, areaW = 66 and areaH ≈ 14.7, so each goal box is about 29
            // px tall and 54 px deep from the 12 px border.
            val areaW = w * 0.22f
            val midY = h / 2
            // Área portería izquierda
            drawLine(lineColor, Offset(12f, midY - areaH), Offset(areaW, midY - areaH), strokeWidth = 2f)
            // The third line closes the box along the goal line at x = 12.
            drawLine(lineColor, Offset(12f, midY + areaH), Offset(areaW, midY + areaH), strokeWidth = 2f)
            drawLine(lineColor, Offset(12f, midY - areaH), Offset(12f, midY + areaH), strokeWidth = 2f)
            // Área portería derecha
            drawLine(lineColor, Offset(w - 12f, midY - areaH), Offset(w - areaW, midY - areaH), strokeWidth = 2f)
            // The right box mirrors the left one by measuring from w instead of 0.
            drawLine(lineColor, Offset(w - 12f, midY + areaH), Offset(w - areaW, midY + areaH), strokeWidth = 2f)
            drawLine(lineColor, Offset(w - 12f, midY - areaH), Offset(w - 12f, midY + areaH), strokeWidth = 2f)

            // Puntos de jugadores
            val positions = mapOf(
                "GK"  to listOf(h / 2f),
                "DEF" to (0..def-1).map { if (def == 1) h / 2f else 0.15f * h + it * (0.7f * h / (def - 1)) },
                "MID" to (0..mid-1).map { if (mid == 1) h / 2f else 0.15f * h + it * (0.7f * h / (mid - 1)) },
                "FWD" to (0..fwd-1).map { if (fwd == 1) h / 2f else 0.15f * h + it * (0.7f * h / (fwd - 1)) },
            )
            // All lines sit at fixed fractions of the width. For w = 300 this gives x = 27, 84,
            // 150 and 216, so the forwards stop short of the far goal. A key missing here makes
            // the forEach skip that line.
            val xPos = mapOf("GK" to 0.09f * w, "DEF" to 0.28f * w, "MID" to 0.50f * w, "FWD" to 0.72f * w)
            val colors = mapOf("GK" to CmColors.Gold, "DEF" to Color(0xFF4FC3F7), "MID" to Color(0xFFCE93D8), "FWD" to Color(0xFFEF5350))

            // Each line spreads its players evenly from 15% to 85% of the height. With 4 defenders
            // and h = 100, the step is 70 / 3 ≈ 23.3, giving y = 15, 38.3, 61.7 and 85. A line of
            // one player sits centred, with no division by zero. A count of 0 or less gives an
            // empty range, so no dots are drawn.
            positions.forEach { (line, ys) ->
                val x = xPos[line] ?: return@forEach
                val col = colors[line] ?: Color.White
                ys.forEach { y ->
                    drawCircle(col, radius = 7f, center = Offset(x, y))
                    drawCircle(Color.White.copy(alpha = 0.3f), radius = 8f, center = Offset(x, y), style = Stroke(1.5f))
                }
            }
        }
    }
    // With showLabels true, a 4-4-2 formation shows "4-4-2". The goalkeeper is not part of the
    // label.
    if (showLabels) {
        Text("$def-$mid-$fwd", color = CmColors.TextSecondary, fontSize = 13.sp,
            fontWeight = FontWeight.Bold, modifier = Modifier.fillMaxWidth())
    }
}
