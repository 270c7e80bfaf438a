/*
 * Loads and updates grass feeds for a SeedingBBSBaseView: an activity show-image page, a paged
 * feed, likes and a photo list. Feed items reach the view through the list callback inherited from
 * ListDateCallBack. A like returns both the server's like data and the liked item, so the view can
 * update that one entry.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.new_find.callback.ListDateCallBack;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;

import java.util.List;

public class SeedingBBSPresenter extends BasePresenter<SeedingBBSPresenter.SeedingBBSBaseView> {
    public SeedingBBSPresenter(SeedingBBSBaseView baseView) {
        super(baseView);
    }

    //热门草地
    public void getGoodsBuyShowImageList(int pageNum, Integer hot) {
        addDisposable(apiService.getGoodsBuyShowImageListAtActivity(pageNum, hot), new BaseObserver<BaseModel<BasePageModel<MatterBBSDTO>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<BasePageModel<MatterBBSDTO>> listBaseModel) {
                // The whole response, page model included, goes to the view. The interface's
                // default implementation ignores it.
                baseView.getGoodsBuyShowImageListSuccess(listBaseModel);
            }
        });
    }

    public void getGrassFallsList(int pageNum, int pageSize, int recommendId) {
        String time = null;
        Integer recommendIdReal = null;
        // A recommendId of 0 sends the string "time" and a null recommend id. Any other value, say
        // 7, sends 7 and a null time, so exactly one of the two is set.
        if (recommendId == 0) {
            time = "time";
        } else {
            recommendIdReal = recommendId;
        }

        addDisposable(apiService.getGrassList(pageSize, token, pageNum, recommendIdReal, time), new BaseObserver<BaseModel<BasePageModel<MatterBBSDTO>>>(baseView) {
            @Override
            protected void onStart() {
            }


            @Override
            public void onSuccess(BaseModel<BasePageModel<MatterBBSDTO>> matterBBSDTODTOList) {

                baseView.onSuccessCallBack(matterBBSDTODTOList.getData().getList());
            }

            @Override
            public void onError(String errorMsg) {
                // After the base error handling, the view learns of the failure through
                // onErrorCallBack.
                super.onError(errorMsg);
                baseView.onErrorCallBack();
            }
        });

    }

    public void likeSave(Integer id, MatterBBSDTO matterBBSDTO) {
        addDisposable(apiService.likeSave(id), new BaseObserver<BaseModel<LikeNumModel>>(baseView) {

            @Override
            public void onSuccess(BaseModel<LikeNumModel> numModelBaseModel) {
                // The id identifies the item on the server, while the DTO is only carried through
                // to likeSaveSuccess.
                baseView.likeSaveSuccess(numModelBaseModel, matterBBSDTO);
            }
        });

    }

    /**
     * 获取体验草的图片
     */
    public void getPhotoList() {
        // The fixed argument 2 sets this request apart from the same photo call made with 3 and 4
        // elsewhere.
        addDisposable(apiService.getPhotoListData(2), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> result) {
                baseView.getJobFirstPhotoListSuccess(result.getData());
            }
        });
    }


    public interface SeedingBBSBaseView extends ListDateCallBack<MatterBBSDTO> {
        void likeSaveSuccess(BaseModel<LikeNumModel> data, MatterBBSDTO matterBBSDTO);

        @Override
        void getJobFirstPhotoListSuccess(List<SysPhotoModel> datas);

        /**
         * The default body does nothing, so views that never call getGoodsBuyShowImageList need
         * not implement it.
         */
        default void getGoodsBuyShowImageListSuccess(BaseModel<BasePageModel<MatterBBSDTO>> listBaseModel) {
        }
    }
}
