/*
 * Four weather kinds, each carrying a Turkish display label string.
 */
package com.syvimex.core.model

enum class Weather(val label: String) {
    SUNNY("Güneşli"), CLOUDY("Bulutlu"), RAINY("Yağmurlu"), COLD("Soğuk")
}
