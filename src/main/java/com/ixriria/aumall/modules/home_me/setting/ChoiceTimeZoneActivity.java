/*
 * Lists time zones fetched by ChoiceTimeZonePresenter and, when one is tapped, caches a shortened
 * form of its GMT text under "time_zone_value" and closes. mShwoResultDatas is the one list used
 * by the adapter's constructor, the click handler and the load callback. initRecyclerView must run
 * before getTimeZoneList so the adapter exists when the result arrives.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.setting.adapter.TimeZoneAdapter;
import com.ixriria.aumall.modules.home_me.setting.model.TimeZoneModel;
import com.ixriria.aumall.modules.home_me.setting.p.ChoiceTimeZonePresenter;
import com.ixriria.aumall.modules.home_me.setting.view.ChoiceTimeZoneView;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.noober.background.view.BLLinearLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChoiceTimeZoneActivity extends BaseActivity<ChoiceTimeZonePresenter> implements ChoiceTimeZoneView {

	@BindView(R.id.bllocal_search)
	BLLinearLayout mSearchLinear;
	@BindView(R.id.hint_text)
	EditText mSearchEdit;
	@BindView(R.id.recycler_time_zone)
	RecyclerView mRecyclerView;

	/**
	 * Never reassigned; it is only cleared and refilled in getTimeZoneListSuccess, which also
	 * notifies the adapter.
	 */
	ArrayList<TimeZoneModel> mShwoResultDatas = new ArrayList<>();
	TimeZoneAdapter timeZoneAdapter = null;

	public static void launchActivity(Activity activity) {
		Intent intent = new Intent(activity, ChoiceTimeZoneActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected ChoiceTimeZonePresenter createPresenter() {
		return new ChoiceTimeZonePresenter(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseTitle(R.string.choice_timezone_title, false);
		initRecyclerView();
		presenter.getTimeZoneList();
	}

	private void initRecyclerView() {
		timeZoneAdapter = new TimeZoneAdapter(mShwoResultDatas);
		mRecyclerView.setAdapter(timeZoneAdapter);
		// Adds the divider only when none is present, so a repeated call does not stack dividers.
		if (mRecyclerView.getItemDecorationCount() == 0) {
			HorizontalDividerItemDecoration supermarketDivider = new HorizontalDividerItemDecoration.Builder(activity)
					.sizeResId(R.dimen.space_1)
					.margin(DpUtils.dp2px(15.0F), DpUtils.dp2px(15.0F))
					.color(getResources().getColor(R.color.colorededed))
					.build();
			mRecyclerView.addItemDecoration(supermarketDivider);
		}

		//选择时区后，缓存时区信息，然后结束当前页面
		timeZoneAdapter.setOnItemClickListener((adapter, view, position) -> {
			TimeZoneModel timeZoneModel = mShwoResultDatas.get(position);
			// Null entries in the list are skipped without caching anything.
			if (timeZoneModel == null) {
				return;
			}
			String tempGmt = timeZoneModel.getGmt();
			// Spaces are removed, then everything from the first colon on is dropped; for example
			// "GMT +08:00" becomes "GMT+08:00" and then "GMT+08".
			tempGmt = tempGmt.replaceAll(" ", "");
			int indexOf = tempGmt.indexOf(":");
			tempGmt = tempGmt.substring(0, indexOf);
			//缓存
			SPUtils.getInstance(activity).put("time_zone_value", tempGmt);
			finish();
		});
	}

	@Override
	public void getTimeZoneListSuccess(BaseModel<List<TimeZoneModel>> listBaseModel) {
		// A null response is ignored and the current list stays; otherwise the list is emptied,
		// refilled and the whole adapter redrawn.
		if (listBaseModel != null) {
			List<TimeZoneModel> data = listBaseModel.getData();

			mShwoResultDatas.clear();
			mShwoResultDatas.addAll(data);
			timeZoneAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choice_time_zone;
	}
}
