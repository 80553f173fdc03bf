/*
 * Four position groups used by Player.position, in the order GK, DEF, MID, FWD.
 */
package com.syvimex.core.model

enum class Position {
    GK, DEF, MID, FWD
}
