// Plain stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, not served; a native video player).
// Nothing is loaded or played, so none of the listeners is ever called.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
