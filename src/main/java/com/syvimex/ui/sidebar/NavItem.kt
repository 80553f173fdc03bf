package com.syvimex.ui.sidebar

import com.syvimex.ui.PlayingTab

/**
 * Navigation sidebar item data class.
 */
data class NavItem(val tab: PlayingTab?, val icon: String, val label: String)
