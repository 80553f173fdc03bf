/*
 * Converts news between NewsDao's NewsEntity rows and the core NewsItem model, for live reads and
 * batched writes.
 */
package com.syvimex.data.repository

import com.syvimex.core.model.NewsItem
import com.syvimex.core.repository.NewsRepository
import com.syvimex.data.dao.NewsDao
import com.syvimex.data.entity.NewsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NewsRepositoryImpl(
    private val newsDao: NewsDao
) : NewsRepository {

    override fun observeRecent(limit: Int): Flow<List<NewsItem>> =
        newsDao.observeRecent(limit).map { list ->
            list.map { NewsItem(it.id, it.season, it.matchweek, it.headline) }
        }

    override suspend fun addNews(items: List<NewsItem>) {
        // The item's id is not passed, so each new row takes whatever id NewsEntity gives by
        // default.
        newsDao.insertAll(
            items.map { NewsEntity(season = it.season, matchweek = it.matchweek, headline = it.headline) }
        )
    }
}
