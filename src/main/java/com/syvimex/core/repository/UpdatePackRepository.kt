package com.syvimex.core.repository

/**
 * İçerik güncelleme paketini dışa ve içe aktarır.
 */
interface UpdatePackRepository {
    suspend fun exportUpdatePack(): String
    /**
     * Failure comes back inside the Result, so callers must check it.
     */
    suspend fun importUpdatePack(json: String): Result<String>
}
