/*
 * One contact bucket: an initial and the contact items filed under it, Serializable as a whole.
 */
package com.ixriria.aumall.modules.im.model

import java.io.Serializable

class IMContactModel(
    val initial: String,
    val contactsList: List<IMContactItemModel>
) : Serializable {
    override fun toString(): String {
        return "IMContactModel(initial='$initial', contactsList=$contactsList)"
    }
}
