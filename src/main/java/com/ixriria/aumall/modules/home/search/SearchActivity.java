/*
 * The search entry screen. On creation it reads the optional hint text and fresh flag, asks the
 * presenter for hot words and recommended goods, and opens the keyboard. MySearchLayout is set up
 * once the hot words arrive. Its callback sends submitted searches to getKeyWordInfo and typed
 * text to getKeyWordRecommand, and it saves or clears history in the "search_history" preference
 * as a JSON array. A keyword that resolves to a type opens its page through ActivitySkipUtils,
 * while a failed lookup opens SearchListActivity.
 */
package com.ixriria.aumall.modules.home.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home.search.p.SearchHotPresenter;
import com.ixriria.aumall.modules.home.search.v.SearchView;
import com.ixriria.aumall.modules.home_brand.type.m.KeyWordModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.GoodsSkipModel;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.view.searchView.MySearchLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchHotPresenter> implements SearchView {

    @BindView(R.id.msearchlayout)
    MySearchLayout searchLayout;
    String searchText;//传递的搜索词

    /**
     * 1 selects type 15 for hot words and recommendations; any other value sends a null type.
     */
    private Integer isFresh = 0;

    /**
     * Hot words from the last response; only their keyword text reaches the layout.
     */
    List<KeyWordModel> keyWordModelList;

    /**
     * 进入搜索页
     */
    public static void launchActivity(Activity context) {
        // Empty hint and fresh flag 0, so both requests get a null type.
        launchActivity(context, "", 0);
    }

    /**
     * 进入搜索页
     *
     * @param isFresh    为1时按类型15获取热词和推荐
     */
    public static void launchActivity(Activity context, String searchText, Integer isFresh) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("searchText", searchText);
        intent.putExtra("is_fresh", isFresh);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).reset().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchHotPresenter createPresenter() {
        return new SearchHotPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intentdata = getIntent();
        if (intentdata != null) {
            searchText = intentdata.getStringExtra("searchText");
            // A missing extra falls back to 0, and an empty search text keeps the layout's own
            // hint.
            isFresh = intentdata.getIntExtra("is_fresh", 0);
            searchLayout.setIsFresh(isFresh);
            if (!TextUtils.isEmpty(searchText)) {
                searchLayout.setHintText(searchText);
            }
        }
        initView();
        KeyboardUtils.showSoftInput(searchLayout.et_searchtext_search);
    }

    private void initView() {
        Integer type = null;
        // type stays null unless isFresh is 1, and the same value goes to both requests.
        if (isFresh == 1) {
            type = 15;
        }
        //获取搜索热词
        presenter.getHotSearchWords(type);
        //获取搜索推荐
        presenter.getSearchRecommand(type);
    }


    @Override
    public void getKeySearchRecomSuccess(BaseModel<List<String>> baseModel) {
        List<String> keySearchPromplt = baseModel.getData();
        // Missing or empty suggestions leave the current suggestions on screen.
        if (keySearchPromplt == null || keySearchPromplt.isEmpty()) {
            return;
        }
        searchLayout.setRecommandDataAndNotify(keySearchPromplt);
    }

    @Override
    public void getKeyInfoSuccess(BaseModel<KeyWordModel> keyWordModelData) {
        KeyWordModel keyWordModel = keyWordModelData.getData();
        if (keyWordModel == null) {
            return;
        }
        // Without a type there is no page to open, so the search ends silently.
        if (TextUtils.isEmpty(keyWordModel.getType())) {
            return;
        }
        GoodsSkipModel skipModel;
        if ("goods".equals(keyWordModel.getType())) {
            String productId = "";
            String goodsId = "";
            //内容格式为 productId-goodsId
            if (keyWordModel.getContent().contains("-")) {
                String[] goodsAry = keyWordModel.getContent().split("-");
                // "12-345" gives product 12 and goods 345. Content without both parts leaves the
                // ids empty, and no page is opened.
                if (goodsAry.length >= 2) {
                    productId = goodsAry[0];
                    goodsId = goodsAry[1];
                }
            }
            if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(goodsId)) {
                return;
            }
            // The emptiness check does not make the ids numeric; content such as "a-b" reaches
            // Integer.valueOf and throws NumberFormatException.
            skipModel = new GoodsSkipModel.Builder(keyWordModel.getType())
                    .productId(Integer.valueOf(productId))
                    .goodsId(Integer.valueOf(goodsId))
                    .build();
        } else {
            // Every type other than "goods" passes the raw content as the value, and
            // ActivitySkipUtils decides what it opens.
            skipModel = new GoodsSkipModel.Builder(keyWordModel.getType())
                    .value(keyWordModel.getContent())
                    .build();
        }
        ActivitySkipUtils.gotoActivity(activity, skipModel);

    }

    @Override
    public void getKeyInfoError(BaseModel<KeyWordModel> model, String text) {
        // Falls back to the result list with the same text and fresh flag.
        SearchListActivity.launchActivity(activity, text, isFresh);
    }

    @Override
    public void getHotSearchWordSuccess(BaseModel<List<KeyWordModel>> listBaseModel) {
        // History is the JSON array string written by SaveOldData; the unchecked cast expects a
        // list of strings.
        String history = SPUtils.getInstance(activity).getString("search_history", "");
        List<String> historyList = (List<String>) JSON.parse(history);
        List<String> hotSearchList = new ArrayList<>();
        keyWordModelList = listBaseModel.getData();
        if (keyWordModelList != null) {
            for (KeyWordModel keyWord : keyWordModelList) {
                hotSearchList.add(keyWord.getKeyword());
            }
        }
        // The callback is installed only here, so searching and history actions depend on this
        // response having arrived.
        searchLayout.initData(historyList, hotSearchList, new MySearchLayout.setSearchCallBackListener() {
            @Override
            public void Search(String content) {
                KeyboardUtils.hideSoftInput(searchLayout.et_searchtext_search);
                presenter.getKeyWordInfo(content);
            }

            @Override
            public void searchRecommand(String content) {
                presenter.getKeyWordRecommand(content);
            }

            @Override
            public void Back() {
                KeyboardUtils.hideSoftInput(searchLayout.et_searchtext_search);
                finish();
            }

            @Override
            public void ClearOldData() {
                SPUtils.getInstance(activity).remove("search_history");
            }

            @Override
            public void SaveOldData(ArrayList<String> history) {
                String jsonHistory = JSON.toJSONString(history);
                SPUtils.getInstance(activity).put("search_history", jsonHistory);
            }
        });
    }

    @Override
    public void getSearchRecommandGoodsList(BaseModel<List<SysAuGoods>> baseModel) {
        // The goods list is passed on exactly as received.
        searchLayout.initRecommandData(baseModel.getData());
    }

}
