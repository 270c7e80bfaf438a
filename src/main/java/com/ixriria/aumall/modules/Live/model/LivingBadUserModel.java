/*
 * Wraps a page of BadUser entries by extending BasePageModel typed on its own nested BadUser
 * class, which adds anchor, room and speech ids to LiveUserModel.
 */
package com.ixriria.aumall.modules.Live.model;

import com.ixriria.aumall.base.BasePageModel;

import java.io.Serializable;

public class LivingBadUserModel extends BasePageModel<LivingBadUserModel.BadUser> implements Serializable {

    /**
     * Inner, not static: each BadUser holds a hidden reference to an enclosing LivingBadUserModel,
     * so outside code must create it with outer.new BadUser().
     */
    public class BadUser extends LiveUserModel implements Serializable {

        private Integer anchorId;
        private Integer liveId;
        private Integer liveSpeakId;

        public Integer getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(Integer anchorId) {
            this.anchorId = anchorId;
        }

        public Integer getLiveSpeakId() {
            return liveSpeakId;
        }

        public void setLiveSpeakId(Integer liveSpeakId) {
            this.liveSpeakId = liveSpeakId;
        }

        public Integer getLiveId() {
            return liveId;
        }

        public void setLiveId(Integer liveId) {
            this.liveId = liveId;
        }
    }

}
