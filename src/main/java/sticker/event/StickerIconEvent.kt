package sticker.event

import android.view.MotionEvent
import sticker.StickerView

/**
 * What a sticker icon does when it is tapped.
 */
interface StickerIconEvent {
    fun onActionUp(stickerView: StickerView, event: MotionEvent)
}
