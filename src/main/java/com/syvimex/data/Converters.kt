/*
 * Lets Room store four enum types as TEXT by writing each constant's name and reading it back with
 * valueOf. Each pair must stay inverse, so renaming or removing a constant leaves stored rows that
 * valueOf can no longer read.
 */
package com.syvimex.data

import androidx.room.TypeConverter

import com.syvimex.data.entity.FixtureStatusDb
import com.syvimex.data.entity.FormationDb
import com.syvimex.data.entity.MatchEventTypeDb
import com.syvimex.data.entity.PositionDb

/** Room type converters. Enums are stored as their names. */
class Converters {
    /**
     * The name is stored rather than the ordinal, so reordering the enum's constants leaves
     * existing rows valid.
     */
    @TypeConverter fun positionToString(value: PositionDb): String = value.name
    /**
     * valueOf throws IllegalArgumentException when the stored text matches no constant.
     */
    @TypeConverter fun stringToPosition(value: String): PositionDb = PositionDb.valueOf(value)

    @TypeConverter fun fixtureStatusToString(value: FixtureStatusDb): String = value.name
    /**
     * FixtureDao queries compare status with the literals 'SCHEDULED' and 'PLAYED', so those texts
     * must match FixtureStatusDb names exactly.
     */
    @TypeConverter fun stringToFixtureStatus(value: String): FixtureStatusDb = FixtureStatusDb.valueOf(value)

    @TypeConverter fun matchEventTypeToString(value: MatchEventTypeDb): String = value.name
    @TypeConverter fun stringToMatchEventType(value: String): MatchEventTypeDb = MatchEventTypeDb.valueOf(value)

    @TypeConverter fun formationToString(value: FormationDb): String = value.name
    @TypeConverter fun stringToFormation(value: String): FormationDb = FormationDb.valueOf(value)
}
