/*
 * Lets message rows and conversation-list rows expose a nullable message id and status through one
 * type.
 */
package com.ixriria.aumall.modules.im.bean

interface Dbo {

    var message_id: String?
    var message_status: Int?

}
