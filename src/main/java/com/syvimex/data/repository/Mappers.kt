/*
 * Converts between Room entities and domain models for clubs, players, fixtures and match events.
 * Every enum pair is converted by constant name through `valueOf`, so the database enum and the
 * domain enum must share names exactly. A name present on only one side throws
 * `IllegalArgumentException` at conversion time rather than at compile time. Player data is split
 * across two entities. Reading a player needs both the player row and its attributes row, but
 * writing one back with `toEntity` produces only the player row.
 */
package com.syvimex.data.repository

import com.syvimex.core.model.Club
import com.syvimex.core.model.Fixture
import com.syvimex.core.model.FixtureStatus
import com.syvimex.core.model.Formation
import com.syvimex.core.model.MatchEvent
import com.syvimex.core.model.MatchEventType
import com.syvimex.core.model.Player
import com.syvimex.core.model.PlayerAttributes
import com.syvimex.core.model.Position
import com.syvimex.data.entity.ClubEntity
import com.syvimex.data.entity.FixtureEntity
import com.syvimex.data.entity.FixtureStatusDb
import com.syvimex.data.entity.FormationDb
import com.syvimex.data.entity.MatchEventEntity
import com.syvimex.data.entity.MatchEventTypeDb
import com.syvimex.data.entity.PlayerAttributesEntity
import com.syvimex.data.entity.PlayerEntity
import com.syvimex.data.entity.PositionDb

/**
 * Copies every club column one to one. Only `formation` goes through a conversion, so this mapping
 * fails only if the stored formation name has no domain constant.
 */
fun ClubEntity.toDomain(): Club = Club(
    id = id,
    externalKey = externalKey,
    leagueId = leagueId,
    name = name,
    shortName = shortName,
    primaryColorHex = primaryColorHex,
    secondaryColorHex = secondaryColorHex,
    stadiumName = stadiumName,
    stadiumCapacity = stadiumCapacity,
    reputation = reputation,
    isUserControlled = isUserControlled,
    formation = formation.toDomain(),
    balance = balance,
    boardWarnings = boardWarnings,
    fanSatisfaction = fanSatisfaction,
    seasonBudget = seasonBudget,
    leaguePosition = leaguePosition,
    cupPosition = cupPosition,
)

/**
 * Looks up the constant of the same name. Renaming a constant in only one enum breaks stored rows
 * in one direction or the other.
 */
fun Formation.toDb(): FormationDb = FormationDb.valueOf(name)

fun FormationDb.toDomain(): Formation = Formation.valueOf(name)

/**
 * The attributes row is a separate parameter, and nothing here checks that it belongs to this
 * player. The caller must pass the row that matches this player, or the `Player` gets another
 * player's six attribute values.
 */
fun PlayerEntity.toDomain(attributes: PlayerAttributesEntity): Player = Player(
    id = id,
    externalKey = externalKey,
    clubId = clubId,
    firstName = firstName,
    lastName = lastName,
    birthEpochDay = birthEpochDay,
    position = position.toDomain(),
    currentAbility = currentAbility,
    potentialAbility = potentialAbility,
    attributes = PlayerAttributes(
        pace = attributes.pace,
        finishing = attributes.finishing,
        passing = attributes.passing,
        tackling = attributes.tackling,
        goalkeeping = attributes.goalkeeping,
        stamina = attributes.stamina,
    ),
    form = form,
    isInjured = isInjured,
    contractExpiryEpochDay = contractExpiryEpochDay,
    wage = wage,
    morale = morale,
    seasonGoals = seasonGoals,
    seasonAssists = seasonAssists,
    seasonAppearances = seasonAppearances,
    seasonYellowCards = seasonYellowCards,
    seasonRedCards = seasonRedCards,
    avgRating = avgRating,
    nationalityCode = nationalityCode,
    isStarPlayer = isStarPlayer,
)

fun Position.toDb(): PositionDb = PositionDb.valueOf(name)

fun PositionDb.toDomain(): Position = Position.valueOf(name)

/**
 * Builds only the `PlayerEntity`, and the six attribute values are not written here. The `id` is
 * kept as it is, so the entity refers to the same player row it was read from.
 */
fun Player.toEntity(): PlayerEntity = PlayerEntity(
    id = id,
    externalKey = externalKey,
    clubId = clubId,
    firstName = firstName,
    lastName = lastName,
    birthEpochDay = birthEpochDay,
    position = position.toDb(),
    currentAbility = currentAbility,
    potentialAbility = potentialAbility,
    form = form,
    isInjured = isInjured,
    contractExpiryEpochDay = contractExpiryEpochDay,
    wage = wage,
    morale = morale,
    seasonGoals = seasonGoals,
    seasonAssists = seasonAssists,
    seasonAppearances = seasonAppearances,
    seasonYellowCards = seasonYellowCards,
    seasonRedCards = seasonRedCards,
    avgRating = avgRating,
    nationalityCode = nationalityCode,
    isStarPlayer = isStarPlayer,
)

fun FixtureStatus.toDb(): FixtureStatusDb = FixtureStatusDb.valueOf(name)

fun FixtureStatusDb.toDomain(): FixtureStatus = FixtureStatus.valueOf(name)

/** Db -> domain. */
fun FixtureEntity.toDomain(): Fixture = Fixture(
    id = id,
    leagueId = leagueId,
    seasonNumber = seasonNumber,
    matchweek = matchweek,
    homeClubId = homeClubId,
    awayClubId = awayClubId,
    status = status.toDomain(),
    homeGoals = homeGoals,
    awayGoals = awayGoals,
)

/**
 * Events are persisted individually, one [MatchEventEntity] per event of the
 * given fixture.
 */
fun MatchEvent.toEntity(fixtureId: Long): MatchEventEntity = MatchEventEntity(
    fixtureId = fixtureId,
    minute = minute,
    eventType = eventType.toDb(),
    teamId = teamId,
    playerId = playerId,
    text = text,
)

/**
 * Event types follow the same rule: `MatchEventType` and `MatchEventTypeDb` must share every
 * constant name.
 */
fun MatchEventType.toDb(): MatchEventTypeDb = MatchEventTypeDb.valueOf(name)

/**
 * A stored event type with no domain constant of the same name makes this call throw.
 */
fun MatchEventTypeDb.toDomain(): MatchEventType = MatchEventType.valueOf(name)
