/*
 * Serializable data holder for one sticker shown on a live stream, with its content, type, size
 * and position.
 */
package com.ixriria.aumall.modules.Live.model

import java.io.Serializable

data class StickerModel(
    var liveId : Int,
    var livePasterId : Int,
    var pasterContent : String,
    var pasterType : Int,
    var pasterHeight : Float,
    var pasterWidth : Float,
    var positionLeft : Float,
    var positionTop : Float) : Serializable {
}
