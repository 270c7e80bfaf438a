/*
 * Groups flash-sale goods with further marketing blocks, each block a FlashGoodsDTOChild with a
 * name, images and its own goods list. The two top-level getters never return null, while the
 * child's getters return whatever was set.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import com.ixriria.aumall.modules.time_goods.model.TimesGoodsModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlashGoodsDTO implements Serializable {
    private List<TimesGoodsModel> flashLists;  //闪购数据
    private List<FlashGoodsDTOChild> marketingList;  //更多营销数据


    /**
     * When the field is null a new empty list is returned and not stored, so items added to it are
     * lost; use setFlashLists to keep a list.
     */
    public List<TimesGoodsModel> getFlashLists() {
        return flashLists == null ? new ArrayList<>() : flashLists;
    }

    public void setFlashLists(List<TimesGoodsModel> flashLists) {
        this.flashLists = flashLists;
    }

    /**
     * Same null handling as getFlashLists.
     */
    public List<FlashGoodsDTOChild> getMarketingList() {
        return marketingList == null ? new ArrayList<>() : marketingList;
    }

    public void setMarketingList(List<FlashGoodsDTOChild> marketingList) {
        this.marketingList = marketingList;
    }

    public static class FlashGoodsDTOChild implements Serializable {
        private String name;
        private List<ImageUnifyModel> picList;
        private List<TimesGoodsModel> goodsList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TimesGoodsModel> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<TimesGoodsModel> goodsList) {
            this.goodsList = goodsList;
        }

        public List<ImageUnifyModel> getPicList() {
            return picList;
        }

        public void setPicList(List<ImageUnifyModel> picList) {
            this.picList = picList;
        }
    }

}
