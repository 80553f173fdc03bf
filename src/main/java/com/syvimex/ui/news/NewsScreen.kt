/*
 * Renders news items as a scrolling list of cards and shows a placeholder row when the list is
 * empty. Before each run of items that share a season, it adds a gold season heading. Each card
 * shows a week label above the headline.
 */
package com.syvimex.ui.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syvimex.core.model.NewsItem
import com.syvimex.ui.theme.CmColors

@Composable
fun NewsScreen(news: List<NewsItem>) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(CmColors.BgContent),
        contentPadding = PaddingValues(14.dp)
    ) {
        // An empty list yields only this row, because the loop below then adds nothing.
        if (news.isEmpty()) item {
            Text("Henüz haber yok.", color = CmColors.TextDim, modifier = Modifier.fillMaxWidth().padding(32.dp))
        }
        // Holds the previous item's season, so a header is added whenever the season changes. A
        // list not grouped by season gets repeated headers. Only a header after another gets top
        // padding.
        var lastSeason = -1
        news.forEach { item ->
            if (item.season != lastSeason) {
                // Copies the old season before it is overwritten. The item lambda runs later, at
                // composition, and reading lastSeason there would see its final value. For seasons
                // 1, 1, 2, the first heading sees -1 and gets no top padding. The second heading
                // sees 1 and gets 16 dp.
                val previousSeason = lastSeason
                lastSeason = item.season
                item {
                    Text("★ Sezon ${item.season}", color = CmColors.Gold,
                        style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold,
                        modifier = Modifier.fillMaxWidth().padding(top = if (previousSeason > 0) 16.dp else 0.dp, bottom = 8.dp))
                }
            }
            // No key is given, so rows are identified by their position in the list.
            item {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)
                        .clip(RoundedCornerShape(8.dp)).background(CmColors.DarkSurface).padding(14.dp)
                ) {
                    // A matchweek of 0 or below is shown as the off-season label instead of a week
                    // number.
                    Text(if (item.matchweek > 0) "Hafta ${item.matchweek}" else "Sezon Arası",
                        style = MaterialTheme.typography.labelSmall, color = CmColors.GoldDim,
                        fontWeight = FontWeight.Bold)
                    Text(item.headline, style = MaterialTheme.typography.bodyMedium,
                        color = CmColors.TextPrimary, modifier = Modifier.padding(top = 4.dp))
                }
            }
        }
    }
}
