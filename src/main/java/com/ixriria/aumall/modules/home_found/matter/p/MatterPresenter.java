/*
 * Serves the matter list screen: it loads pages of MatterBBSDetailDTO, saves or updates a matter
 * with status 1, deletes matters by id and fetches one matter's detail. Each method except
 * getGrassDetailData reads the stored token and swaps a null or empty one for "". Each then issues
 * one apiService call, registers it with addDisposable and forwards the successful BaseModel to
 * the matching MatterView callback. The two saveOrUpdateMatterInfo overloads take the same data
 * but differ in argument order and in how the fields reach the api.
 */
package com.ixriria.aumall.modules.home_found.matter.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.matter.v.MatterView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatterPresenter extends BasePresenter<MatterView> {
    public MatterPresenter(MatterView baseView) {
        super(baseView);
    }

    /**
     * page and rows go to the api unchanged. This presenter keeps no paging state, so the caller
     * tracks which page comes next.
     */
    public void getMatterInfo(int page, int rows) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getMatterDataInfo(token, page, rows), new BaseObserver<BaseModel<BasePageModel<MatterBBSDetailDTO>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> basePageModelBaseModel) {
                baseView.getMatterData(basePageModelBaseModel);
            }
        });
    }

    /**
     * In this overload id comes before picJsons, and the fields travel as one map with the same
     * keys AddMatterPresenter uses.
     */
    public void saveOrUpdateMatterInfo(String title, String content, List<SysAuGoods> goods, Integer id, List<String> picJsons) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        // Goods are reduced to their ids as strings. For example, ids 3 and 5 become ["3", "5"],
        // and null or empty goods give an empty list.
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
        params.put("status", 1);
        params.put("picBaseList", picJsons);
        params.put("id", id);

        addDisposable(apiService.saveOrUpdateMatterInfo(token, params), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                baseView.saveOrUpdateMatterInfoSuccess(stringBaseModel);
            }
        });
    }

    /**
     * In this overload picJsons comes before id, and the fields are passed as separate api
     * arguments. A call with null for both of the last two arguments matches both overloads and
     * does not compile unless one argument is cast.
     */
    public void saveOrUpdateMatterInfo(String title, String content, List<SysAuGoods> goods, List<String> picJsons, Integer id) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        List<String> ids = new ArrayList<>();
        if (goods != null && goods.size() > 0) {
            for (SysAuGoods good : goods) {
                ids.add(String.valueOf(good.getId()));
            }
        }

        // The status 1 passed here corresponds to the "status" map entry in the other overload.
        addDisposable(apiService.saveOrUpdateMatterInfo(token, title, content, ids, 1, picJsons, id), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                baseView.saveOrUpdateMatterInfoSuccess(stringBaseModel);
            }
        });
    }

    /**
     * The ids list is passed to the api as given, with no check or copy here.
     */
    public void deleteMatterList(List<Integer> ids) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        addDisposable(apiService.deleteMatterList(token, ids), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                baseView.deleteMatterListSuccess(stringBaseModel);
            }
        });
    }

    public void getGrassDetailData(int id) {
        // This request sends no token and passes null as the second api argument.
        addDisposable(apiService.getSeedingDetailData(id, null), new BaseObserver<BaseModel<MatterBBSDetailDTO>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MatterBBSDetailDTO> matterBBSDetailDTOBaseModel) {
                baseView.getGrassDetailDateSuccess(matterBBSDetailDTOBaseModel);
            }
        });
    }

}
