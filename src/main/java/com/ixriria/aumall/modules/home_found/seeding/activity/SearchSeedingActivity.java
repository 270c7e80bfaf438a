/*
 * Search entry screen for seeding posts. It lists past queries saved through SPUtils under
 * search_history_seeding as a JSON array, and opens SearchSeedingListActivity for a new or tapped
 * query. The single button's label doubles as its state: the text watcher switches it between
 * search and cancel, and the click handler acts on that label. Every history change is followed by
 * notifyDataSetChanged, then by rewriting the whole stored JSON string.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.view.searchView.SearchOldDataAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SearchSeedingActivity extends BaseActivity {

    @BindView(R.id.recycler)
    ListView recyclerView;

    @BindView(R.id.buttonback)
    Button buttonSearch;

    @BindView(R.id.et_searchtext_search)
    EditText editSearchContent;

    @BindView(R.id.ib_searchtext_delete)
    ImageView imageSearchDelete;

    private SearchOldDataAdapter oldDataAdapter;
    /**
     * Replaced in onCreate by the parsed history, and the adapter is handed that same list, so
     * clearing or inserting here changes what it shows once notified.
     */
    private List<String> oldDateList = new ArrayList<>();

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchSeedingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_seeding;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor("#c5c6cb")//状态栏颜色
                .statusBarView(R.id.status_bar_view)
                .init();
    }


    @OnClick({R.id.ib_searchtext_delete, R.id.text_clear_data})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ib_searchtext_delete:
                // Emptying the text also fires the watcher, which sets the button back to 取消 and
                // hides this icon.
                editSearchContent.setText("");
                break;
            case R.id.text_clear_data:
                // The shown list is emptied and the stored history is rewritten to match.
                oldDateList.clear();
                oldDataAdapter.notifyDataSetChanged();
                SPUtils.getInstance(activity).put("search_history_seeding", JSON.toJSONString(oldDateList));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String shareData = SPUtils.getInstance(activity).getString("search_history_seeding", "");
        Log.e("TAG", "shareData====" + shareData);
        // The unchecked cast assumes the saved text is a JSON array of strings, as this screen
        // writes it.
        oldDateList = (List<String>) JSON.parse(shareData);
        if (oldDateList == null) {
            oldDateList = new ArrayList<>();
        }
        oldDataAdapter = new SearchOldDataAdapter(activity, oldDateList, "search_history_seeding");

        editSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // These exact labels are matched again in the button's click switch, so a change
                // to either must be made in both places.
                if (charSequence.length() > 0) {
                    buttonSearch.setText("搜索");
                    imageSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    imageSearchDelete.setVisibility(View.GONE);
                    buttonSearch.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        recyclerView.setAdapter(oldDataAdapter);
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Relies on the adapter showing oldDateList in stored order, so row i is history
                // entry i.
                SearchSeedingListActivity.launchActivity(activity, oldDateList.get(i));
            }
        });

        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (buttonSearch.getText().toString()) {
                    case "搜索":
                        // New queries go to the front with no duplicate check, so repeating a
                        // search stores it again.
                        oldDateList.add(0, editSearchContent.getText().toString());
                        oldDataAdapter.notifyDataSetChanged();
                        String param = JSON.toJSONString(oldDateList);
                        // The whole list is serialized and saved each time, replacing the previous
                        // value.
                        SPUtils.getInstance(activity).put("search_history_seeding", param);
                        SearchSeedingListActivity.launchActivity(activity, editSearchContent.getText().toString());
                        break;
                    case "取消":
                        finish();
                        break;
                }
            }
        });
    }
}
