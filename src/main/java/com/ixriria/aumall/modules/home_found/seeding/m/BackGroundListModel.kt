/*
 * Holds a background image URL with a mutable integer status.
 */
package com.ixriria.aumall.modules.home_found.seeding.m

data class BackGroundListModel(
    val backgroundUrl: String,
    var status: Int
)
