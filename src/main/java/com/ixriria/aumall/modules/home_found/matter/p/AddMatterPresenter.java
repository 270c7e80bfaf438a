/*
 * Sends a matter (title, content, linked goods, pictures and an optional id) to the apiService
 * saveOrUpdateMatterInfo endpoint, either with status 1 or, through saveToRubbish, with status 0.
 * Both methods turn the goods into a list of id strings, build the same parameter map, register
 * the call with addDisposable and hand the successful BaseModel to a different AddMatterInfoView
 * callback. Apart from the status value and the callback, they differ only in how the token is
 * read.
 */
package com.ixriria.aumall.modules.home_found.matter.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.matter.v.AddMatterInfoView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMatterPresenter extends BasePresenter<AddMatterInfoView> {
    public AddMatterPresenter(AddMatterInfoView baseView) {
        super(baseView);
    }

    /**
     * The token from SPUtils.getToken is passed exactly as returned. saveToRubbish is the method
     * that swaps a null or empty token for "".
     */
    public void saveOrUpdateMatterInfo(String title, String content, List<SysAuGoods> goods, List<String> picJsons, Integer id) {
        String token = SPUtils.getToken();
        // Only goods ids are sent. For example, goods with ids 7 and 12 become ["7", "12"], and a
        // null or empty goods list still sends an empty goodsList.
        List<String> ids = new ArrayList<>();
        if (goods != null && goods.size() > 0) {
            for (SysAuGoods good : goods) {
                ids.add(String.valueOf(good.getId()));
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("goodsList", ids);
        // Status 1 is the only value in this map that differs from the one saveToRubbish sends
        // (0).
        params.put("status", 1);
        params.put("picBaseList", picJsons);
        // A null id is still put in the map, because HashMap accepts null values, so the key is
        // always present.
        params.put("id", id);
        addDisposable(apiService.saveOrUpdateMatterInfo(token, params), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                baseView.saveOrUpdateMatterInfoSuccess(stringBaseModel);
            }
        });
    }

    /**
     * Reads the token from the application-wide SPUtils instance under the key "token" instead of
     * through getToken.
     */
    public void saveToRubbish(String title, String content, List<SysAuGoods> goods, List<String> picJsons, Integer id) {
        SPUtils spUtils = SPUtils.getInstance(MyAumallApp.getApplication());
        String token = spUtils.getString("token");
        // A null or empty token is replaced by "" before the request is made.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        List<String> ids = new ArrayList<>();
        if (goods != null && goods.size() > 0) {
            for (SysAuGoods good : goods) {
                ids.add(String.valueOf(good.getId()));
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("goodsList", ids);
        // Status 0 marks this save. Every other key matches saveOrUpdateMatterInfo.
        params.put("status", 0);
        params.put("picBaseList", picJsons);
        params.put("id", id);

        // Uses the same endpoint as saveOrUpdateMatterInfo, but success is reported through
        // saveToRubbishSuccess.
        addDisposable(apiService.saveOrUpdateMatterInfo(token, params), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                baseView.saveToRubbishSuccess(stringBaseModel);
            }
        });
    }

}
