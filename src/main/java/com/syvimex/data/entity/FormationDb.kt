/*
 * Stored formation choices; ClubEntity defaults to F_442.
 */
package com.syvimex.data.entity

enum class FormationDb {
    F_442,
    F_433,
    F_4231,
    F_352
}
