/*
 * Draws one row of the sell list as a PlayerLine showing the player's wage. The row has a fixed
 * "Sat" action that is never disabled and has no accent. Both handlers are remembered per callback
 * and player, so recompositions reuse the same lambda until either changes.
 */
package com.syvimex.ui.transfers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.syvimex.core.model.Player

internal class PlayerSellItem(
    private val items: List<Player>,
    private val onSell: (Player) -> Unit,
    private val onPlayerDetail: (Player) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        val player =
            items[i]
        // Unlike the buy row, there is no balance or value check here. Every listed player can be
        // offered for sale, so actionEnabled is hard-coded to true.
        PlayerLine(
            player = player,
            extraInfo = "Maaş: ${player.wage} ₺",
            actionLabel = "Sat",
            actionAccent =
                false,
            actionEnabled = true,
            onAction =
                (
                    remember(
                        onSell,
                        player,
                    ) {
                        {
                            onSell(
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
