/*
 * Renders an editor screen for changing club balances, club reputations and player abilities, and
 * for moving a JSON update pack in and out through the system document picker. The screen holds no
 * game data of its own. It shows the lists it is given and turns each button press into a callback
 * call with an id and a signed delta, so new values appear only once the caller passes updated
 * lists back in. Export takes two steps: onExport hands back a JSON string, which is stored in
 * state before the save picker opens, and the picker result writes that stored string. Import
 * reads the chosen file as text and passes it straight to onImport.
 */
package com.syvimex.ui.editor

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syvimex.core.model.Club
import com.syvimex.core.model.Player
import com.syvimex.ui.components.CmCard
import com.syvimex.ui.components.CmGoldButton
import com.syvimex.ui.components.CmSmallButton
import com.syvimex.ui.components.PositionBadge
import com.syvimex.ui.theme.CmColors
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * onExport receives a callback instead of returning a string, so the caller can deliver the JSON
 * whenever it is ready; the save dialog opens only when that callback runs.
 */
@Composable
fun EditorScreen(
    clubs: List<Club>,
    players: List<Player>,
    onAdjustPlayerAbility: (Long, Int) -> Unit,
    onAdjustClubBalance: (Long, Long) -> Unit,
    onAdjustClubReputation: (Long, Int) -> Unit,
    onExport: ((String) -> Unit) -> Unit,
    onImport: (String) -> Unit,
) {
    val context = LocalContext.current
    // This holds the export text between the onExport callback and the save-picker result. It is
    // overwritten on each export, and the launcher reads it only after a file has been created.
    var exportedJson      by remember { mutableStateOf("") }
    // Both sections start expanded; remember keeps the flags across recompositions but not once
    // the screen leaves composition.
    var clubsExpanded     by remember { mutableStateOf(true) }
    var playersExpanded   by remember { mutableStateOf(true) }

    // A null Uri means the user cancelled, so nothing is written. If openOutputStream returns null
    // the write is skipped, and use closes the stream after writing the UTF-8 bytes from
    // toByteArray.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json"),
    ) { uri: Uri? ->
        uri?.let {
            context.contentResolver.openOutputStream(it)?.use { os ->
                os.write(exportedJson.toByteArray())
            }
        }
    }

    // OpenDocument lets the user pick an existing file; a cancelled pick yields a null Uri and
    // nothing happens.
    val importLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
    ) { uri: Uri? ->
        uri?.let {
            // readText loads the whole file into one string, decoded with the platform default
            // charset, which on Android is UTF-8 and so matches the export bytes.
            val json = context.contentResolver.openInputStream(it)?.use { ins ->
                BufferedReader(InputStreamReader(ins)).readText()
            }
            // onImport runs only when the stream actually opened, with the file contents
            // unchanged.
            json?.let(onImport)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(CmColors.BgContent),
        contentPadding = PaddingValues(16.dp),
    ) {
        // Export / Import butonları
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                CmGoldButton(
                    text = "📤 Dışa Aktar",
                    onClick = {
                        onExport { json ->
                            exportedJson = json
                            // This is only the suggested file name; the user can rename or
                            // relocate it in the picker.
                            exportLauncher.launch("update-pack.json")
                        }
                    },
                    modifier = Modifier.weight(1f),
                )
                // The array is the MIME filter for the picker; with weight(1f) on both buttons,
                // each takes half the row width.
                CmGoldButton(
                    text = "📥 İçe Aktar",
                    onClick = { importLauncher.launch(arrayOf("application/json")) },
                    modifier = Modifier.weight(1f),
                )
            }
        }

        // Kulüpler bölümü
        item {
            // The whole header row toggles the section. Because clip comes before background and
            // clickable, both the fill and the ripple keep the rounded corners, and because
            // padding comes after clickable, the padded area is clickable too.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(CmColors.DarkSurface)
                    .clickable { clubsExpanded = !clubsExpanded }
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text("🏟", style = MaterialTheme.typography.bodyMedium)
                    Text(
                        "Kulüpler (${clubs.size})",
                        color = CmColors.TextPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                Text(if (clubsExpanded) "▲" else "▼", color = CmColors.TextDim)
            }
        }
        // When collapsed, no club items are emitted at all, so only the header row remains.
        if (clubsExpanded) {
            // Each lambda captures its club's id, so pressing +100K on a club with id 7 calls
            // onAdjustClubBalance(7, 100000).
            items(clubs) { club ->
                ClubItem(
                    club      = club,
                    onBalance = { delta -> onAdjustClubBalance(club.id, delta) },
                    onRep     = { delta -> onAdjustClubReputation(club.id, delta) },
                )
            }
        }

        // Oyuncular bölümü
        item {
            // Placing the gap inside the header item keeps it with the player header instead of
            // after the last club.
            SpacerH(12.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(CmColors.DarkSurface)
                    .clickable { playersExpanded = !playersExpanded }
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text("👥", style = MaterialTheme.typography.bodyMedium)
                    Text(
                        "Oyuncular (${players.size})",
                        color = CmColors.TextPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                Text(if (playersExpanded) "▲" else "▼", color = CmColors.TextDim)
            }
        }
        if (playersExpanded) {
            // The list is re-sorted on every recomposition, highest ability first. For example,
            // abilities 120, 150 and 90 are shown as 150, 120, 90, so pressing + can move a player
            // up the list.
            items(players.sortedByDescending { it.currentAbility }) { player ->
                PlayerItem(
                    player   = player,
                    onAdjust = { delta -> onAdjustPlayerAbility(player.id, delta) },
                )
            }
        }
    }
}

/**
 * An empty full-width Box whose top padding alone gives it a height equal to the argument.
 */
@Composable
private fun SpacerH(height: Dp) { Box(Modifier.fillMaxWidth().padding(top = height)) }

/** A club's name, balance and reputation, each value with - and + buttons that send a delta. */
@Composable
private fun ClubItem(club: Club, onBalance: (Long) -> Unit, onRep: (Int) -> Unit) {
    CmCard(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(club.name, modifier = Modifier.weight(1f), color = CmColors.TextPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium, maxLines = 1)
            // The balance changes in fixed steps of 100,000. No lower limit is applied here, so
            // any bounds are left to onAdjustClubBalance.
            CmSmallButton("-100K", { onBalance(-100_000L) }, fill = false)
            // The balance is shown as the raw Long with a ₺ suffix and no digit grouping.
            Text("${club.balance} ₺", color = CmColors.Gold, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
            CmSmallButton("+100K", { onBalance(100_000L) }, fill = false)
            // Reputation moves by one per press, and range checks are left to the caller.
            CmSmallButton("-", { onRep(-1) }, fill = false)
            Text("İtibar ${club.reputation}", color = CmColors.TextSecondary, style = MaterialTheme.typography.labelMedium)
            CmSmallButton("+", { onRep(1) }, fill = false)
        }
    }
}

/** A player's name, position and ability, with - and + buttons that send a delta of one. */
@Composable
private fun PlayerItem(player: Player, onAdjust: (Int) -> Unit) {
    CmCard(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the badge, name and ability are shown; the delta goes out through onAdjust with
            // no local bounds check.
            PositionBadge(player.position)
            Text(player.fullName, modifier = Modifier.weight(1f), color = CmColors.TextPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium, maxLines = 1)
            CmSmallButton("-", { onAdjust(-1) }, fill = false)
            Text("Yetenek ${player.currentAbility}", color = CmColors.Gold, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
            CmSmallButton("+", { onAdjust(1) }, fill = false)
        }
    }
}
