/*
 * Holds one integer field, showDiscovery, as an immutable data value.
 */
package com.ixriria.aumall.base

data class ShowFindModel(val showDiscovery: Int)
