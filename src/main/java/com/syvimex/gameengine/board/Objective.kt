package com.syvimex.gameengine.board

/** Yönetim hedefleri. */
enum class Objective { CHAMPIONSHIP, TOP_HALF, AVOID_RELEGATION, PROMOTION }
