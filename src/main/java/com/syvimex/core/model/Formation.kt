package com.syvimex.core.model

/**
 * Formación táctica: número de defensas, medios y delanteros, y su etiqueta.
 * En 4-2-3-1 los medios cuentan las dos líneas (2 + 3).
 */
enum class Formation(val def: Int, val mid: Int, val fwd: Int, val label: String) {
    /**
     * def + mid + fwd is 10 in every entry, e.g. 4 + 4 + 2.
     */
    F_442(4, 4, 2, "4-4-2"),
    F_433(4, 3, 3, "4-3-3"),
    F_4231(4, 5, 1, "4-2-3-1"),
    F_352(3, 5, 2, "3-5-2"),
}
