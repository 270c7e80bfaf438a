/*
 * Carries a product announcement under Command.ON_SHELVES_RESPONSE: a type string, a list of
 * GoodsModel items, and display and activity fields. Each GoodsModel is a static nested bean with
 * an id, title, image, three price-like strings, a sort number and a start time. The class only
 * stores these values; it does not check type against the three listed words or tie the other
 * fields to it.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;
import java.util.List;

/**
 * 商品上架: type 为 hot（主推）、sale（上架）或 activity（活动）
 */
public class GoodsOnShelvesResponseBasePacket extends BasePacket {

    /**
     * A free String; any value, or null, is stored without a check.
     */
    private String type;
    private List<GoodsModel> productList;
    /**
     * An Integer rather than an int, so a missing value stays null and can be told apart from 0.
     */
    private Integer showTime;
    /**
     * Keep the spelling: fastjson names the JSON key after the getter and setter, so renaming them
     * would change the key to showTitle.
     */
    private String showTitile;
    private String activityTitle;
    /**
     * A primitive long, so unlike showTime it reads 0 when absent.
     */
    private long activityTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<GoodsModel> getProductList() {
        return productList;
    }

    public void setProductList(List<GoodsModel> productList) {
        this.productList = productList;
    }

    public Integer getShowTime() {
        return showTime;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }

    public String getShowTitile() {
        return showTitile;
    }

    public void setShowTitile(String showTitile) {
        this.showTitile = showTitile;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public long getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(long activityTime) {
        this.activityTime = activityTime;
    }

    /**
     * 上架商品
     */
    public static class GoodsModel {

        /**
         * productId and sort are Integers and may be null, while price, marketPrice and point are
         * Strings kept exactly as sent.
         */
        private Integer productId;
        private String title;
        private String image;
        private String price;
        private String marketPrice;
        private String point;
        private Integer sort;
        /**
         * Also a String; this class does not parse it into a time.
         */
        private String startTime;

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    @Override
    public int getCommand() {
        return Command.ON_SHELVES_RESPONSE;
    }
}
