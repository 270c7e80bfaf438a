/*
 * Serializable holder for three ad lists. Only the show list is typed, with photo model elements.
 * Each getter returns the stored reference, which is null until its setter runs.
 */
package com.ixriria.aumall.model;

import com.ixriria.aumall.modules.home.newhome.m.AppHomeNewPhotoModel;

import java.io.Serializable;
import java.util.List;

public class GuessYouLikeAds implements Serializable {

    private List<AppHomeNewPhotoModel> showList;
    /**
     * Raw lists with no element type, so callers must cast what they read.
     */
    private List popList;
    private List susList;

    public List<AppHomeNewPhotoModel> getShowList() {
        return showList;
    }

    public void setShowList(List<AppHomeNewPhotoModel> showList) {
        this.showList = showList;
    }

    public List getPopList() {
        return popList;
    }

    public void setPopList(List popList) {
        this.popList = popList;
    }

    public List getSusList() {
        return susList;
    }

    public void setSusList(List susList) {
        this.susList = susList;
    }
}
