/*
 * Feeds a RecyclerView with two kinds of rows: section titles backed by MobileTitleModel, and rows
 * showing a country name and area code backed by MobileModel. The constructor registers a layout
 * for each item type. convert then switches on the holder's view type and calls the matching
 * binder, which casts the item to its model.
 */
package com.ixriria.aumall.choice_zone.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.model.MobileModel;
import com.ixriria.aumall.model.MobileTitleModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ChoiceZoneAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * TITLE_TYPE is 1 and CONTENT_TYPE is 2. convert matches on the literals 1 and 2, so changing
     * these values also requires changing its case labels.
     */
    public static int TITLE_TYPE = 0b1;
    public static int CONTENT_TYPE = 0b1 << 1;

    public List<MultiItemEntity> getList() {
        return list;
    }

    private final List<MultiItemEntity> list;

    public ChoiceZoneAdapter(List<MultiItemEntity> data) {
        super(data);
        // Keeps the list reference passed to the constructor; getList returns exactly this
        // reference.
        this.list = data;
        addItemType(TITLE_TYPE, R.layout.item_choice_zone_title);
        addItemType(CONTENT_TYPE, R.layout.item_choice_zone);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 2:
                handleItemTypeOfContent(helper,item);
                break;
                case 1:
                    handleItemTypeOfTitle(helper,item);
                break;
        }
    }

    private void handleItemTypeOfContent(BaseViewHolder helper, MultiItemEntity item) {
        // The cast assumes every item of type 2 is a MobileModel. Any other class here throws
        // ClassCastException.
        MobileModel mobileModel = (MobileModel) item;

        final TextView textCountryName = helper.getView(R.id.text_country_name);
        final TextView textCountryValue = helper.getView(R.id.text_country_value);
        String country = mobileModel.getCountry();
        String areaCode = mobileModel.getAreaCode();
        // An empty or null value skips setText, so the view keeps whatever text it held before. On
        // a recycled holder, that is the previous row's text.
        if (!TextUtils.isEmpty(country)) textCountryName.setText(country);
        if (!TextUtils.isEmpty(areaCode)) textCountryValue.setText(areaCode);
    }

    private void handleItemTypeOfTitle(BaseViewHolder helper, MultiItemEntity item) {
        MobileTitleModel mobileTitleModel = (MobileTitleModel) item;

        final TextView textTitle = helper.getView(R.id.text_title);
        textTitle.setText(mobileTitleModel.getTitle());
    }
}
