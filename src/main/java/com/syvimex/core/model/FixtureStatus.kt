/*
 * The two states of a fixture: scheduled or already played.
 */
package com.syvimex.core.model

enum class FixtureStatus {
    SCHEDULED,
    PLAYED,
}
