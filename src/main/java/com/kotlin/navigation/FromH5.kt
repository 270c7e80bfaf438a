/*
 * Looks up the singleton action for a message type; any type missing from the map falls back to
 * Common.
 */
package com.kotlin.navigation

import com.google.gson.Gson

val gson = Gson()

private val navigationMap : HashMap<String, Operation<*>> = hashMapOf(
    "shareImg" to ShareOnlyImage,
    "shareFx" to Share,
    "shareWXF" to ShareOnlyFriend,
    "taskList" to PointTask
)

fun getOperation(type:String) :Operation<*> {
    return navigationMap[type] ?: Common
}
