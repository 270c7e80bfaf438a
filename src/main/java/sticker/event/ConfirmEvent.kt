/*
 * On icon release, marks the sticker finished and strips its border and icons.
 */
package sticker.event

import android.view.MotionEvent
import sticker.StickerView

class ConfirmEvent(var confirm: () -> Unit) : StickerIconEvent {

    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {
        stickerView.isDone = true
        stickerView.isShowBorder =false
        stickerView.clearIcons()
        // Callback runs after the view state changes.
        confirm()
    }
}
