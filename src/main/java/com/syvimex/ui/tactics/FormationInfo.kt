package com.syvimex.ui.tactics

import com.syvimex.core.model.Formation

/**
 * Info about a formation: its tactical shape, a label and a description text.
 */
data class FormationInfo(
    val formation: Formation,
    val label: String,
    val description: String
)
