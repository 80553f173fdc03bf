/*
 * Renders the list item at index i as a transfer bid card. The bid is read straight from items, so
 * i must be a valid index. Each bid sits in a full-width CmCard with 3 dp vertical padding and a
 * left accent. BidCardContent receives the same onBidResponse callback for every row.
 */
package com.syvimex.ui.transfers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syvimex.ui.TransferBid
import com.syvimex.ui.components.CmCard

internal class BidCardItem(
    private val items: List<TransferBid>,
    private val onBidResponse: (TransferBid, Boolean) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        val bid =
            items[i]
        CmCard(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 3.dp,
                    ),
            accentLeft = true,
        ) {
            BidCardContent(bid = bid, onBidResponse = onBidResponse)
        }
    }
}
