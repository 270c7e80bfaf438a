package com.ixriria.aumall.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixriria.aumall.choice_zone.adapter.ChoiceZoneAdapter;

/**
 * A title row of ChoiceZoneAdapter; its area entries are sub-items that the adapter's expandAll
 * inserts after it.
 */
public class MobileTitleModel extends AbstractExpandableItem<MobileModel> implements MultiItemEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return ChoiceZoneAdapter.TITLE_TYPE;
    }
}
