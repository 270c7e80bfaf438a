/*
 * Shows a three-level area picker (province, city, county) and reports the chain the user picks to
 * an OnAddressSelectedListener. Picking an entry asks the AddressProvider for that entry's
 * children through a receiver callback. If the children come back, it fills the next list and
 * moves to that tab. If none come back, the chain picked so far is reported. The three lists, the
 * two chosen indexes and tabIndex are shared by the click handler, updateTabs and the inner
 * adapter, and updateTabs re-renders all of them from that state.
 */
package com.ixriria.aumall.view.AreaSelector;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.view.AreaSelector.model.City;
import com.ixriria.aumall.view.AreaSelector.model.County;
import com.ixriria.aumall.view.AreaSelector.model.Province;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-tab picker: province, then city, then county. Choosing a level loads the next; a level
 * with no children ends the choice. Names may be HTML fragments.
 */
public class AddressSelector implements AdapterView.OnItemClickListener {
    /**
     * These constants index the tabs array and also choose which list the adapter shows.
     */
    private static final int TAB_PROVINCE = 0;
    private static final int TAB_CITY = 1;
    private static final int TAB_COUNTY = 2;

    private final Context context;
    private final View view;
    private final ListView listView;
    private final TextView[] tabs = new TextView[3];
    private final View indicator;
    private final ImageView imageClose;
    /**
     * The provider's receiver callbacks fill these lists, and each is cleared whenever a level
     * above it is picked again.
     */
    private final List<Province> provinces = new ArrayList<>();
    private final List<City> cities = new ArrayList<>();
    private final List<County> counties = new ArrayList<>();
    /**
     * -1 means no entry is chosen at this level, and updateTabs then shows the please_choose text
     * on that tab.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    /**
     * Decides which list the adapter shows and which tab the indicator sits under.
     */
    private int tabIndex = TAB_PROVINCE;
    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;
    private final AreaAdapter adapter = new AreaAdapter();

    public AddressSelector(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        listView = view.findViewById(R.id.listView);
        indicator = view.findViewById(R.id.indicator);
        imageClose = view.findViewById(R.id.image_close_dialog);
        tabs[TAB_PROVINCE] = view.findViewById(R.id.text_province);
        tabs[TAB_CITY] = view.findViewById(R.id.text_city);
        tabs[TAB_COUNTY] = view.findViewById(R.id.text_county);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // A tab tap only changes which list is shown and does not clear any choice, so tapping
        // back to the province tab keeps the chosen city until a new province is picked.
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(v -> {
                tabIndex = tab;
                updateTabs();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        updateTabs();
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /** Setting the provider loads the provinces. */
    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        // The receiver may be called at once or later; null data leaves the province list empty.
        addressProvider.provideProvinces(data -> {
            provinces.clear();
            if (data != null) provinces.addAll(data);
            updateTabs();
        });
    }

    public void setDialogDissListener(Dialog dialog) {
        // With a null or hidden dialog, a tap on the close image is only tracked.
        imageClose.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        switch (tabIndex) {
            case TAB_PROVINCE:
                // The deeper choices and lists are reset before the request, so children of the
                // previous province never show under the new one.
                provinceIndex = position;
                cityIndex = -1;
                cities.clear();
                counties.clear();
                addressProvider.provideCitiesWith(provinces.get(position).province_id, data -> {
                    // No cities ends the choice right here: the province is reported with a null
                    // city and the tab stays on provinces.
                    if (data == null || data.isEmpty()) {
                        callback();
                        return;
                    }
                    cities.addAll(data);
                    tabIndex = TAB_CITY;
                    updateTabs();
                });
                break;
            case TAB_CITY:
                cityIndex = position;
                counties.clear();
                addressProvider.provideCountiesWith(cities.get(position).city_id, data -> {
                    if (data == null || data.isEmpty()) {
                        callback();
                        return;
                    }
                    counties.addAll(data);
                    tabIndex = TAB_COUNTY;
                    updateTabs();
                });
                break;
            default:
                // A county pick is final; tabIndex stays on the county tab and nothing further is
                // loaded.
                County county = counties.get(position);
                if (listener != null) {
                    listener.onAddressSelected(provinces.get(provinceIndex), cities.get(cityIndex), county, null);
                }
                break;
        }
        // This runs right after the request is made, so the tabs whose lists were just cleared
        // hide at once; the receiver calls updateTabs again when data arrives.
        updateTabs();
        SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
    }

    /**
     * cityIndex is still -1 when the province has no cities, so the city is reported as null; for
     * example, a province with no children gives (province, null, null, null).
     */
    private void callback() {
        if (listener != null) {
            listener.onAddressSelected(provinces.get(provinceIndex),
                    cityIndex < 0 ? null : cities.get(cityIndex), null, null);
        }
    }

    private void updateTabs() {
        // Tab labels pass through Html.fromHtml and then toString, which drops the markup; the
        // text is then trimmed, and a null name becomes an empty label.
        tabs[TAB_PROVINCE].setText(provinceIndex < 0 ? context.getString(R.string.please_choose) : Html.fromHtml(provinces.get(provinceIndex).name == null ? "" : provinces.get(provinceIndex).name).toString().trim());
        tabs[TAB_CITY].setVisibility(cities.isEmpty() ? View.GONE : View.VISIBLE);
        tabs[TAB_CITY].setText(cityIndex < 0 ? context.getString(R.string.please_choose) : Html.fromHtml(cities.get(cityIndex).name == null ? "" : cities.get(cityIndex).name).toString().trim());
        tabs[TAB_COUNTY].setVisibility(counties.isEmpty() ? View.GONE : View.VISIBLE);
        // The county tab always reads please_choose, because a county pick is reported without
        // being stored.
        tabs[TAB_COUNTY].setText(R.string.please_choose);
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
        // The indicator is moved in a posted task, so it reads the target tab's x and measured
        // width after the visibility changes above have gone through layout.
        view.post(() -> {
            TextView target = tabs[tabIndex];
            indicator.setX(target.getX());
            ViewGroup.LayoutParams lp = indicator.getLayoutParams();
            lp.width = target.getMeasuredWidth();
            indicator.setLayoutParams(lp);
        });
    }

    /**
     * The adapter reads the same lists and tabIndex, so calling notifyDataSetChanged after
     * tabIndex changes swaps the whole list being shown.
     */
    private class AreaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return tabIndex == TAB_PROVINCE ? provinces.size() : tabIndex == TAB_CITY ? cities.size() : counties.size();
        }

        @Override
        public Object getItem(int position) {
            return tabIndex == TAB_PROVINCE ? provinces.get(position) : tabIndex == TAB_CITY ? cities.get(position) : counties.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_australia, parent, false);
                // The letter header is hidden only when a row is inflated, and recycled rows keep
                // it hidden.
                convertView.findViewById(R.id.text_letter).setVisibility(View.GONE);
            }
            String name;
            boolean checked;
            if (tabIndex == TAB_PROVINCE) {
                name = provinces.get(position).name;
                checked = position == provinceIndex;
            } else if (tabIndex == TAB_CITY) {
                name = cities.get(position).name;
                checked = position == cityIndex;
            } else {
                name = counties.get(position).name;
                checked = false;
            }
            TextView textView = convertView.findViewById(R.id.textView);
            textView.setText(Html.fromHtml(name == null ? "" : name));
            // The chosen row is disabled and shows the check mark; county rows are never checked.
            textView.setEnabled(!checked);
            convertView.findViewById(R.id.imageViewCheckMark).setVisibility(checked ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
