/*
 * Shared Compose building blocks for the game's screens: a bordered panel, a section title with a
 * rule under it, two button styles, and small badges for position, ability and match form. Every
 * colour comes from CmColors except the three fixed position hues. None of these widgets holds
 * state; they only draw and pass clicks on to the caller. Where a widget takes a Modifier, the
 * caller's modifier is applied first, before the widget's own clip, background and padding. So any
 * size or outer padding the caller sets lies outside the rounded shape.
 */
package com.syvimex.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syvimex.core.model.Position
import com.syvimex.ui.theme.CmColors

// ── Ortak bileşenler ─────────────────────────────────────────────────────

/** Rounded panel; accentLeft draws a gold stripe down its left edge. */
@Composable
fun CmCard(modifier: Modifier = Modifier, accentLeft: Boolean = false, content: @Composable () -> Unit) {
    // The stripe is drawn with drawBehind at the card's full size. The padding(start = 3.dp) that
    // follows moves the content right by the same 3 dp, so the content never covers the stripe.
    // The clip earlier in the chain rounds the stripe's corners along with the panel.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(CmColors.BgPanel)
            .border(1.dp, CmColors.BorderSubtle, RoundedCornerShape(8.dp))
            .then(
                if (accentLeft) Modifier
                    .drawBehind { drawRect(CmColors.Gold, size = Size(3.dp.toPx(), size.height)) }
                    .padding(start = 3.dp)
                else Modifier
            ),
    ) {
        content()
    }
}

@Composable
fun CmSectionHeader(title: String, modifier: Modifier = Modifier) {
    // Filling the width lets the 1 dp rule under the title span the whole parent, not just the
    // title text.
    Column(modifier.fillMaxWidth().padding(top = 10.dp, bottom = 6.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall, color = CmColors.Gold, fontWeight = FontWeight.Bold)
        Box(Modifier.padding(top = 4.dp).fillMaxWidth().height(1.dp).background(CmColors.BorderSubtle))
    }
}

/** fill = solid background, otherwise outlined; primary = gold, otherwise neutral. */
@Composable
fun CmSmallButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, fill: Boolean = true, primary: Boolean = false) {
    // There are four cases. A filled primary button is gold with dark text. A filled neutral one
    // is the hover panel colour with a subtle border. An outlined primary one has gold text and
    // border on transparent. An outlined neutral one uses TextSecondary for both text and border.
    val accent = if (primary) CmColors.Gold else CmColors.TextSecondary
    val bg = when {
        !fill -> Color.Transparent
        primary -> CmColors.Gold
        else -> CmColors.BgPanelHover
    }
    val fg = when {
        !fill -> accent
        primary -> CmColors.BgDark
        else -> CmColors.TextPrimary
    }
    // clip comes before background and clickable, so the fill and the press ripple keep the 6 dp
    // corners. clickable comes before padding, so the padded area is part of the touch target.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(bg)
            .border(1.dp, if (fill && !primary) CmColors.BorderSubtle else accent, RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, style = MaterialTheme.typography.labelMedium, color = fg, fontWeight = FontWeight.Bold, maxLines = 1)
    }
}

@Composable
fun CmGoldButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(CmColors.Gold)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines = 1 keeps a long label on one line instead of letting the button grow taller.
        Text(text, style = MaterialTheme.typography.labelLarge, color = CmColors.BgDark, fontWeight = FontWeight.ExtraBold, maxLines = 1)
    }
}

/** Colours as the lines of MiniPitch. */
@Composable
fun PositionBadge(position: Position) {
    // The when has no else branch, so a new Position constant will not compile until it gets a
    // colour here.
    val color = when (position) {
        Position.GK -> CmColors.Gold
        Position.DEF -> Color(0xFF4FC3F7)
        Position.MID -> Color(0xFFCE93D8)
        Position.FWD -> Color(0xFFEF5350)
    }
    // The background is the same hue at 20% alpha, so the badge is a tinted chip behind text in
    // the full colour.
    Box(
        Modifier.clip(RoundedCornerShape(4.dp)).background(color.copy(alpha = 0.2f))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(position.name, style = MaterialTheme.typography.labelSmall, color = color, fontWeight = FontWeight.Bold)
    }
}

/** Five stars for ability 1..99: 1-20 one star, 21-40 two, ... 81-99 five. */
@Composable
fun AbilityStars(ability: Int) {
    // The integer division rounds up to the next band of 20. Ability 20 gives 39 / 20 = 1 star, 21
    // gives 40 / 20 = 2, and 99 gives 118 / 20 = 5. coerceIn keeps 0 or below at one star and 100
    // or above at five.
    val filled = ((ability + 19) / 20).coerceIn(1, 5)
    Row {
        for (i in 1..5) {
            Text(if (i <= filled) "★" else "☆", style = MaterialTheme.typography.labelSmall,
                color = if (i <= filled) CmColors.Gold else CmColors.TextDim)
        }
    }
}

/** 'W' green, 'D' yellow, 'L' red; 9 dp, so five with 2 dp gaps fit the 56 dp inside "Son 5". */
@Composable
fun FormDot(result: Char) {
    // Any other character, lowercase letters included, falls back to the dim colour rather than
    // failing.
    val color = when (result) {
        'W' -> CmColors.SuccessGreen
        'D' -> CmColors.WarningYellow
        'L' -> CmColors.Red
        else -> CmColors.TextDim
    }
    // Five dots and four gaps take 5 × 9 + 4 × 2 = 53 dp.
    Box(Modifier.size(9.dp).clip(CircleShape).background(color))
}
