/*
 * One delivery group inside a warehouse block. It holds the selected delivery id and name, the
 * list of delivery choices and the goods in the group. SureOrderGoodsListModel holds a list of
 * these, and each choice is a DeliveryModel with its own checked flag. Nothing here keeps the
 * group's deliveryId in step with whichever choice is checked.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;
import java.util.List;

public class SureOrderGoodsListChildModel implements Serializable {

    /**
     * Boxed, so null when no delivery is set.
     */
    private Integer deliveryId;
    private String deliveryName;
    /**
     * Stores the given list reference, so edits to the list or to a choice's checked flag show
     * here and in any other holder of the same list.
     */
    private List<DeliveryModel> goodsDeliveryVOList;
    /**
     * Goods of this delivery group. Serializing this object requires each OrderGoodsModel to be
     * serializable.
     */
    private List<OrderGoodsModel> goodsList;

    public Integer getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(Integer deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public List<DeliveryModel> getGoodsDeliveryVOList() {
        return goodsDeliveryVOList;
    }

    public void setGoodsDeliveryVOList(List<DeliveryModel> goodsDeliveryVOList) {
        this.goodsDeliveryVOList = goodsDeliveryVOList;
    }

    public List<OrderGoodsModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OrderGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * A static nested class holds no reference to an outer instance, so serializing a choice does
     * not pull in the enclosing group.
     */
    public static class DeliveryModel implements Serializable {

        private Integer deliveryId;
        private String deliveryName;
        /**
         * Primitive boolean, false by default. This class does not enforce that only one choice in
         * a list is checked.
         */
        private boolean checked;

        public Integer getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryId(Integer deliveryId) {
            this.deliveryId = deliveryId;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
