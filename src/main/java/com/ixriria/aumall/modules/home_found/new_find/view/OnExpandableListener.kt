/*
 * Callback reporting whether an expandable view was tapped while expanded.
 */
package com.ixriria.aumall.modules.home_found.new_find.view

interface OnExpandableListener {

    fun onExpandViewClick(isExpand: Boolean)
}
