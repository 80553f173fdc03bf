package com.syvimex.core.model

/**
 * Calendario del juego: referencia de fecha y cálculo de edad.
 */
object GameCalendar {
    /** Referencia lineal cerrada dentro del juego: temporada 1 arranca ahí. */
    const val REFERENCE_EPOCH_DAY = 20270L
    /** Años de 365 días, sin bisiestos. */
    const val DAYS_PER_YEAR = 365L

    /** Edad en años (truncado) del nacido en [birthEpochDay] al llegar [atEpochDay]. */
    fun ageInYears(birthEpochDay: Long, atEpochDay: Long = REFERENCE_EPOCH_DAY): Int =
        ((atEpochDay - birthEpochDay) / DAYS_PER_YEAR).toInt()

    /**
     * Start day of [seasonNumber]: season 1 gives 20270, and season 3 gives 20270 + 2 * 365 =
     * 21000.
     */
    fun epochDayForSeason(seasonNumber: Int): Long =
        REFERENCE_EPOCH_DAY + (seasonNumber - 1) * DAYS_PER_YEAR
}
