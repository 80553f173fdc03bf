/*
 * Plain data holder for a country: its id, name and fictional code.
 */
package com.syvimex.core.model

data class Country(
    val id: Long,
    val name: String,
    val fictionalCode: String,
)
