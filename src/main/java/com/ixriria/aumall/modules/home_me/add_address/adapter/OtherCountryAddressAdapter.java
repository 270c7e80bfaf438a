/*
 * Adapter that shows each country in a bottom-dialog list as one text line, "name (English name)".
 * The adapter keeps a single StringBuffer and rebuilds it for every bound row, so each row's text
 * is rebuilt from its own model and never keeps characters from an earlier row.
 */
package com.ixriria.aumall.modules.home_me.add_address.adapter;

import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.add_address.m.CountryModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OtherCountryAddressAdapter extends BaseQuickAdapter<CountryModel, BaseViewHolder> {

    /**
     * Reused for every row and cleared before each use; a shared mutable buffer, so binding must
     * stay on one thread.
     */
    StringBuffer stringBuffer = new StringBuffer();

    public OtherCountryAddressAdapter(List<CountryModel> countryModelList) {
        super(R.layout.item_bottom_country_dialog, countryModelList);
    }

    @Override
    protected void convert(BaseViewHolder holder, CountryModel s) {
        TextView text_country_name = holder.getView(R.id.text_country_name);
        text_country_name.setText(handleCountryName(s));
    }

    /**
     * Builds the row label, e.g. countryName "A" and englishName "B" give "A (B)"; a null name is
     * appended as the text "null" by StringBuffer.
     */
    private String handleCountryName(CountryModel s) {

        // Empties the buffer first so the previous row's label is not carried over.
        stringBuffer.delete(0, stringBuffer.length());
        stringBuffer.append(s.getCountryName());
        stringBuffer.append(" ");
        stringBuffer.append("(");
        stringBuffer.append(s.getEnglishName());
        stringBuffer.append(")");

        return stringBuffer.toString();
    }
}
