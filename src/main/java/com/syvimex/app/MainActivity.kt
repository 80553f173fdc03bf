/*
 * Shows the save-slot list until a slot is picked, then runs the game for that slot in the same
 * activity. The chosen slot id is the only state switching between the two screens, and setting it
 * back to null returns to the list. Match sounds are set up before any content and released when
 * the activity is destroyed.
 */
package com.syvimex.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.syvimex.core.model.SlotSummary
import com.syvimex.ui.FootballManagerApp
import com.syvimex.ui.GameViewModel
import com.syvimex.ui.match.MatchSounds
import com.syvimex.ui.saveslot.SaveSlotScreen
import com.syvimex.ui.theme.SyviMexTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The launcher: the save-slot list, then the game on the chosen slot. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialised before setContent, so any screen that plays a match sound finds it ready.
        MatchSounds.init(this)
        setContent {
            // rememberSaveable keeps the chosen slot across configuration changes; null means no
            // slot chosen and the list shows.
            var slotId by rememberSaveable { mutableStateOf<Int?>(null) }
            val slot = slotId
            if (slot == null) {
                // Produced anew each time the list shows, so coming back refreshes the summaries;
                // on Main, so that Room's thread never resumes the composition's work.
                val summaries by produceState(emptyList<SlotSummary>()) {
                    withContext(Dispatchers.Main) { value = peekAllSlotSummaries(applicationContext) }
                }
                SyviMexTheme { SaveSlotScreen(summaries) { slotId = it } }
            } else {
                // One view model per slot: the key keeps slot 2 from getting slot 1's.
                val viewModel: GameViewModel = viewModel(
                    key = "slot-$slot",
                    factory = viewModelFactory { initializer { GameViewModel(AppContainer(applicationContext, slot)) } },
                )
                // Clearing slotId drops back to the slot list, which reloads its summaries.
                FootballManagerApp(viewModel, onBackToSlots = { slotId = null })
            }
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy, pairing with the init in onCreate.
        MatchSounds.release()
        super.onDestroy()
    }
}
