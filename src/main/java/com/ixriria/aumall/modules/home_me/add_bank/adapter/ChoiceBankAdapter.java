/*
 * Lists bank names as text rows and marks a row as selected when its name is in the list given to
 * setChoiceBank. With no list set, nothing is marked.
 */
package com.ixriria.aumall.modules.home_me.add_bank.adapter;

import android.widget.TextView;

import com.ixriria.aumall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceBankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> choiceBank;

    public ChoiceBankAdapter(List<String> data) {
        super(R.layout.item_choice_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        ((TextView)holder.getView(R.id.text_bank_type)).setText(s);
        // contains compares with equals, so only exact string matches light up, and duplicate
        // names are all marked.
        holder.getView(R.id.text_bank_type).setSelected(choiceBank != null && choiceBank.contains(s));
    }

    /**
     * Marks the rows whose label is in choiceBank as selected.
     */
    public void setChoiceBank(List<String> choiceBank) {
        this.choiceBank = choiceBank;
        notifyDataSetChanged();
    }
}
