/*
 * Fixed name, stadium and colour tables that league seeding draws from, plus a seeded generator of
 * doubles in [0, 1). The generator's closure keeps its own 32-bit state, so each call advances the
 * sequence and equal seeds replay equal draws.
 */
package com.syvimex.data.seed

/** 20 fictional team names. The first 10 get tier 1, the remaining 10 tier 2. */
internal val TEAM_NAMES: List<Pair<String, String>> = listOf(
    "Yıldıztepe SK" to "YTS",
    "Kartalca FK" to "KAR",
    "Demirören Spor" to "DMS",
    "Akyıldız FK" to "AKY",
    "Bozkurtlar SK" to "BOZ",
    "Fırtınaspor" to "FTN",
    "Çelikova FK" to "CLK",
    "Denizyıldızı SK" to "DNZ",
    "Kayaburnu SK" to "KYB",
    "Yeşilova FK" to "YSV",
    "Güneşkent SK" to "GNS",
    "Karayel FK" to "KYL",
    "Turnalı Spor" to "TRN",
    "Baharlı FK" to "BHR",
    "Sarpdağ SK" to "SRP",
    "Meşeliyurt FK" to "MSL",
    "Aksu Spor" to "AKS",
    "Kızıltepe FK" to "KZL",
    "Ormanlı SK" to "ORM",
    "Şahinkale FK" to "SHK",
)

/**
 * Read by club index, so the team at TEAM_NAMES index i plays at entry i while both lists hold 20
 * entries.
 */
internal val STADIUM_NAMES: List<String> = listOf(
    "Tepe Arena", "Kartal Stadyumu", "Demir Park", "Akyıldız Sahası",
    "Bozkurt Arena", "Fırtına Stadı", "Çelik Park", "Deniz Kıyısı Arena",
    "Kaya Stadyumu", "Yeşil Vadi Sahası", "Güneşkent Arena", "Karayel Stadyumu",
    "Turnalı Park", "Baharlı Sahası", "Sarpdağ Arena", "Meşeliyurt Stadı",
    "Aksu Park", "Kızıltepe Arena", "Ormanlı Stadyumu", "Şahinkale Sahası",
)

/** Generic Turkish first names for generated players. */
internal val FIRST_NAMES: List<String> = listOf(
    "Emre", "Kaan", "Burak", "Ozan", "Deniz", "Barış", "Onur", "Serkan", "Tolga", "Umut",
    "Cem", "Eren", "Mert", "Kerem", "Arda", "Berk", "Volkan", "Hakan", "Talha", "Yusuf",
)

/**
 * Surnames are drawn independently of first names, so a full name can repeat within or across
 * squads.
 */
internal val LAST_NAMES: List<String> = listOf(
    "Yılmaz", "Kaya", "Demir", "Şahin", "Çelik", "Aydın", "Öztürk", "Arslan", "Doğan", "Kılıç",
    "Aslan", "Çetin", "Koç", "Kurt", "Özdemir", "Polat",
)

/**
 * There are fewer pairs than teams, so the generator wraps around and reuses them.
 */
internal val COLOR_PAIRS: List<Pair<String, String>> = listOf(
    "#C0392B" to "#FFFFFF",
    "#2E86DE" to "#FFFFFF",
    "#1E272E" to "#F1C40F",
    "#27AE60" to "#FFFFFF",
    "#8E44AD" to "#F1C40F",
    "#D35400" to "#000000",
    "#16A085" to "#FFFFFF",
    "#2C3E50" to "#E74C3C",
    "#7F8C8D" to "#000000",
    "#145A32" to "#F1C40F",
)

/** Simple deterministic 32-bit PRNG so generated data is identical run to run. */
internal fun mulberry32(seed: Int): () -> Double {
    // The returned lambda captures this and changes it on every call, so two lambdas made from the
    // same seed advance separately.
    var state = seed
    return {
        state -= 0x61C88647
        val t1 = state
        // Int multiplication wraps on overflow and ushr shifts in zeros, so these steps mix bits
        // without sign extension.
        val t2 = (t1 xor (t1 ushr 15)) * (t1 or 1)
        // The result is masked to an unsigned Long and divided by 2^32, which keeps each value at
        // least 0 and below 1.
        val t3 = ((t2 xor (t2 ushr 7)) * (t2 or 61) + t2) xor t2
        ((t3 xor (t3 ushr 14)).toLong() and 0xFFFFFFFFL) / 4294967296.0
    }
}
