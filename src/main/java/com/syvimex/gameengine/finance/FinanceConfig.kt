/*
 * Fixed finance constants: the ticket price and the contract length in seasons for new signings.
 */
package com.syvimex.gameengine.finance

object FinanceConfig {
    const val TICKET_PRICE = 25L
    const val NEW_SIGNING_CONTRACT_SEASONS = 3
}
