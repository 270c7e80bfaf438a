/*
 * On icon release, only calls the supplied delete callback, not touching the view itself.
 */
package sticker.event

import android.view.MotionEvent
import sticker.StickerView

class DeleteEvent(var delete: () -> Unit) : StickerIconEvent {

    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {
        delete()
    }
}
