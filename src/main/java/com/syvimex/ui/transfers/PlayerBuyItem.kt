/*
 * Draws one row of the buy list as a PlayerLine. The row shows the player's club short name and
 * market value. The action is enabled only when the user's club balance covers the market value.
 * Both click handlers are wrapped in remember, keyed on the callback and the player. This keeps
 * the same lambda instance across recompositions until either key changes.
 */
package com.syvimex.ui.transfers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.syvimex.core.model.Club
import com.syvimex.core.model.Player

internal class PlayerBuyItem(
    private val items: List<Player>,
    private val myClub: Club,
    private val onBuy: (Player) -> Unit,
    private val onPlayerDetail: (Player) -> Unit,
    private val clubsById: Map<Long, Club>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        val player =
            items[i]
        // A null clubId, or an id with no entry in clubsById, falls back to "Serbest".
        val clubName =
            player.clubId
                ?.let { clubsById[it]?.shortName }
                ?: "Serbest"
        // Equality still allows buying. With a balance of 500 and a market value of 600, canBuy is
        // false, so the button reads "Yetersiz" and is disabled.
        val canBuy =
            myClub.balance >= player.marketValue
        // The actionAccent is always true here, unlike the sell row. Only canBuy switches the
        // label and the enabled state.
        PlayerLine(
            player = player,
            extraInfo = "$clubName • Değer: ${player.marketValue} ₺",
            actionLabel =
                if (canBuy) {
                    "Teklif Ver"
                } else {
                    "Yetersiz"
                },
            actionAccent = true,
            actionEnabled = canBuy,
            onAction =
                (
                    remember(
                        onBuy,
                        player,
                    ) {
                        {
                            onBuy(
                                player,
                            )
                        }
                    }
                ),
            onDetail =
                (
                    remember(
                        onPlayerDetail,
                        player,
                    ) {
                        {
                            onPlayerDetail(
                                player,
                            )
                        }
                    }
                ),
        )
    }
}
