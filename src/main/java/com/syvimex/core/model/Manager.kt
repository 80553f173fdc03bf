/*
 * Holds a manager's id, optional club id, name and user flag.
 */
package com.syvimex.core.model

data class Manager(val id: Long, val clubId: Long?, val name: String, val isUser: Boolean)
