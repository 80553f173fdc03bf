/*
 * Simulates one football match from two lineups and a seed, and returns the score, a minute-sorted
 * list of commentary and incident events, the weather, the referee and the attendance. simulate
 * turns ratings from TeamRatingCalculator into per-minute chance rates. It then walks each minute
 * through half-time and stoppage time, calling resolveChance (which may hand off to
 * resolvePenalty) and the card and injury rollers. Those helpers share the single Random and
 * append to the one events list that simulate owns. Every draw comes from that Random in a fixed
 * order, so the same seed and inputs give the same match, and adding, removing or reordering any
 * draw changes everything after it.
 */
package com.syvimex.matchengine

import com.syvimex.core.model.MatchEvent
import com.syvimex.core.model.MatchEventType
import com.syvimex.core.model.MatchResult
import com.syvimex.core.model.Player
import com.syvimex.core.model.Position
import com.syvimex.core.model.Weather
import com.syvimex.matchengine.MatchBalanceConfig.BASE_CONVERSION_RATE
import com.syvimex.matchengine.MatchBalanceConfig.BASE_GOALS
import com.syvimex.matchengine.MatchBalanceConfig.HOME_ADVANTAGE
import com.syvimex.matchengine.MatchBalanceConfig.INJURY_RATE_PER_MINUTE
import com.syvimex.matchengine.MatchBalanceConfig.MIN_EXPECTED_GOALS
import com.syvimex.matchengine.MatchBalanceConfig.PENALTY_CONVERSION
import com.syvimex.matchengine.MatchBalanceConfig.PENALTY_RATE_PER_CHANCE
import com.syvimex.matchengine.MatchBalanceConfig.RAIN_CONVERSION_MULTIPLIER
import com.syvimex.matchengine.MatchBalanceConfig.RED_CARD_RATE_PER_MINUTE
import com.syvimex.matchengine.MatchBalanceConfig.REGULATION_MINUTES
import com.syvimex.matchengine.MatchBalanceConfig.STADIUM_CAPACITY_ADVANTAGE_DIVISOR
import com.syvimex.matchengine.MatchBalanceConfig.STADIUM_CAPACITY_ADVANTAGE_MAX
import com.syvimex.matchengine.MatchBalanceConfig.STOPPAGE_FIRST_HALF_MAX
import com.syvimex.matchengine.MatchBalanceConfig.STOPPAGE_FIRST_HALF_MIN
import com.syvimex.matchengine.MatchBalanceConfig.STOPPAGE_SECOND_HALF_MAX
import com.syvimex.matchengine.MatchBalanceConfig.STOPPAGE_SECOND_HALF_MIN
import com.syvimex.matchengine.MatchBalanceConfig.STRENGTH_DIVISOR
import com.syvimex.matchengine.MatchBalanceConfig.YELLOW_CARD_RATE_PER_MINUTE
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * The referee is picked from this list by a seeded index and is named in the kickoff and
 * final-whistle lines.
 */
internal val REFEREE_NAMES: List<String> = listOf(
    "Kemal Aydınlı",
    "Serdar Bayrak",
    "Hüseyin Tunç",
    "Mert Yalman",
    "Onur Doğaner",
    "Barış Kırkpınar",
    "Yusuf Alagöz",
    "Emrah Sancaklı"
)

/**
 * Maç simülasyon motoru.
 * Takım güçlerine ve şansa dayalı
 * gerçekçi bir simülasyon üretir. Gol anları, penaltı, kart,
 * sakatlık, hakem kararları ve yorum satırları üretilir.
 */
object MatchSimulator {

    // homeStadiumCapacity drives both attendance and the extra home advantage, and seed fixes
    // every random outcome. A lineup may lack a goalkeeper or outfield players; that side's shots,
    // cards and injuries are then skipped rather than failing.
    fun simulate(
        homeLineup: List<Player>,
        awayLineup: List<Player>,
        homeTeamId: Long,
        awayTeamId: Long,
        homeStadiumCapacity: Int = 10_000,
        seed: Long
    ): MatchResult {
        // Weather and referee are the first two draws, then attendance. With a 10,000 capacity,
        // attendance lands between 5,000 and 9,999, because nextDouble stays below 1 and toInt
        // truncates.
        val random = Random(seed)

        // 1. Hava durumu ve Hakem
        val weather = Weather.entries[random.nextInt(Weather.entries.size)]
        val refereeName = REFEREE_NAMES[random.nextInt(REFEREE_NAMES.size)]
        
        // 2. Seyirci tahmini (Stadyum kapasitesine göre, %50 - %100 arası doluluk oranı)
        val attendance = (homeStadiumCapacity * (0.5 + random.nextDouble() * 0.5)).toInt()
        // An Int divided by a Double gives a fractional factor: 8,000 seats gives 0.8, and 30,000
        // is capped to 2.0. Only the home side's advantage uses it.
        val stadiumSizeFactor =
            (homeStadiumCapacity / STADIUM_CAPACITY_ADVANTAGE_DIVISOR).coerceAtMost(STADIUM_CAPACITY_ADVANTAGE_MAX)

        // Yağmurlu havada gol dönüşüm oranı düşürülür
        val weatherMultiplier = when (weather) {
            // Only RAINY lowers conversion. The multiplier scales open-play goal probability in
            // resolveChance but not penalty conversion.
            Weather.RAINY -> RAIN_CONVERSION_MULTIPLIER
            else -> 1.0
        }

        // 3. Güçler
        val homeAtk = TeamRatingCalculator.teamAttack(homeLineup)
        val homeDef = TeamRatingCalculator.teamDefense(homeLineup)
        val awayAtk = TeamRatingCalculator.teamAttack(awayLineup)
        val awayDef = TeamRatingCalculator.teamDefense(awayLineup)

        // Gerçekçi xG (Expected Goals)
        val homeXg = expectedGoals(homeAtk, awayDef, homeAdvantage = HOME_ADVANTAGE + stadiumSizeFactor)
        // Away xG gets no advantage. Example: home attack 70 against away defense 60 at capacity
        // 10,000 gives 1.3 + (70 - 60 + 4 + 1) / 18 ≈ 2.13. Away attack 60 against home defense 70
        // gives 1.3 - 0.56 ≈ 0.74.
        val awayXg = expectedGoals(awayAtk, homeDef, homeAdvantage = 0.0)

        // This is the chance that a shot happens in any given minute. For example, 2.13 / (90 ×
        // 0.35) ≈ 0.068, or about 6 to 7 chances over a 96-minute loop.
        val homeChancePerMinute = perMinuteChanceRate(homeXg)
        val awayChancePerMinute = perMinuteChanceRate(awayXg)

        // Golcü ağırlıkları
        val homeScorerWeights = weightedShooterPool(homeLineup)
        val awayScorerWeights = weightedShooterPool(awayLineup)

        // firstOrNull takes the first GK listed. A side with none leaves the opponent shooting
        // against a default rating of 10, with no chance of a save.
        val homeKeeper = homeLineup.firstOrNull { it.position == Position.GK }
        val awayKeeper = awayLineup.firstOrNull { it.position == Position.GK }

        // Kaleci dışındaki oyuncular (kart ve sakatlık için)
        val homeOutfield = homeLineup.filter { it.position != Position.GK }
        // Goalkeepers are never booked, injured or chosen to shoot, because only these outfield
        // lists and the GK-free shooter pools are used.
        val awayOutfield = awayLineup.filter { it.position != Position.GK }

        // Every helper appends to this shared list, and it is sorted by minute only once, at the
        // end.
        val events = mutableListOf<MatchEvent>()
        var homeGoals = 0
        var awayGoals = 0
        // Red cards are counted only to enforce the cap of three further down. Lineups and rates
        // are not changed by a sending-off.
        var homeRedCards = 0
        var awayRedCards = 0

        // Uzatma süreleri (ilk yarı ve ikinci yarı için)
        val firstHalfExtra = random.nextInt(STOPPAGE_FIRST_HALF_MIN..STOPPAGE_FIRST_HALF_MAX) // 1 ile 3 dk arası verilir
        val secondHalfExtra = random.nextInt(STOPPAGE_SECOND_HALF_MIN..STOPPAGE_SECOND_HALF_MAX) // 2 ile 5 dk arası verilir
        // nextInt on an IntRange includes both ends, so first-half stoppage is 1 to 3 and
        // second-half 2 to 5. That makes the match 93 to 98 minutes, for example 90 + 2 + 4 = 96.
        val endTimeMinutes = REGULATION_MINUTES + firstHalfExtra + secondHalfExtra

        // Maça başlama anonsu
        events += MatchEvent(
            minute = 0,
            eventType = MatchEventType.COMMENTARY,
            teamId = null,
            playerId = null,
            text = "Hakem $refereeName ilk düdüğü çalıyor. Maç başlıyor!"
        )

        // Each minute runs a fixed sequence: half-time check, home chance, away chance, yellows,
        // reds, injuries. That order fixes the random stream and decides which team's goal is
        // logged first within a minute.
        for (minute in 1..endTimeMinutes) {
            // With 2 first-half stoppage minutes this is 48. The half-time line is then stamped 47
            // (45 + 2) and posted before minute 48's events are rolled, carrying the score at that
            // point.
            val currentHalfTimeMinute = 46 + firstHalfExtra

            if (minute == currentHalfTimeMinute) {
                events += MatchEvent(
                    minute = minute - 1,
                    eventType = MatchEventType.COMMENTARY,
                    teamId = null,
                    playerId = null,
                    text = "Hakem ilk yarının sonuna geldiğini işaret ediyor. Skor: $homeGoals - $awayGoals"
                )
            }

            // Ev sahibi şut denemesi
            if (random.nextDouble() < homeChancePerMinute) {
                // homeGoals and awayGoals are passed as plain Int values, so the helper can only
                // read them. simulate does the counting from the return value.
                val scored = resolveChance(
                    random = random,
                    minute = minute,
                    teamId = homeTeamId,
                    shooterPool = homeScorerWeights,
                    keeper = awayKeeper,
                    conversionMultiplier = weatherMultiplier,
                    events = events,
                    homeGoals = homeGoals,
                    awayGoals = awayGoals
                )
                // resolveChance signals a goal with Unit. It returns null for a miss, a save, a
                // missed penalty or an empty shooter pool.
                if (scored != null) homeGoals++
            }

            // Deplasman şut denemesi
            if (random.nextDouble() < awayChancePerMinute) {
                val scored = resolveChance(
                    random = random,
                    minute = minute,
                    teamId = awayTeamId,
                    shooterPool = awayScorerWeights,
                    keeper = homeKeeper,
                    conversionMultiplier = weatherMultiplier,
                    events = events,
                    homeGoals = homeGoals,
                    awayGoals = awayGoals
                )
                if (scored != null) awayGoals++
            }

            // Kart durumu
            rollYellowCard(random, minute, homeTeamId, homeOutfield, events)
            // At 0.008 per minute, each team averages about 0.77 yellow cards over 96 minutes.
            rollYellowCard(random, minute, awayTeamId, awayOutfield, events)

            // Kırmızı kart olasılığı (Takım başına en fazla 3 kırmızı kart)
            if (homeRedCards < 3) {
                // At 0.0008 per minute a team averages about 0.08 reds over 96 minutes. Once a
                // team has three, its roll is skipped and no random number is drawn, which shifts
                // all later draws.
                val redCard = rollRedCard(random, minute, homeTeamId, homeOutfield, events)
                if (redCard != null) {
                    homeRedCards++
                }
            }
            if (awayRedCards < 3) {
                val redCard = rollRedCard(random, minute, awayTeamId, awayOutfield, events)
                if (redCard != null) {
                    awayRedCards++
                }
            }

            // Sakatlık olasılığı
            rollInjury(random, minute, homeTeamId, homeOutfield, events)
            // At this rate a team averages about 0.03 injuries over 96 minutes. An injury only
            // logs an event and leaves the player in every pool.
            rollInjury(random, minute, awayTeamId, awayOutfield, events)
        }

        // This is added after the loop, so it follows every event of the last minute, and the
        // stable sort below keeps it last.
        events += MatchEvent(
            minute = endTimeMinutes,
            eventType = MatchEventType.COMMENTARY,
            teamId = null,
            playerId = null,
            text = "Ve hakem $refereeName son düdüğü çalıyor! Maç sona erdi."
        )

        // sortBy is stable, so events sharing a minute keep their insertion order. This places the
        // back-dated half-time line after the other events of its minute and keeps a penalty call
        // before its outcome.
        events.sortBy { it.minute }

        // totalMinutes is the last simulated minute, including both stoppage periods.
        return MatchResult(
            homeGoals = homeGoals,
            awayGoals = awayGoals,
            events = events,
            weather = weather,
            refereeName = refereeName,
            attendance = attendance,
            totalMinutes = endTimeMinutes
        )
    }

    // Every 18 points of attack over defense, home advantage included, adds one expected goal to
    // the base of 1.3. The floor stops a weak side going to zero or below: attack 40 against
    // defense 80 gives -0.92, which is raised to 0.2.
    private fun expectedGoals(attack: Double, defense: Double, homeAdvantage: Double): Double {
        val delta = (attack - defense + homeAdvantage) / STRENGTH_DIVISOR
        return (BASE_GOALS + delta).coerceAtLeast(MIN_EXPECTED_GOALS)
    }

    // Dividing by 31.5 (90 × 0.35) means that 90 minutes of chances converted at 0.35 would yield
    // xG goals. The 0.005 floor would only apply below xG 0.1575, which the 0.2 xG floor prevents,
    // and the 0.4 ceiling needs xG of 12.6.
    private fun perMinuteChanceRate(expectedGoals: Double): Double {
        val rate = expectedGoals / (REGULATION_MINUTES * BASE_CONVERSION_RATE)
        return rate.coerceIn(0.005, 0.4)
    }

    // Goalkeepers are dropped, then each outfielder is weighted by position multiplier ×
    // (finishing + 1); the +1 keeps a zero-finishing player pickable. With finishing 15, a forward
    // weighs 48, a midfielder 24 and a defender 6.4. The GK branch only makes the when exhaustive.
    private fun weightedShooterPool(lineup: List<Player>): List<WeightedShooter> {
        val outfields = lineup.filter { it.position != Position.GK }
        return outfields.map { player ->
            val posMultiplier = when (player.position) {
                Position.FWD -> 3.0
                Position.MID -> 1.5
                Position.DEF -> 0.4
                Position.GK -> 0.0
            }
            WeightedShooter(
                player = player,
                weight = posMultiplier * (player.attributes.finishing + 1).toDouble()
            )
        }
    }

    // This is a roulette-wheel pick: a roll in [0, total) is reduced by each weight until it
    // reaches zero or below. With weights 48, 24 and 6.4 and a roll of 60, 60 - 48 = 12 stays
    // positive and 12 - 24 goes negative, so the second player is chosen.
    private fun pickWeighted(random: Random, pool: List<WeightedShooter>): Player? {
        if (pool.isEmpty()) return null
        val total = pool.sumOf { it.weight }
        // When the weights sum to zero or less the roll cannot work, so a uniform pick is made
        // instead.
        if (total <= 0.0) return pool[random.nextInt(pool.size)].player
        var roll = random.nextDouble() * total
        for (entry in pool) {
            roll -= entry.weight
            if (roll <= 0) return entry.player
        }
        // This covers floating-point rounding leaving the roll just above zero after the last
        // weight.
        return pool.last().player
    }

    // Resolves one chance for teamId, appends its events, and returns Unit only for a goal. Draws
    // happen in this order: shooter, penalty check, goal check, then save check and commentary.
    private fun resolveChance(
        random: Random,
        minute: Int,
        teamId: Long,
        shooterPool: List<WeightedShooter>,
        keeper: Player?,
        conversionMultiplier: Double,
        events: MutableList<MatchEvent>,
        homeGoals: Int,
        awayGoals: Int
    ): Unit? {
        val shooter = pickWeighted(random, shooterPool) ?: return null
        // Without a keeper the rating defaults to 10. coerceAtLeast(1) below keeps the division
        // away from zero or negative ratings.
        val keeperRating = keeper?.attributes?.goalkeeping ?: 10
        val finishing = shooter.attributes.finishing.toDouble()

        // Example: finishing 15 against goalkeeping 12 gives 1.25 × 0.35 = 0.4375, or 0.385 in
        // rain. The result is then clamped to 0.05–0.90, so no shot is certain or hopeless.
        val goalProb = (finishing / keeperRating.coerceAtLeast(1) * BASE_CONVERSION_RATE * conversionMultiplier)
            .coerceIn(0.05, 0.90)

        // Penaltı olasılığı (Rakip pozisyondan çok sık verilmez)
        if (random.nextDouble() < PENALTY_RATE_PER_CHANCE) {
            // 8% of chances become penalties, which ignore goalProb and the weather multiplier.
            // The penalty check is drawn before the goal roll.
            return resolvePenalty(random, minute, teamId, shooter, keeper, events, homeGoals, awayGoals)
        }

        return if (random.nextDouble() < goalProb) {
            val commentary = generateGoalCommentary(random, shooter, keeper, minute, teamId)
            events += MatchEvent(
                minute = minute,
                eventType = MatchEventType.GOAL,
                teamId = teamId,
                playerId = shooter.id,
                text = commentary
            )
            Unit
        } else {
            // A save needs a keeper and a 60% roll, and that roll is drawn only when a keeper
            // exists. Otherwise the shot is logged as CHANCE_MISSED.
            val saveChance = keeper != null && random.nextDouble() < 0.6
            val missCommentary = generateMissCommentary(random, shooter, keeper, saveChance)
            events += MatchEvent(
                minute = minute,
                eventType = if (saveChance) MatchEventType.SAVE else MatchEventType.CHANCE_MISSED,
                teamId = teamId,
                playerId = shooter.id,
                text = missCommentary
            )
            null
        }
    }

    // Logs the referee pointing to the spot, then either a PENALTY_GOAL at the fixed 0.78 rate or
    // a PENALTY_MISSED, both at the same minute and in that order. Returns Unit on a goal and null
    // on a miss.
    private fun resolvePenalty(
        random: Random,
        minute: Int,
        teamId: Long,
        shooter: Player,
        keeper: Player?,
        events: MutableList<MatchEvent>,
        homeGoals: Int,
        awayGoals: Int
    ): Unit? {
        events += MatchEvent(
            minute = minute,
            eventType = MatchEventType.COMMENTARY,
            teamId = teamId,
            playerId = null,
            text = "Hakem penaltı noktasını gösteriyor! ${shooter.fullName} topun başına geçti."
        )

        // Penaltıdan gol oranı yüksektir (ortalama %75-80)
        val penaltyGoalChance = PENALTY_CONVERSION
        return if (random.nextDouble() < penaltyGoalChance) {
            val penaltyGoalComments = listOf(
                "${shooter.fullName} penaltıyı gole çevirdi! Kaleci ters köşeye yattı.",
                "${shooter.fullName} soğukkanlı bir vuruşla topu ağlara gönderdi! Çok net bir penaltı golü!",
                "${shooter.fullName} penaltıdan affetmedi! Kaleci doğru köşeye gitse de top ağlarda."
            )
            events += MatchEvent(
                minute = minute,
                eventType = MatchEventType.PENALTY_GOAL,
                teamId = teamId,
                playerId = shooter.id,
                text = penaltyGoalComments[random.nextInt(penaltyGoalComments.size)]
            )
            Unit
        } else {
            // nextBoolean is drawn only when a keeper exists. Save wording is then used half the
            // time, but the event type stays PENALTY_MISSED either way.
            val missComments = if (keeper != null && random.nextBoolean()) {
                listOf(
                    "${shooter.fullName}'in penaltısını ${keeper.fullName} muhteşem kurtardı!",
                    "${shooter.fullName} kullandı ama ${keeper.fullName} penaltıyı çıkardı!"
                )
            } else {
                listOf(
                    "${shooter.fullName} penaltıyı kaçırdı! Top üst direkten döndü!",
                    "${shooter.fullName} penaltı atışını auta gönderdi! Büyük bir fırsat kaçtı!"
                )
            }
            events += MatchEvent(
                minute = minute,
                eventType = MatchEventType.PENALTY_MISSED,
                teamId = teamId,
                playerId = shooter.id,
                text = missComments[random.nextInt(missComments.size)]
            )
            null
        }
    }

    // Each triggered card goes to a uniformly random outfielder. Nothing here records earlier
    // bookings, so the same player can be booked repeatedly.
    private fun rollYellowCard(
        random: Random,
        minute: Int,
        teamId: Long,
        outfieldPlayers: List<Player>,
        events: MutableList<MatchEvent>
    ) {
        // An empty list returns before any draw, so a side without outfielders consumes no random
        // numbers here.
        if (outfieldPlayers.isEmpty()) return
        val yellowCardProb = YELLOW_CARD_RATE_PER_MINUTE // Dakika başına sarı kart olasılığı
        if (random.nextDouble() < yellowCardProb) {
            val player = outfieldPlayers[random.nextInt(outfieldPlayers.size)]
            val comments = listOf(
                "${player.fullName} sarı kart gördü.",
                "${player.fullName}'e yaptığı sert faul sonrası sarı kart çıktı.",
                "Hakem ${player.fullName}'i uyarıyor, sarı kart gösterildi.",
                "${player.fullName} itirazdan dolayı sarı kart gördü."
            )
            events += MatchEvent(
                minute = minute,
                eventType = MatchEventType.YELLOW_CARD,
                teamId = teamId,
                playerId = player.id,
                text = comments[random.nextInt(comments.size)]
            )
        }
    }

    // Follows the same draw pattern as rollYellowCard at the red-card rate. It returns Unit when a
    // card is shown so that simulate can count toward its cap.
    private fun rollRedCard(
        random: Random,
        minute: Int,
        teamId: Long,
        outfieldPlayers: List<Player>,
        events: MutableList<MatchEvent>
    ): Unit? {
        if (outfieldPlayers.isEmpty()) return null
        val redCardProb = RED_CARD_RATE_PER_MINUTE
        if (random.nextDouble() < redCardProb) {
            val player = outfieldPlayers[random.nextInt(outfieldPlayers.size)]
            val comments = listOf(
                "KIRMIZI KART! ${player.fullName} oyun dışı! Hakem doğrudan kırmızı kart gösterdi.",
                "${player.fullName} ikinci sarıdan kırmızı kart gördü ve takımını 10 kişi bıraktı!",
                "BüYüK BİR KARAR! ${player.fullName} kırmızı kartla oyun dışına gönderiliyor!"
            )
            events += MatchEvent(
                minute = minute,
                eventType = MatchEventType.RED_CARD,
                teamId = teamId,
                playerId = player.id,
                text = comments[random.nextInt(comments.size)]
            )
            return Unit
        }
        return null
    }

    // Follows the card rollers' draw pattern at INJURY_RATE_PER_MINUTE. The event is text only.
    private fun rollInjury(
        random: Random,
        minute: Int,
        teamId: Long,
        outfieldPlayers: List<Player>,
        events: MutableList<MatchEvent>
    ) {
        if (outfieldPlayers.isEmpty()) return
        val injuryProb = INJURY_RATE_PER_MINUTE // Dakika başına sakatlık olasılığı
        if (random.nextDouble() < injuryProb) {
            val player = outfieldPlayers[random.nextInt(outfieldPlayers.size)]
            val comments = listOf(
                "${player.fullName} yerde kaldı! Sağlık ekipleri sahaya giriyor.",
                "${player.fullName} sakatlık geçiriyor gibi görünüyor, oyuna devam edip edemeyeceği belirsiz.",
                "${player.fullName} bir sakatlık şüphesiyle kenara alınıyor.",
                "${player.fullName} kendini yere bıraktı, acı içinde kıvranıyor."
            )
            events += MatchEvent(
                minute = minute,
                eventType = MatchEventType.INJURY,
                teamId = teamId,
                playerId = player.id,
                text = comments[random.nextInt(comments.size)]
            )
        }
    }

    // Branches are checked in order, and each nextDouble is drawn only if earlier conditions reach
    // it. A forward after minute 80 gets late-drama text 15% of the time, and any defender gets
    // header text. Everyone else gets long-range text 30%, positioning text 35% and plain text 35%
    // of the time. The hard-coded nextInt bounds must match each list's size.
    private fun generateGoalCommentary(
        random: Random,
        shooter: Player,
        keeper: Player?,
        minute: Int,
        teamId: Long
    ): String {
        return when {
            shooter.position == Position.FWD && minute > 80 && random.nextDouble() < 0.15 -> {
                listOf(
                    "${shooter.fullName} son dakikalarda sahneye çıktı! Muhteşem bir gol!",
                    "${shooter.fullName} uzatma dakikalarında golü buldu! Tribünler ayağa kalktı!",
                    "GOL! ${shooter.fullName} dramatik bir anda takımını öne geçirdi!"
                )[random.nextInt(3)]
            }
            shooter.position == Position.DEF -> {
                listOf(
                    "Savunmadan ${shooter.fullName} şahane bir kafa golü attı!",
                    "${shooter.fullName} kornerden gelen topa harika yükseldi ve golü buldu!",
                    "Defans oyuncusu ${shooter.fullName} beklenmedik bir golle skoru değiştirdi!"
                )[random.nextInt(3)]
            }
            random.nextDouble() < 0.3 -> {
                listOf(
                    "${shooter.fullName} ağları havalandırdı! Ceza sahası dışından harika bir vuruş!",
                    "UZAKLARDAN GELİYOR ${shooter.fullName}! Muazzam bir gol! Kaleci sadece baktı!",
                    "Bu nasıl bir gol böyle! ${shooter.fullName} inanılmaz bir vuruşla topu ağlara yolladı!"
                )[random.nextInt(3)]
            }
            random.nextDouble() < 0.5 -> {
                listOf(
                    "${shooter.fullName} pozisyonu iyi takip etti ve golü buldu!",
                    "${shooter.fullName} ceza sahası içinde en uygun pozisyondaydı ve kaçırmadı."
                )[random.nextInt(2)]
            }
            else -> {
                listOf(
                    "${shooter.fullName} golü buldu!",
                    "${shooter.fullName}'dan harika bir bitiricilik!",
                    "${shooter.fullName} topu ağlara gönderdi!"
                )[random.nextInt(3)]
            }
        }
    }

    // Save wording needs both the save flag and a keeper. nextInt(4) and nextInt(6) must stay
    // equal to the list lengths, or picks will throw or skip lines.
    private fun generateMissCommentary(
        random: Random,
        shooter: Player,
        keeper: Player?,
        savedByKeeper: Boolean
    ): String {
        return if (savedByKeeper && keeper != null) {
            listOf(
                "${shooter.fullName}'in şutunu ${keeper.fullName} harika bir refleksle çıkardı!",
                "Çok kritik bir kurtarış! ${keeper.fullName}, ${shooter.fullName}'in şutunda gole izin vermedi!",
                "${shooter.fullName} vurdu ama ${keeper.fullName} köşeye uzandı ve kornere çeldi!",
                "Müthiş bir kurtarış! ${keeper.fullName} adeta uçarak ${shooter.fullName}'i durdurdu!"
            )[random.nextInt(4)]
        } else {
            listOf(
                "${shooter.fullName} pozisyonu değerlendiremedi, top az farkla auta gitti.",
                "${shooter.fullName} kale çerçevesini bulamadı, top dışarıda.",
                "${shooter.fullName} vuruşunda isabet sağlayamadı.",
                "${shooter.fullName} çok zor bir pozisyonu harcadı! Kaçırması zor görünüyordu.",
                "${shooter.fullName}'in vuruşu üst direkte patladı! Ne kadar şanssız bir an!",
                "${shooter.fullName} kaleciyle karşı karşıya kaldı ama topu dışarı attı!"
            )[random.nextInt(6)]
        }
    }

    // Weights need not sum to one, because pickWeighted scales its roll by their total.
    private data class WeightedShooter(val player: Player, val weight: Double)
}
