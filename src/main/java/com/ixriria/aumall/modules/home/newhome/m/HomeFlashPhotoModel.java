/*
 * Describes one flash-sale block of a home section: title, start time, times value, goods and an
 * optional picShow image. getFlashLists trims the goods to two when picShow is present.
 * getFlashListsToRefresh hands out goods two at a time from a cursor kept in the object, wrapping
 * to the start. The item type follows getSort, which yields only 1 or 2.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import com.ixriria.aumall.modules.time_goods.model.TimesGoodsModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeFlashPhotoModel implements Serializable, MultiItemEntity {
    /**
     * flashLists : []
     * sort :
     * startTime :
     * title :
     * times :
     */

    private Integer sort;
    private Long times;
    private String startTime;
    private String title;
    private List<TimesGoodsModel> flashLists;
    private ImageUnifyModel picShow;

    /**
     * Refresh cursor; starting at 2 and 3, the first refresh shows the items right after the two
     * that getFlashLists shows when picShow is set.
     */
    private int refreshFirstIndex = 2;
    private int refreshSecondIndex = 3;

    /**
     * Maps the stored sort to a view type: 1 stays 1, while null or any other value becomes 2.
     */
    public Integer getSort() {
        if (sort != null && sort == 1)
            return 1;
        return 2;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Long getTimes() {
        return times;
    }

    public void setTimes(Long times) {
        this.times = times;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TimesGoodsModel> getFlashListsBefore() {
        return flashLists;
    }

    /**
     * Returns null for a missing or empty list. With picShow set and more than two goods, e.g.
     * five, a new list of items 0 and 1 is returned; otherwise the stored list itself.
     */
    public List<TimesGoodsModel> getFlashLists() {
        if (flashLists == null || flashLists.isEmpty())
            return null;
        //当显示广告的时候，只显示前两个
        if (picShow != null && flashLists.size() > 2) {
            List<TimesGoodsModel> showLists = new ArrayList<>();
            for (int i = 0; i < flashLists.size() ; i++) {
                if (i < 2){
                    showLists.add(flashLists.get(i));
                }
            }
            return showLists;
        }
        return flashLists;
    }

    /**
     * Each call moves the cursor, so call it once per refresh. With five goods, successive calls
     * give items 2,3 then 4,0 then 0,1 then 2,3; with four, 2,3 then 0,1. One good is returned
     * alone; two are both returned every time.
     */
    public List<TimesGoodsModel> getFlashListsToRefresh() {
        if (flashLists == null || flashLists.isEmpty())
            return null;

        List<TimesGoodsModel> refreshLists = new ArrayList<>();

        int flashSize = flashLists.size();
        if (flashSize < 2){
            for (int i = 0; i < flashLists.size(); i++) {
                refreshLists.add(flashLists.get(i));
            }
        } else {
            if (refreshFirstIndex < flashSize && refreshSecondIndex < flashSize){
                refreshLists.add(flashLists.get(refreshFirstIndex));
                refreshLists.add(flashLists.get(refreshSecondIndex));
                refreshFirstIndex += 2;
                refreshSecondIndex += 2;
            } else {
                if (refreshFirstIndex < flashSize && refreshSecondIndex >= flashSize){
                    refreshLists.add(flashLists.get(refreshFirstIndex));
                    refreshLists.add(flashLists.get(0));
                    refreshFirstIndex = 0;
                    refreshSecondIndex = 1;
                }else {
                    refreshFirstIndex = 0;
                    refreshSecondIndex = 1;
                    refreshLists.add(flashLists.get(refreshFirstIndex));
                    refreshLists.add(flashLists.get(refreshSecondIndex));
                    refreshFirstIndex += 2;
                    refreshSecondIndex += 2;
                }
            }
        }

        return refreshLists;
    }

    public void setFlashLists(List<TimesGoodsModel> flashLists) {
        this.flashLists = flashLists;
    }

    @Override
    public int getItemType() {
        return getSort();
    }

    public ImageUnifyModel getPicShow() {
        return picShow;
    }

    public void setPicShow(ImageUnifyModel picShow) {
        this.picShow = picShow;
    }
}
