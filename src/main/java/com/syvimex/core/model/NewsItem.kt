/*
 * Holds one news headline tagged with an id, season and matchweek.
 */
package com.syvimex.core.model

data class NewsItem(val id: Long, val season: Int, val matchweek: Int, val headline: String)
