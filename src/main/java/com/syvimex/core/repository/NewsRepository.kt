/*
 * News storage contract: observe recent items (limit defaults to 200) and add lists.
 */
package com.syvimex.core.repository

import com.syvimex.core.model.NewsItem
import kotlinx.coroutines.flow.Flow

interface NewsRepository {
    fun observeRecent(limit: Int = 200): Flow<List<NewsItem>>
    suspend fun addNews(items: List<NewsItem>)
}
