/*
 * Wraps a list of initial-keyed contact groups together with a total count.
 */
package com.ixriria.aumall.modules.im.model

class IMContactGroupModel(
    val contactsGroupList: List<IMContactModel>,
    val total: Int
) {
}
