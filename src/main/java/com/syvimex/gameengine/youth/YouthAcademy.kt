/*
 * Randomly decides whether a club's academy produces a youth player this season and, if so, builds
 * one with a random name, age, position, ability, potential and attributes. Every value is drawn
 * from the passed Random in a fixed order, so a seeded generator repeats the same player, and
 * reordering the draws changes the output.
 */
package com.syvimex.gameengine.youth

import com.syvimex.core.model.Club
import com.syvimex.core.model.GameCalendar
import com.syvimex.core.model.Player
import com.syvimex.core.model.PlayerAttributes
import com.syvimex.core.model.Position
import kotlin.random.Random

private val FIRST_NAMES = listOf(
    "Efe", "Kaan", "Doruk", "Alp", "Bora", "Kayra", "Toprak", "Çınar", "Ege", "Ata",
    "Berkay", "Poyraz", "Deniz", "Umut", "Baran", "Kerem",
)
private val LAST_NAMES = listOf(
    "Yıldırım", "Aydemir", "Kaplan", "Şen", "Güneş", "Toprak", "Aksoy", "Demirtaş",
    "Erdem", "Kara", "Bulut", "Sezer", "Türkmen", "Vural", "Yavuz", "Özkan",
)

object YouthAcademy {
    fun maybeGenerateRegen(club: Club, seasonNumber: Int, random: Random): Player? {
        // Higher reputation raises the odds: reputation 50 gives 0.25 + 0.25 = 0.5, and from 150
        // upward the roll always passes.
        val chance = 0.25 + (club.reputation / 200.0)
        if (random.nextDouble() >= chance) return null

        // Age is 16–18, and the birth date is counted back that many whole years from the season's
        // epoch day.
        val age = 16 + random.nextInt(3)
        val birthDate = GameCalendar.epochDayForSeason(seasonNumber) - age * GameCalendar.DAYS_PER_YEAR
        val position = Position.entries[random.nextInt(Position.entries.size)]
        val rating = 25 + random.nextInt(20)
        // Potential builds on the same roll as the rating (rating + 20 == roll + 45)
        val potential = (rating + 20 + random.nextInt(30) + (club.reputation * 0.3).toInt()).coerceAtMost(95)
        // Attributes span 4–15, while non-goalkeepers get a goalkeeping value of only 2–4 from a
        // separate roll.
        fun attr() = 4 + random.nextInt(12)

        return Player(
            id = 0L,
            externalKey = "regen-${club.id}-${seasonNumber}-${random.nextInt(1_000_000)}",
            clubId = club.id,
            firstName = FIRST_NAMES[random.nextInt(FIRST_NAMES.size)],
            lastName = LAST_NAMES[random.nextInt(LAST_NAMES.size)],
            birthEpochDay = birthDate,
            position = position,
            currentAbility = rating,
            potentialAbility = potential,
            attributes = PlayerAttributes(
                pace = attr(), finishing = attr(), passing = attr(), tackling = attr(),
                goalkeeping = if (position == Position.GK) attr() else 2 + random.nextInt(3),
                stamina = attr(),
            ),
            contractExpiryEpochDay = GameCalendar.epochDayForSeason(seasonNumber + 3),
        )
    }
}
