/*
 * Carries one tag as plain fields and defines equality so that hash sets and list lookups treat
 * two typed tags as the same when they share tagType and tagTypeId, whatever their position, title
 * or picture. The two-argument constructor builds a tag from just those two identity fields.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import java.io.Serializable;
import java.util.Objects;

/**
 * One tag of a post's picture as the server takes it: position fractions, title, type (goods, brand, new) and the tagged item's id; a sticker has only its picture path.
 */
public class TagUpLoadModel implements Serializable {

    /**
     * Example: 0.25 places the tag a quarter of the way across the picture, independent of its
     * pixel size.
     */
    private double positionX;
    private double positionY;
    private String title;
    private String tagType;
    private Integer tagTypeId;
    private Integer grassTagId;
    private Integer productId;
    private String bitmapPath;
    private String photo;

    public double getPositionX() {
        return positionX;
    }

    public void setPositionX(double positionX) {
        this.positionX = positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public void setPositionY(double positionY) {
        this.positionY = positionY;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public Integer getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(Integer tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public Integer getGrassTagId() {
        return grassTagId;
    }

    public void setGrassTagId(Integer grassTagId) {
        this.grassTagId = grassTagId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public TagUpLoadModel() {
    }

    public TagUpLoadModel(String tagType, Integer tagTypeId) {
        this.tagType = tagType;
        this.tagTypeId = tagTypeId;
    }

    /**
     * Typed tags are equal when they tag the same item; a tag without a type equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A tag without a type never equals another object, even one that also lacks a type; only
        // the identity check above can make it equal.
        if (!(o instanceof TagUpLoadModel) || tagType == null) {
            return false;
        }
        TagUpLoadModel that = (TagUpLoadModel) o;
        return tagType.equals(that.tagType) && Objects.equals(tagTypeId, that.tagTypeId);
    }

    @Override
    public int hashCode() {
        // Matches equals: untyped tags hash by identity, typed ones by the same two fields equals
        // compares, so equal tags always get equal hash codes.
        return tagType == null ? System.identityHashCode(this) : Objects.hash(tagType, tagTypeId);
    }
}
