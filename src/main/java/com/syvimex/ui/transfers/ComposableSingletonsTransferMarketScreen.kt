/*
 * Holds the fixed section headers of the transfer market's lazy list as ready-made lambdas. Each
 * is an extension on LazyItemScope, so it can be handed straight to an item as its content. None
 * captures a value, so the same instance serves every composition.
 */
package com.syvimex.ui.transfers

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syvimex.ui.components.CmSectionHeader

/**
 * Stable singleton composable lambdas for [TransferMarketScreen].
 *
 * These have no captures so they are compiled as singletons.
 */
internal object ComposableSingletonsTransferMarketScreen {
    /**
     * Header texts are fixed literals, so each val holds one lambda shared by every caller.
     */
    val incomingBidsHeader: @Composable LazyItemScope.() -> Unit = {
            CmSectionHeader(title = "Gelen Teklifler")
    }

    /**
     * Same shape as incomingBidsHeader: a bare header with no extra padding.
     */
    val mySquadHeader: @Composable LazyItemScope.() -> Unit = {
            CmSectionHeader(title = "Kadrom")
    }

    /**
     * Only this header adds 8 dp of top padding; the other two headers in this object have none.
     */
    val marketHeader: @Composable LazyItemScope.() -> Unit = {
            CmSectionHeader(
                title = "Piyasa",
                modifier = Modifier.padding(top = 8.dp)
            )
    }
}
