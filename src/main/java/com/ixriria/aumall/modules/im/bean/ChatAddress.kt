/*
 * Pairs an ip with a port, both kept as plain strings.
 */
package com.ixriria.aumall.modules.im.bean

data class ChatAddress(
    val ip: String, val port: String
)
