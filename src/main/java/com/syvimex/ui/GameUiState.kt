/*
 * Holds one immutable snapshot of the game's screen, world data, chosen club and season, last
 * match details, cup and transfer state, with defaults that describe an empty game before anything
 * is loaded. Two computed properties derive the player's club and league name from the stored
 * lists and ids, recomputed on every read.
 */
package com.syvimex.ui

import com.syvimex.core.model.Club
import com.syvimex.core.model.Fixture
import com.syvimex.core.model.League
import com.syvimex.core.model.MatchResult
import com.syvimex.core.model.NewsItem
import com.syvimex.core.model.Player
import com.syvimex.core.repository.SeasonStats

/** Tüm uygulama verisi burada tutulur. */
data class GameUiState(
    val screen: Screen = Screen.Loading,
    val fixtures: List<Fixture> = emptyList(),
    val clubs: List<Club> = emptyList(),

    // --- Dünya (tüm ülkeler/ligler) ---
    val allLeagues: List<League> = emptyList(),
    val allClubsInWorld: List<Club> = emptyList(),
    val allPlayersInWorld: List<Player> = emptyList(),
    val allLeaguesFixtures: Map<Long, List<Fixture>> = emptyMap(),

    val myClubId: Long = -1,
    val myLeagueId: Long = -1,
    val currentSeason: Int = 1,
    val currentMatchweek: Int = 1,

    val lastMatchResult: MatchResult? = null,
    val lastMatchHomeClubId: Long? = null,
    val lastMatchAwayClubId: Long? = null,
    val lastMatchHomeSquad: List<Player> = emptyList(),
    val lastMatchAwaySquad: List<Player> = emptyList(),

    val simulating: Boolean = false,
    val seasonEndMessage: String? = null,
    val news: List<NewsItem> = emptyList(),
    val updatePackMessage: String? = null,
    val selectedPlayerDetail: Player? = null,
    val seasonHistory: List<SeasonStats> = emptyList(),

    // --- Oynanış ---
    val cupActive: Boolean = true,
    val cupRound: Int = 1,
    val cupFixtures: List<Fixture> = emptyList(),
    val pendingTransferBids: List<TransferBid> = emptyList(),
    val transferFilter: TransferFilter = TransferFilter(),
    val trainingMode: String = "Dengeli"
) {
    /**
     * Searches allClubsInWorld first and falls back to clubs, so the club is found even when only
     * one of the lists is filled; with the default id -1 and no club of that id, the result is
     * null.
     */
    val myClub: Club? get() = allClubsInWorld.firstOrNull { it.id == myClubId } ?: clubs.firstOrNull { it.id == myClubId }
    /**
     * Empty when no league has myLeagueId, for example while allLeagues is still empty.
     */
    val currentLeagueName: String
        get() = allLeagues.firstOrNull { it.id == myLeagueId }?.name ?: ""
}
