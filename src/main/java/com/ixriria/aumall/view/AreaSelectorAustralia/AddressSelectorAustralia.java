/*
 * Drives a two-level area picker that shows a first list and a second list one at a time in a
 * single ListView, under two tab labels with a sliding indicator. The first list comes from an
 * AddressProviderAustralia. Tapping a first-level item records firstIndex and passes its area id
 * to the activity's searchAusArea. The public setSecondData loads the second list from the
 * provider and switches to the second tab. The search box, shown only on the second tab, reruns
 * searchAusArea with a keyword, and picks reach the listener through callbackInternal.
 */
package com.ixriria.aumall.view.AreaSelectorAustralia;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.add_address.AddOrEditAustraliaActivity;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Lists;
import com.ixriria.aumall.view.AreaSelectorAustralia.model.AddressModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectorAustralia implements AdapterView.OnItemClickListener {

    /**
     * Marks "no selection" for both firstIndex and secondIndex.
     */
    private static final int INDEX_INVALID = -1;
    private static final int INDEX_TAB_FIRST = 0;
    private static final int INDEX_TAB_SECOND = 1;

    private Context context;
    View view;
    RelativeLayout mLayoutSearch;
    /**
     * Both lists are shared by reference with their adapters, so this class only mutates them in
     * place and never reassigns them.
     */
    List<AddressModel> mFirstList = new ArrayList<>();
    List<AddressModel> mSecondList = new ArrayList<>();
    private AddressAdapter mFirstAdapter;
    private AddressAdapter mSecondAdapter;
    /**
     * These are positions in mFirstList and mSecondList. secondIndex goes back to INDEX_INVALID
     * whenever a new first item is picked.
     */
    private int firstIndex = INDEX_INVALID;
    private int secondIndex = INDEX_INVALID;
    private TextView textViewFirst;
    private TextView textViewSecond;
    private View viewIndicator;
    private ListView mListView;
    /**
     * This says which list the ListView shows. onItemClick, the adapter's check marks, search-bar
     * visibility and the indicator all branch on it.
     */
    private int tabIndex = INDEX_TAB_FIRST;
    OnAddressSelectedAustraliaListener listener;
    AddressProviderAustralia mAddressProviderAustralia;
    private EditText mEditSearch;
    private ImageView mImageCloseDialog;
    private AddOrEditAustraliaActivity addOrEditAustraliaActivity;

    /**
     * Views and adapters are built before retrieveFirst because its callback puts mFirstAdapter on
     * mListView. No provider is set yet at this point, so that call returns at once; the list
     * actually loads in setAddressProvider.
     */
    public AddressSelectorAustralia(Context context, AddOrEditAustraliaActivity addOrEditAustraliaActivity) {
        this.addOrEditAustraliaActivity = addOrEditAustraliaActivity;
        this.context = context;

        initViews();
        initAdapters();
        retrieveFirst();
    }

    public void retrieveFirst() {
        if (mAddressProviderAustralia == null) {
            return;
        }

        // The callback appends to mFirstList without clearing it. A null or empty result leaves
        // the list and the adapter untouched.
        mAddressProviderAustralia.provideFirstData(data -> {
            if (data == null || data.size() == 0) {
                return;
            }
            mFirstList.addAll(data);
            mListView.setAdapter(mFirstAdapter);
            mFirstAdapter.notifyDataSetChanged();
        });

        // These run right after the request is made, so if the provider answers later they reflect
        // the list as it was before the data arrived.
        updateTabsVisibility();
        updateIndicator();
    }

    /**
     * This loads nothing itself. It passes the tapped item's area id and position, with an empty
     * keyword, to the activity's searchAusArea.
     */
    private void retrieveSecond(int index) {
        if (addOrEditAustraliaActivity == null) {
            return;
        }
        int areaId = mFirstList.get(index).getAreaId();
        addOrEditAustraliaActivity.searchAusArea(areaId, index, "");
    }

    /**
     * index is a position in mFirstList. Results replace mSecondList and switch tabIndex to the
     * second tab. A null result changes nothing, while an empty list clears the old entries.
     */
    public void setSecondData(int index) {
        int areaId = mFirstList.get(index).getAreaId();
        mAddressProviderAustralia.provideSecondData(areaId, data -> {
            if (data == null) {
                return;
            }
            mSecondList.clear();
            mSecondList.addAll(data);
            mListView.setAdapter(mSecondAdapter);
            mSecondAdapter.notifyDataSetChanged();
            tabIndex = INDEX_TAB_SECOND; // tab to second
        });

        // tabIndex only changes inside the callback, so these updates show the second tab only if
        // the provider called back before returning.
        updateTabsVisibility();
        updateLayoutSearchVisibility();
        updateIndicator();

        // If secondIndex is INDEX_INVALID, as it is after a first-level click, the listener gets
        // null as the second item.
        if (Lists.isEmpty(mSecondList)) { // if empty, callback
            callbackInternal();
        }
    }

    private void initAdapters() {
        mFirstAdapter = new AddressAdapter(mFirstList);
        mSecondAdapter = new AddressAdapter(mSecondList);
    }

    private void initViews() {
        view = LayoutInflater.from(context).inflate(R.layout.address_selector_australia, null);
        mLayoutSearch = view.findViewById(R.id.layout_search);
        mEditSearch = view.findViewById(R.id.edit_search);
        // The search bar starts hidden; updateLayoutSearchVisibility shows it only while the
        // second tab is active.
        mLayoutSearch.setVisibility(View.GONE);
        mListView = view.findViewById(R.id.listView);
        viewIndicator = view.findViewById(R.id.indicator);
        mImageCloseDialog = view.findViewById(R.id.image_close_dialog);


        textViewFirst = view.findViewById(R.id.text_view_frist);
        textViewSecond = view.findViewById(R.id.text_view_second);
        mListView.setOnItemClickListener(this);

        // Tab taps swap the ListView's adapter without reloading any data. Tapping the tab that is
        // already active only records the click for analytics.
        textViewSecond.setOnClickListener(v -> {
            if (tabIndex == INDEX_TAB_SECOND) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            tabIndex = INDEX_TAB_SECOND;
            mListView.setAdapter(mSecondAdapter);
            mSecondAdapter.notifyDataSetChanged();
            updateIndicator();
            updateTabsVisibility();
            updateLayoutSearchVisibility();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        textViewFirst.setOnClickListener(v -> {
            if (tabIndex == INDEX_TAB_FIRST) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            tabIndex = INDEX_TAB_FIRST;
            mListView.setAdapter(mFirstAdapter);
            mFirstAdapter.notifyDataSetChanged();
            updateIndicator();
            updateTabsVisibility();
            updateLayoutSearchVisibility();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        updateIndicator();

        mLayoutSearch.setOnClickListener(v -> {
            mEditSearch.setFocusable(true);
            mEditSearch.setFocusableInTouchMode(true);
            mEditSearch.requestFocus();
            mEditSearch.setSelection(mEditSearch.getText().length());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only the IME search action is consumed; other actions return false so default handling
        // runs. Without a first-level pick there is no area id to search with, so the event is
        // consumed and nothing is requested.
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtils.hideKeyboard(mEditSearch);
                String keyword = mEditSearch.getText().toString();
                keyword = keyword == null ? "" : keyword;
                if (firstIndex == INDEX_INVALID) {
                    return true;
                }
                addOrEditAustraliaActivity.searchAusArea(mFirstList.get(firstIndex).getAreaId(), firstIndex, keyword);
                return true;
            }
            return false;
        });
    }

    /**
     * The first tab shows whenever the first list has items. The second tab shows while it is
     * active, even with an empty list, and otherwise only when the second list has items.
     */
    private void updateTabsVisibility() {
        textViewFirst.setVisibility(Lists.notEmpty(mFirstList) ? View.VISIBLE : View.GONE);
        if (tabIndex == INDEX_TAB_SECOND) {
            textViewSecond.setVisibility(View.VISIBLE);
        } else {
            textViewSecond.setVisibility(Lists.notEmpty(mSecondList) ? View.VISIBLE : View.GONE);
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Positions are read at call time, so firstIndex must be a valid position in mFirstList. An
     * invalid secondIndex becomes null. Without a listener, nothing happens.
     */
    private void callbackInternal() {
        if (null != listener) {
            AddressModel first = mFirstList.get(firstIndex);
            AddressModel nd = secondIndex == INDEX_INVALID ? null : mSecondList.get(secondIndex);
            listener.onAddressSelected(first, nd);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        switch (tabIndex) {
            case INDEX_TAB_FIRST:
                // A new first pick clears secondIndex and resets the second tab label, so an old
                // second choice is not reported together with the new first item.
                firstIndex = index;
                secondIndex = INDEX_INVALID;
                textViewFirst.setText(mFirstList.get(firstIndex).getAreaName());
                textViewSecond.setText(R.string.please_choose);
                retrieveSecond(index);
                break;

            case INDEX_TAB_SECOND:
                // A second-level tap reports the pick immediately and stays on the second list.
                secondIndex = index;
                callbackInternal();
                break;
        }
        updateTabsVisibility();
        updateIndicator();
        updateLayoutSearchVisibility();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, index);
    }

    private void updateLayoutSearchVisibility() {
        mLayoutSearch.setVisibility(tabIndex == INDEX_TAB_SECOND ? View.VISIBLE : View.GONE);
    }

    /**
     * The close icon dismisses the given dialog only when it is showing. With a null dialog, a tap
     * only records the click.
     */
    public void setDialogDissListener(Dialog dialog) {
        mImageCloseDialog.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public OnAddressSelectedAustraliaListener getOnAddressSelectedListener() {
        return listener;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedAustraliaListener listener) {
        this.listener = listener;
    }

    /**
     * Each adapter keeps the very list it was given, so edits to mFirstList or mSecondList appear
     * after notifyDataSetChanged.
     */
    class AddressAdapter extends BaseAdapter {

        private List<AddressModel> mAddressList;

        public AddressAdapter(List<AddressModel> addressList) {
            mAddressList = addressList;
        }


        @Override
        public int getCount() {
            return mAddressList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAddressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are area ids, not positions.
            return mAddressList.get(position).getAreaId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Recycled rows reuse the Holder stored in the view's tag, so findViewById runs only
            // once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_area_australia, parent, false);

                holder = new Holder();
                holder.textView = convertView.findViewById(R.id.textView);
                holder.imageViewCheckMark = convertView.findViewById(R.id.imageViewCheckMark);

                holder.textLetter = convertView.findViewById(R.id.text_letter);

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            AddressModel model = mAddressList.get(position);
            holder.textView.setText(model.getAreaName());

            String letter = model.getFirstAddress();
            // An empty getFirstAddress value hides the letter label for that row.
            if (TextUtils.isEmpty(letter)) {
                holder.textLetter.setVisibility(View.GONE);
            } else {
                holder.textLetter.setVisibility(View.VISIBLE);
                holder.textLetter.setText(letter);
            }

            // Check marks appear only on the first tab. A row is marked, and its text disabled,
            // when its area id equals that of the item at firstIndex. For example, firstIndex 2
            // holding area id 7 marks every row whose area id is 7.
            if (tabIndex == INDEX_TAB_FIRST) {
                boolean checked = firstIndex != INDEX_INVALID && mAddressList.get(firstIndex).getAreaId() == model.getAreaId();
                holder.textView.setEnabled(!checked);
                holder.imageViewCheckMark.setVisibility(checked ? View.VISIBLE : View.GONE);
            } else {
                holder.imageViewCheckMark.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    class Holder {
        TextView textView;
        ImageView imageViewCheckMark;
        TextView textLetter;
    }

    /**
     * This is where the first list starts loading. Each call requests the first data again and
     * appends it to mFirstList.
     */
    public void setAddressProvider(AddressProviderAustralia addressProvider) {
        this.mAddressProviderAustralia = addressProvider;

        retrieveFirst();
    }

    private void updateIndicator() {
        // Posting to the view's queue delays the reads of the tab labels' X and measured width
        // until the queued runnable runs, after layout has had a chance to happen.
        view.post(() -> {
            switch (tabIndex) {
                case INDEX_TAB_FIRST:
                    buildIndicatorAnimatorTowards(textViewFirst).start();
                    break;

                case INDEX_TAB_SECOND: {
                    buildIndicatorAnimatorTowards(textViewSecond).start();
                    break;
                }
            }
        });
    }

    /**
     * Moves the indicator's X to the target label's X while animating its layout width toward the
     * label's measured width, both on one interpolator. Example: a width of 100 heading to a
     * 160-wide label passes through values such as 130, each written back with setLayoutParams.
     */
    private AnimatorSet buildIndicatorAnimatorTowards(TextView target) {
        ObjectAnimator indicatorAnimator = ObjectAnimator.ofFloat(viewIndicator, "X", viewIndicator.getX(), target.getX());

        ViewGroup.LayoutParams layoutParams = viewIndicator.getLayoutParams();
        ValueAnimator widthAnimator = ValueAnimator.ofInt(layoutParams.width, target.getMeasuredWidth());
        widthAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            layoutParams.width = value;
            viewIndicator.setLayoutParams(layoutParams);
        });

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.playTogether(indicatorAnimator, widthAnimator);
        return set;
    }
}
