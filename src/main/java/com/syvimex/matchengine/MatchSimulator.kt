package com.syvimex.matchengine

/**
 * Fixed pool of eight referee names.
 */
internal val REFEREE_NAMES: List<String> = listOf(
    "Kemal Aydınlı",
    "Serdar Bayrak",
    "Hüseyin Tunç",
    "Mert Yalman",
    "Onur Doğaner",
    "Barış Kırkpınar",
    "Yusuf Alagöz",
    "Emrah Sancaklı"
)
