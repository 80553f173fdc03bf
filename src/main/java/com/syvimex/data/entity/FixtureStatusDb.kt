/*
 * Stored status of a fixture, either scheduled or played.
 */
package com.syvimex.data.entity

enum class FixtureStatusDb {
    SCHEDULED,
    PLAYED
}
