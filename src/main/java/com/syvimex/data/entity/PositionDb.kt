/*
 * Four position categories, held in the players table's position column.
 */
package com.syvimex.data.entity

enum class PositionDb {
    GK,
    DEF,
    MID,
    FWD
}
