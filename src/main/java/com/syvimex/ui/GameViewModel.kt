/*
 * Runs one save slot's game, turning screen actions into queued jobs that change the slot's data
 * through the container. Each job reads the current UiState, calls the repositories and engines,
 * saves the game state, then calls refresh to reload the lists the screens show. A single
 * collector on the IO dispatcher runs jobs in the order they were sent, so two jobs never touch
 * the data at once. nextMatchweek is the week that is saved, while uiState's currentMatchweek can
 * still show the week just played until the match view is closed.
 */
package com.syvimex.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvimex.app.AppContainer
import com.syvimex.core.model.Formation
import com.syvimex.core.model.GameCalendar
import com.syvimex.core.model.GameState
import com.syvimex.core.model.MatchEventType
import com.syvimex.core.model.MatchResult
import com.syvimex.core.model.NewsItem
import com.syvimex.core.model.Player
import com.syvimex.gameengine.ai.AiDecision
import com.syvimex.gameengine.ai.AiTransferEngine
import com.syvimex.gameengine.board.BoardObjectives
import com.syvimex.gameengine.finance.FinanceConfig
import com.syvimex.gameengine.league.PromotionRelegation
import com.syvimex.gameengine.player.PlayerDevelopment
import com.syvimex.gameengine.squad.BestElevenPicker
import com.syvimex.gameengine.standings.StandingsCalculator
import com.syvimex.gameengine.youth.YouthAcademy
import com.syvimex.matchengine.MatchSimulator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

/** Id of no club or league, as GameUiState's defaults and a saved game whose manager was dismissed. */
private const val NONE = -1L
/**
 * The base seed: with stride 1,000, season 1 week 5 gets Random(20,270 + 1,000 + 5) =
 * Random(21,275), so a replayed week draws the same numbers.
 */
private const val RANDOM_SEED = 20_270L
/** Seeds differ per season and week; week 0 seeds the season's end. */
private const val SEASON_SEED_STRIDE = 1_000L
private const val SEASON_END_STEP = 0
/** ClubRepository.totalWageBill sums the yearly wages. */
private const val WEEKS_PER_YEAR = 52
/** Each week an AI club bids for one of the user's players with this chance. */
private const val BID_CHANCE_PER_WEEK = 0.5
/**
 * An offer is 120% of market value: 1,000,000 gives 1,000,000 * 120 / 100 = 1,200,000.
 */
private const val BID_OFFER_PERCENT = 120L
/** Missed objectives a manager survives; at this count the board dismisses him. */
private const val BOARD_WARNING_LIMIT = 3
/**
 * Bounds the editor keeps currentAbility within.
 */
private const val MIN_ABILITY = 1
private const val MAX_ABILITY = 99

/**
 * Runs one save slot's game through [container]'s repositories and the game engines. The jobs run
 * off the main thread one at a time in call order; after each, [uiState] is re-read from the slot.
 */
class GameViewModel(private val container: AppContainer) : ViewModel() {
    /**
     * Updated only through update, so a copy from one step is never lost to another step's write.
     */
    private val _uiState = MutableStateFlow(GameUiState())
    val uiState: StateFlow<GameUiState> = _uiState.asStateFlow()

    /**
     * Unlimited capacity, so trySend in launchWork never drops a job while the channel is open.
     */
    private val jobs = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    /** The week to play next; the open match view still shows the week just played. */
    @Volatile private var nextMatchweek = 1

    init {
        // One consumer loop, so queued jobs never overlap and run strictly in order.
        viewModelScope.launch(Dispatchers.IO) { for (job in jobs) job() }
        // Queued first, so every later job finds the world generated and the saved state loaded.
        launchWork { load() }
    }

    private fun launchWork(job: suspend () -> Unit) {
        jobs.trySend(job)
    }

    private suspend fun load() {
        val world = container.worldRepository
        // The world is generated only on a slot's first run.
        if (!world.isWorldGenerated()) world.generateWorld()
        val saved = container.saveRepository.loadGameState()
        if (saved != null) {
            nextMatchweek = saved.currentMatchweek
            _uiState.update {
                it.copy(
                    myClubId = saved.userClubId, currentSeason = saved.currentSeason,
                    currentMatchweek = saved.currentMatchweek, cupActive = saved.cupActive, cupRound = saved.cupRound,
                )
            }
        }
        refresh()
        // With no save, or a save whose club is NONE after a dismissal, the player picks a club;
        // otherwise play resumes.
        _uiState.update { it.copy(screen = if (saved == null || saved.userClubId == NONE) teamSelect(it) else Screen.Playing()) }
    }

    private fun teamSelect(state: GameUiState) = Screen.TeamSelect(state.allClubsInWorld, state.allLeagues)

    /** Re-reads the lists the screens show; myLeagueId follows my club. */
    private suspend fun refresh() {
        val state = _uiState.value
        val clubs = container.clubRepository.getAllClubs()
        // With no club chosen, or an unknown id, leagueId is NONE and the league-filtered lists
        // come out empty.
        val leagueId = clubs.firstOrNull { it.id == state.myClubId }?.leagueId ?: NONE
        val leagues = container.worldRepository.observeLeagues().first()
        // Fixtures of every league for the current season are read, taking the first value each
        // Flow emits.
        val fixturesByLeague = leagues.associate { league -> league.id to fixturesOf(league.id, state.currentSeason) }
        val players = container.playerRepository.getAllPlayers()
        val news = container.newsRepository.observeRecent().first()
        val history = container.seasonStatsRepository.getStatsByClub(state.myClubId)
        _uiState.update {
            it.copy(
                allLeagues = leagues, allClubsInWorld = clubs, allPlayersInWorld = players,
                myLeagueId = leagueId, clubs = clubs.filter { c -> c.leagueId == leagueId },
                fixtures = fixturesByLeague[leagueId].orEmpty(), allLeaguesFixtures = fixturesByLeague,
                news = news, seasonHistory = history,
            )
        }
    }

    private suspend fun fixturesOf(leagueId: Long, season: Int) =
        container.fixtureRepository.observeFixtures(leagueId, season).first()

    private suspend fun save() {
        // nextMatchweek is saved rather than currentMatchweek, so reloading never lands on a week
        // already played.
        val s = _uiState.value
        container.saveRepository.saveGameState(
            GameState(s.currentSeason, nextMatchweek, s.myClubId, System.currentTimeMillis(), s.cupActive, s.cupRound),
        )
    }

    private suspend fun addNews(season: Int, week: Int, headlines: List<String>) =
        container.newsRepository.addNews(headlines.map { NewsItem(0L, season, week, it) })

    /**
     * Each season and step gets its own fixed seed; see RANDOM_SEED for a worked value.
     */
    private fun randomFor(season: Int, step: Int) = Random(RANDOM_SEED + season * SEASON_SEED_STRIDE + step)

    /** A season that has no fixtures yet gets them in every league. */
    fun selectTeam(clubId: Long) {
        launchWork {
            val season = _uiState.value.currentSeason
            container.clubRepository.setUserControlled(clubId)
            for (league in container.worldRepository.observeLeagues().first()) {
                // Leagues that already have fixtures keep them, so choosing a club after a
                // dismissal does not rebuild the season.
                if (fixturesOf(league.id, season).isNotEmpty()) continue
                val clubIds = container.clubRepository.getClubsInLeague(league.id).map { it.id }
                container.seasonService.startNewSeason(league.id, season, clubIds)
            }
            val leagueId = container.clubRepository.getClub(clubId)?.leagueId ?: NONE
            // Play resumes at my league's first unplayed week, or week 1 if none is found.
            nextMatchweek = container.fixtureRepository.firstUnplayedMatchweek(leagueId, season) ?: 1
            _uiState.update { it.copy(myClubId = clubId, currentMatchweek = nextMatchweek) }
            save()
            refresh()
            // The screen switches only after refresh, so it opens on loaded lists.
            _uiState.update { it.copy(screen = Screen.Playing()) }
        }
    }

    fun playCurrentMatchweek() {
        // The flag is set before queueing, so a second tap while the week is queued or running is
        // ignored.
        if (_uiState.value.simulating) return
        _uiState.update { it.copy(simulating = true) }
        launchWork {
            try {
                playWeek()
            } finally {
                _uiState.update { it.copy(simulating = false) }
            }
        }
    }

    /** Plays the first unplayed week of my league in every league; nothing once my season is over. */
    private suspend fun playWeek() {
        val state = _uiState.value
        val season = state.currentSeason
        // The week comes from my league; every other league plays its fixtures of the same week
        // number, and none play once mine is finished.
        val week = container.fixtureRepository.firstUnplayedMatchweek(state.myLeagueId, season) ?: return
        // One seeded Random drives injuries, every match seed, AI transfers and the bid for this
        // week.
        val random = randomFor(season, week)
        val clubs = container.clubRepository.getAllClubs()
        val clubsById = clubs.associateBy { it.id }
        val players = container.playerRepository.getAllPlayers()
        val squads = players.groupBy { it.clubId }
        // All player changes this week collect in updated and are written once, after the matches.
        val updated = PlayerDevelopment.rollWeeklyInjuries(players, random).associateBy { it.id }.toMutableMap()
        val news = mutableListOf<String>()
        var showMatch: ((GameUiState) -> GameUiState)? = null

        for (league in container.worldRepository.observeLeagues().first()) {
            // Only results still missing are played, so a repeated call cannot replay a match.
            for (fixture in fixturesOf(league.id, season).filter { it.matchweek == week && it.homeGoals == null }) {
                val home = clubsById.getValue(fixture.homeClubId)
                val away = clubsById.getValue(fixture.awayClubId)
                val homeEleven = BestElevenPicker.pickBestEleven(squads[home.id].orEmpty(), home.formation)
                val awayEleven = BestElevenPicker.pickBestEleven(squads[away.id].orEmpty(), away.formation)
                val result = MatchSimulator.simulate(homeEleven, awayEleven, home.id, away.id, home.stadiumCapacity, random.nextLong())
                container.fixtureRepository.recordResult(fixture.id, result.homeGoals, result.awayGoals, result.events)
                // Only the home club earns ticket money: attendance times the ticket price.
                container.clubRepository.adjustBalance(home.id, result.attendance * FinanceConfig.TICKET_PRICE)
                // null is a draw; otherwise true when home scored more.
                val homeWon = if (result.homeGoals == result.awayGoals) null else result.homeGoals > result.awayGoals
                // Starting from updated keeps the week's injury roll and adds the match on top.
                homeEleven.forEach { updated[it.id] = afterMatch(updated.getValue(it.id), result, homeWon) }
                awayEleven.forEach { updated[it.id] = afterMatch(updated.getValue(it.id), result, homeWon?.not()) }
                if (state.myClubId == home.id || state.myClubId == away.id) {
                    news += "${week}. hafta: ${home.name} ${result.homeGoals}-${result.awayGoals} ${away.name}"
                    // If my club plays, the last such match is shown; the squads passed are the
                    // full squads, not just the elevens.
                    showMatch = {
                        it.copy(
                            lastMatchResult = result, lastMatchHomeClubId = home.id, lastMatchAwayClubId = away.id,
                            lastMatchHomeSquad = squads[home.id].orEmpty(), lastMatchAwaySquad = squads[away.id].orEmpty(),
                        )
                    }
                }
            }
        }
        for (club in clubs) {
            // The yearly wage bill over 52 weeks: 5,200,000 costs 100,000 a week.
            container.clubRepository.adjustBalance(club.id, -container.clubRepository.totalWageBill(club.id) / WEEKS_PER_YEAR)
        }
        container.playerRepository.updatePlayers(updated.values.toList())
        // The AI works from players as changed this week; its moves are written after the ones
        // above.
        news += aiTransfers(state.myClubId, updated.values.toList(), season, random)
        news += incomingBid(state.myClubId, updated.values.toList(), random)

        addNews(season, week, news)
        // Once my season is over no week is left, so the week just played stays as the next one.
        nextMatchweek = container.fixtureRepository.firstUnplayedMatchweek(state.myLeagueId, season) ?: week
        save()
        refresh()
        // When my club played, currentMatchweek stays at the played week for the match view;
        // clearLastMatchResult moves it on.
        _uiState.update { showMatch?.invoke(it)?.copy(currentMatchweek = week) ?: it.copy(currentMatchweek = nextMatchweek) }
    }

    /** Form and season counters of one of a match's elevens; [won] is null for a draw. */
    private fun afterMatch(player: Player, result: MatchResult, won: Boolean?): Player {
        // The player's own events in this match set his goals and cards.
        val own = result.events.filter { it.playerId == player.id }
        fun count(vararg types: MatchEventType) = own.count { it.eventType in types }
        // Penalty goals count as goals, and any goal is passed to the form update.
        val goals = count(MatchEventType.GOAL, MatchEventType.PENALTY_GOAL)
        // Every member of an eleven gets one appearance, even with no events of his own.
        return PlayerDevelopment.updateFormAfterMatch(player, won, goals > 0).copy(
            seasonGoals = player.seasonGoals + goals,
            seasonAppearances = player.seasonAppearances + 1,
            seasonYellowCards = player.seasonYellowCards + count(MatchEventType.YELLOW_CARD),
            seasonRedCards = player.seasonRedCards + count(MatchEventType.RED_CARD),
            isInjured = player.isInjured || count(MatchEventType.INJURY) > 0,
        )
    }

    /**
     * Each AI club acts on its AiTransferEngine decision: a signed free agent costs his market value
     * and joins on a new contract; a sold player leaves for the free agents for his market value.
     */
    private suspend fun aiTransfers(myClubId: Long, players: List<Player>, season: Int, random: Random): List<String> {
        // One pool is shared by all AI clubs this week, so each free agent can be signed by one
        // club at most.
        val freeAgents = players.filter { it.clubId == null }.toMutableList()
        val moves = mutableListOf<Player>()
        val news = mutableListOf<String>()
        // My club is skipped; only AI clubs decide here.
        for (club in container.clubRepository.getAllClubs().filter { it.id != myClubId }) {
            val squad = players.filter { it.clubId == club.id }
            when (val decision = AiTransferEngine.decideForClub(club, squad, freeAgents, random)) {
                is AiDecision.Sign -> {
                    val player = freeAgents.first { it.id == decision.playerId }
                    // Removed at once, so a later club cannot pick the same player.
                    freeAgents -= player
                    moves += player.copy(clubId = club.id, contractExpiryEpochDay = newContractEnd(season))
                    container.clubRepository.adjustBalance(club.id, -player.marketValue)
                    news += "${club.name}, serbest oyuncu ${player.fullName} ile anlaştı."
                }
                is AiDecision.Sell -> {
                    val player = squad.first { it.id == decision.playerId }
                    // A released player joins the pool and can be signed by a later club in the
                    // same pass.
                    freeAgents += player.copy(clubId = null)
                    moves += player.copy(clubId = null)
                    container.clubRepository.adjustBalance(club.id, player.marketValue)
                    news += "${club.name}, ${player.fullName} ile yollarını ayırdı."
                }
                null -> Unit
            }
        }
        // Every signing and release is written in one call after all clubs have decided.
        container.playerRepository.updatePlayers(moves)
        return news
    }

    /** Now and then an AI club that can pay bids BID_OFFER_PERCENT of a user's player's market value. */
    private suspend fun incomingBid(myClubId: Long, players: List<Player>, random: Random): List<String> {
        // Half the weeks end here with no bid.
        if (random.nextDouble() >= BID_CHANCE_PER_WEEK) return emptyList()
        val bidFor = _uiState.value.pendingTransferBids.map { it.playerId }
        // Players who already have a pending bid are not picked again.
        val mine = players.filter { it.clubId == myClubId && it.id !in bidFor }
        if (mine.isEmpty()) return emptyList()
        val player = mine[random.nextInt(mine.size)]
        val offer = player.marketValue * BID_OFFER_PERCENT / 100
        // Only AI clubs whose balance covers the offer can bid.
        val bidders = container.clubRepository.getAllClubs().filter { it.id != myClubId && it.balance >= offer }
        if (bidders.isEmpty()) return emptyList()
        val club = bidders[random.nextInt(bidders.size)]
        val bid = TransferBid(player.id, club.id, offer, player.fullName, club.name, player.position)
        // The bid is kept in uiState only; save writes no bids.
        _uiState.update { it.copy(pendingTransferBids = it.pendingTransferBids + bid) }
        return listOf("${club.name}, ${player.fullName} için $offer ₺ teklif etti.")
    }

    private fun newContractEnd(season: Int) =
        GameCalendar.epochDayForSeason(season + FinanceConfig.NEW_SIGNING_CONTRACT_SEASONS)

    fun clearLastMatchResult() {
        _uiState.update {
            it.copy(
                lastMatchResult = null, lastMatchHomeClubId = null, lastMatchAwayClubId = null,
                lastMatchHomeSquad = emptyList(), lastMatchAwaySquad = emptyList(), currentMatchweek = nextMatchweek,
            )
        }
    }

    /** Only once every league has played its season. */
    fun startNewSeason() {
        launchWork {
            val state = _uiState.value
            val season = state.currentSeason
            val leagues = container.worldRepository.observeLeagues().first()
            // Nothing happens until every league has finished this season.
            if (leagues.any { !container.seasonService.isSeasonComplete(it.id, season) }) return@launchWork
            val clubs = container.clubRepository
            val standings = leagues.associate { it.id to StandingsCalculator.compute(clubs.getClubsInLeague(it.id), fixturesOf(it.id, season)) }
            // Each club's league position is stored 1-based, in standings order.
            standings.values.forEach { rows -> rows.forEachIndexed { i, row -> clubs.setLeaguePosition(row.clubId, i + 1) } }
            val tier1 = leagues.first { it.tier == 1 }
            val tier2 = leagues.first { it.tier == 2 }
            // Promotion and relegation are worked out between tier 1 and tier 2 only.
            val swap = PromotionRelegation.compute(standings.getValue(tier1.id), standings.getValue(tier2.id))

            // With no club of mine, positions are already stored but the rest of the season end is
            // skipped.
            val myClub = clubs.getClub(state.myClubId) ?: return@launchWork
            val myLeague = leagues.first { it.id == myClub.leagueId }
            val myRows = standings.getValue(myLeague.id)
            // 1-based: my club in the fourth row finishes 4.
            val finish = myRows.indexOfFirst { it.clubId == myClub.id } + 1
            val myRow = myRows[finish - 1]
            val players = container.playerRepository.getAllPlayers()
            val topScorer = players.filter { it.clubId == myClub.id }.maxByOrNull { it.seasonGoals }
            container.seasonStatsRepository.saveStats(
                season, myClub.id, finish, myRow.goalsFor, myRow.goalsAgainst, topScorer?.fullName, topScorer?.seasonGoals,
            )
            val relegated = myClub.id in swap.relegatedClubIds
            val promoted = myClub.id in swap.promotedClubIds
            val review = BoardObjectives.review(myClub, myLeague.tier, finish, myRows.size, relegated, promoted)
            // A met objective keeps the count; a miss adds one.
            val warnings = if (review.met) myClub.boardWarnings else myClub.boardWarnings + 1
            // With 2 warnings, a miss makes 3, which reaches the limit: he is dismissed and the
            // count is reset to 0 for the club's next manager.
            val dismissed = warnings >= BOARD_WARNING_LIMIT
            clubs.setBoardWarnings(myClub.id, if (dismissed) 0 else warnings)
            // Leagues change after the board review, so the review uses the tier the season was
            // played in.
            swap.relegatedClubIds.forEach { clubs.updateLeague(it, tier2.id) }
            swap.promotedClubIds.forEach { clubs.updateLeague(it, tier1.id) }

            val next = season + 1
            val day = GameCalendar.epochDayForSeason(next)
            // Season-end draws use step 0, so they never share a seed with a week's matches.
            val random = randomFor(season, SEASON_END_STEP)
            // Retirement is checked against the first day of the next season.
            val (retiring, staying) = players.partition { PlayerDevelopment.shouldRetire(it, day, random) }
            retiring.forEach { container.playerRepository.removePlayer(it.id) }
            container.playerRepository.updatePlayers(
                staying.map {
                    // Players who stay age one season and start it with their season counters at
                    // zero.
                    PlayerDevelopment.ageOneSeason(it, day).copy(
                        seasonGoals = 0, seasonAssists = 0, seasonAppearances = 0, seasonYellowCards = 0, seasonRedCards = 0,
                    )
                },
            )
            // Contracts that have run out by that day are released.
            container.playerRepository.releaseExpiredContracts(day)
            for (club in clubs.getAllClubs()) {
                YouthAcademy.maybeGenerateRegen(club, next, random)?.let { container.playerRepository.addPlayer(it) }
            }
            // New fixtures use the league members after promotion and relegation.
            for (league in leagues) {
                container.seasonService.startNewSeason(league.id, next, clubs.getClubsInLeague(league.id).map { it.id })
            }

            val message = buildString {
                append("Sezon $season bitti. Hedef: ${review.objectiveLabel}. Sıralama: $finish. ")
                append(if (review.met) "Yönetim hedefe ulaşıldığını kabul etti." else "Hedefe ulaşılamadı: yönetim uyarısı $warnings/$BOARD_WARNING_LIMIT.")
                if (promoted) append(" ${myClub.name} üst lige yükseldi!")
                if (relegated) append(" ${myClub.name} alt lige düştü.")
                if (dismissed) append(" Yönetim görevinize son verdi: yeni bir kulüp seçin.")
            }
            // The news goes under the season just ended, at its last shown week.
            addNews(season, state.currentMatchweek, listOf(message))
            nextMatchweek = 1
            // A dismissed manager loses his club id, so save writes NONE and load later opens team
            // select.
            _uiState.update { it.copy(currentSeason = next, currentMatchweek = 1, myClubId = if (dismissed) NONE else it.myClubId) }
            save()
            refresh()
            // Team select is built after refresh, so it lists the updated clubs and leagues.
            _uiState.update { it.copy(seasonEndMessage = message, screen = if (dismissed) teamSelect(it) else it.screen) }
        }
    }

    fun clearSeasonEndMessage() = _uiState.update { it.copy(seasonEndMessage = null) }

    fun clearUpdatePackMessage() = _uiState.update { it.copy(updatePackMessage = null) }

    fun showPlayerDetail(player: Player) = _uiState.update { it.copy(selectedPlayerDetail = player) }

    fun hidePlayerDetail() = _uiState.update { it.copy(selectedPlayerDetail = null) }

    fun setTab(tab: PlayingTab) = _uiState.update { it.copy(screen = Screen.Playing(tab)) }

    fun setTransferFilter(filter: TransferFilter) = _uiState.update { it.copy(transferFilter = filter) }

    /** State only: no engine takes a training mode. */
    fun setTrainingMode(mode: String) = _uiState.update { it.copy(trainingMode = mode) }

    fun setFormation(formation: Formation) {
        launchWork {
            // The formation is saved for my club; the next match's eleven is picked with it.
            container.clubRepository.updateFormation(_uiState.value.myClubId, formation)
            refresh()
        }
    }

    /** Only when my balance covers his market value; the fee goes to his club, if he has one. */
    fun buyPlayer(playerId: Long) {
        launchWork {
            val state = _uiState.value
            val player = container.playerRepository.getPlayer(playerId) ?: return@launchWork
            val myClub = container.clubRepository.getClub(state.myClubId) ?: return@launchWork
            val fee = player.marketValue
            // Nothing happens when he is already mine or my balance is below his market value.
            if (player.clubId == myClub.id || myClub.balance < fee) return@launchWork
            container.clubRepository.adjustBalance(myClub.id, -fee)
            // For a free agent the fee is paid out and goes to no club.
            player.clubId?.let { container.clubRepository.adjustBalance(it, fee) }
            container.playerRepository.updatePlayers(
                listOf(player.copy(clubId = myClub.id, contractExpiryEpochDay = newContractEnd(state.currentSeason))),
            )
            addNews(state.currentSeason, state.currentMatchweek, listOf("${player.fullName}, $fee ₺ bedelle ${myClub.name} kadrosuna katıldı."))
            refresh()
        }
    }

    /** The richest AI club that can pay his market value buys him. */
    fun sellPlayer(playerId: Long) {
        launchWork {
            val state = _uiState.value
            val player = container.playerRepository.getPlayer(playerId) ?: return@launchWork
            val fee = player.marketValue
            // Among AI clubs that can pay the full market value, the one with the highest balance
            // buys him.
            val buyer = container.clubRepository.getAllClubs()
                .filter { it.id != state.myClubId && it.balance >= fee }
                .maxByOrNull { it.balance } ?: return@launchWork
            transfer(player, buyer.id, fee)
            addNews(state.currentSeason, state.currentMatchweek, listOf("${player.fullName}, $fee ₺ bedelle ${buyer.name} kulübüne satıldı."))
            refresh()
        }
    }

    /** Moves [player] from my club to [buyerId], and [fee] the other way. */
    private suspend fun transfer(player: Player, buyerId: Long, fee: Long) {
        // Balances change before the player moves; the fee is paid at the given amount.
        container.clubRepository.adjustBalance(buyerId, -fee)
        container.clubRepository.adjustBalance(_uiState.value.myClubId, fee)
        container.playerRepository.updatePlayers(listOf(player.copy(clubId = buyerId)))
    }

    fun respondToTransferBid(bid: TransferBid, accept: Boolean) {
        // The bid is removed at once, before any check, whether it is accepted or turned down.
        _uiState.update { it.copy(pendingTransferBids = it.pendingTransferBids - bid) }
        if (!accept) return
        launchWork {
            val state = _uiState.value
            val player = container.playerRepository.getPlayer(bid.playerId) ?: return@launchWork
            // If the player has already left my club, the accepted bid does nothing.
            if (player.clubId != state.myClubId) return@launchWork
            transfer(player, bid.fromClubId, bid.offer)
            addNews(state.currentSeason, state.currentMatchweek, listOf("${bid.playerName}, ${bid.offer} ₺ bedelle ${bid.fromClubName} kulübüne transfer oldu."))
            refresh()
        }
    }

    /** Ability stays within 1..99, as PlayerDevelopment keeps it. */
    fun editorAdjustPlayerAbility(playerId: Long, delta: Int) {
        launchWork {
            val player = container.playerRepository.getPlayer(playerId) ?: return@launchWork
            // Clamped, so 97 plus 5 gives 99 and 3 minus 10 gives 1.
            val ability = (player.currentAbility + delta).coerceIn(MIN_ABILITY, MAX_ABILITY)
            container.playerRepository.updatePlayers(listOf(player.copy(currentAbility = ability)))
            refresh()
        }
    }

    fun editorAdjustClubBalance(clubId: Long, delta: Long) {
        launchWork {
            container.clubRepository.adjustBalance(clubId, delta)
            refresh()
        }
    }

    fun editorAdjustClubReputation(clubId: Long, delta: Int) {
        launchWork {
            container.clubRepository.adjustReputation(clubId, delta)
            refresh()
        }
    }

    /** [onReady] gets the pack's JSON on the main thread. */
    fun exportUpdatePack(onReady: (String) -> Unit) {
        launchWork {
            val json = container.updatePackRepository.exportUpdatePack()
            // The JSON is built on IO; onReady runs on Main so it can touch the UI.
            withContext(Dispatchers.Main) { onReady(json) }
        }
    }

    fun importUpdatePack(json: String) {
        launchWork {
            val message = container.updatePackRepository.importUpdatePack(json)
                .fold({ it }, { it.message ?: it.toString() })
            // Refresh runs on failure too; a failed import changed nothing in the transaction.
            refresh()
            _uiState.update { it.copy(updatePackMessage = message) }
        }
    }
}
