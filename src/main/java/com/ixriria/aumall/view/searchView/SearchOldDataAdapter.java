/*
 * Backs a list of past search terms, where each row shows the term and a close icon. Tapping the
 * icon removes the term from the list passed to the constructor, refreshes the rows and writes the
 * remaining list as JSON to SPUtils. The three-argument constructor's type picks the storage key.
 */
package com.ixriria.aumall.view.searchView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.SPUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SearchOldDataAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so removals here also change the caller's list.
     */
    private List<String> list = null;
    /**
     * Storage key selector; null when the two-argument constructor is used.
     */
    private String type;
    public SearchOldDataAdapter(Context ctx, List<String> data) {
        this.context = ctx;
        this.list = data;
    }


    /**
     * @param type search_history_seeding  发现/种草
     */
    public SearchOldDataAdapter(Context ctx, List<String> data,String type) {
        this.context = ctx;
        this.list = data;
        this.type=type;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // Rows are recycled, reusing the holder saved in the view's tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.search_olddata_item, viewGroup, false);
            vh.tv = convertView.findViewById(R.id.text);
            vh.imageClose = convertView.findViewById(R.id.img_close);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The listener is replaced on every bind so a recycled row removes the term for its
        // current position.
        vh.imageClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // remove(Object) drops the first equal string, so with duplicates an earlier copy
                // may go.
                list.remove(list.get(position));
                notifyDataSetChanged();
                String oldDataListString = JSON.toJSONString(list);
                // Saved under search_history_seeding only when type equals it; otherwise
                // search_history.
                if (TextUtils.isEmpty(type) ||!"search_history_seeding".equals(type)){
                    SPUtils.getInstance(context).put("search_history", oldDataListString);
                }else {
                    SPUtils.getInstance(context).put("search_history_seeding", oldDataListString);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        vh.tv.setText(list.get(position));
        return convertView;
    }

    public class ViewHolder {
        TextView tv;
        ImageView imageClose;
    }

}
