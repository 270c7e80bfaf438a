/*
 * Lists posts from the server, filtered by a status taken from the tab title, with
 * pull-to-refresh, paging, multi-select delete and a path that opens UpLoadPicLvJingActivity with
 * a fetched post. Refresh, load-more and onResume each set page and loadingModel before calling
 * getData. The presenter answers through getMatterData or onErrorCode, which read loadingModel to
 * decide whether to replace or append rows and which indicator to close. Deletes and saves also
 * end in a page-1 refresh. getGrassDetailDateSuccess turns a fetched post into an UpGrassModel and
 * downloads its media to local files before launching the editor.
 */
package com.ixriria.aumall.modules.home_found.matter.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.matter.adapter.MatterAdapter;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.matter.p.MatterPresenter;
import com.ixriria.aumall.modules.home_found.matter.v.MatterView;
import com.ixriria.aumall.modules.home_found.seeding.activity.UpLoadPicLvJingActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MatterFragment extends BaseFragment<MatterPresenter> implements MatterView, IShow {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MatterAdapter matterAdapter;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.text_delete)
    TextView textDelete;
    @BindView(R.id.layout_footer)
    RelativeLayout layoutFooter;
    /**
     * Status filter sent with every page request; set from the title in onViewCreated, and -1 for
     * 全部 or for any unmatched title.
     */
    int statusValue = -1;
    /**
     * Backing list given to MatterAdapter; this class only clears and appends to it and never
     * reassigns it, so notifyDataSetChanged picks up the changes.
     */
    List<MatterBBSDetailDTO> modelList = new ArrayList<>();
    /**
     * Checked rows, sharing their objects with modelList; emptied on refresh results, on
     * manage-mode changes and after a successful delete.
     */
    List<MatterBBSDetailDTO> modelListSelected = new ArrayList<>();
    /**
     * Ids sent for deletion. Emptied before each delete request and in deleteMatterListSuccess.
     */
    List<Integer> modelListSelectedInteger = new ArrayList<>();
    /**
     * 1-based page index; raised before a load-more request and lowered again if that request
     * fails.
     */
    int page = 1;
    /**
     * Tells the shared response handlers whether the pending request is a refresh or a load-more;
     * it holds only the kind of the latest request.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    @OnClick({R.id.text_delete})
    public void clickView(View view) {
        if (view.getId() == R.id.text_delete) {
            MessageDialog.show(activity, "温馨提示", "确定要删除？", "确定", "取消")
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        // modelListSelectedInteger is rebuilt from the current selection on each
                        // confirm.
                        if (null != modelListSelected && modelListSelected.size() > 0) {
                            modelListSelectedInteger.clear();
                            for (MatterBBSDetailDTO model : modelListSelected) {
                                modelListSelectedInteger.add(model.getId());
                            }
                            // Nothing changes locally until the server answers;
                            // deleteMatterListSuccess then clears the selection and reloads page
                            // 1.
                            presenter.deleteMatterList(modelListSelectedInteger);
                        }
                        return false;
                    });
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matter;
    }


    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // The kind of the last request decides which indicator is closed as failed.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // This undoes the page++ from onLoadMore, so the next pull asks for the same page
            // again. Example: page 3 fails, page drops back to 2, and the retry raises it to 3.
            if (smartRefreshLayout.isLoading()) {
                page--;
            }
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields outlive the view, so any selection left from an earlier view is dropped when the
        // view is rebuilt.
        modelListSelected.clear();
        String title = getTitle();
        if (!TextUtils.isEmpty(title)) {
            // A title outside these four cases leaves statusValue at its previous value.
            switch (title) {
                case "全部":
                    statusValue = -1;
                    break;
                case "待审核":
                    statusValue = 1;
                    break;
                case "已审核":
                    statusValue = 4;
                    break;
                case "草稿箱":
                    statusValue = 0;
                    break;
            }
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        matterAdapter = new MatterAdapter(modelList, presenter);
        recyclerView.setAdapter(matterAdapter);
        matterAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull goes back to page 1 and marks the request as a refresh, so getMatterData
                // replaces the rows.
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onErrorCode undoes this if the request
                // fails.
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getData();
            }
        });
        matterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In checkBoxTitle mode a tap toggles the row's check and selection; in any other
                // mode it opens the detail screen with the post's id and status.
                if ("checkBoxTitle".equals(matterAdapter.getCheckBoxTitle())) {
                    if (!modelList.get(position).getCheckBox()) {
                        modelList.get(position).setCheckBox(true);
                        modelListSelected.add(modelList.get(position));
                    } else {
                        modelList.get(position).setCheckBox(false);
                        modelListSelected.remove(modelList.get(position));
                    }
                    if (modelListSelected.size() > 0) {
                        layoutFooter.setVisibility(View.VISIBLE);
                        // Example: with three rows checked the footer reads 已选(3); it hides once
                        // none remain.
                        tvCheckAll.setText("已选(" + modelListSelected.size() + ")");
                    } else {
                        layoutFooter.setVisibility(View.GONE);
                    }
                    matterAdapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(activity, SeedingFallsDetailActivity.class);
                    intent.putExtra("seedingId", modelList.get(position).getId());
                    intent.putExtra("grass_status", modelList.get(position).getStatus());
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the first page as a refresh on every resume.
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        // onViewCreated sends no request, so this call also does the first load, and coming back
        // from another screen reloads page 1.
        getData();
    }

    /**
     * 重置checkBox状态
     */
    private void resetCheckBoxStatus() {
        //重置状态
        for (MatterBBSDetailDTO model : modelList) {
            model.setCheckBox(false);
        }
        matterAdapter.notifyDataSetChanged();
    }

    /**
     * true sets checkBoxTitleMsg, where taps open details, and clears any selection; false sets
     * checkBoxTitle, where taps select rows, and keeps the current checks.
     */
    public void showManagerUi(boolean show) {
        if (show) {
            matterAdapter.setCheckBoxTitle("checkBoxTitleMsg");
            resetCheck();
        } else {
            matterAdapter.setCheckBoxTitle("checkBoxTitle");
        }
        matterAdapter.notifyDataSetChanged();
    }


    /**
     * 重置选中
     */
    private void resetCheck() {
        resetCheckBoxStatus();
        modelListSelected.clear();
        layoutFooter.setVisibility(View.GONE);
    }


    /**
     * 获取数据
     */
    private void getData() {
        // Callers must set page and loadingModel before this call, because the response handlers
        // read them.
        presenter.getMatterInfo(statusValue, page);
    }


    @Override
    protected MatterPresenter createPresenter() {
        return new MatterPresenter(this);
    }


    @Override
    public void getMatterData(BaseModel<BasePageModel<MatterBBSDetailDTO>> model) {
        // A refresh drops the old rows and selection before the new page is added;
        // setNoMoreData(false) lets load-more work again after an earlier end of data.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            // When the refresh layout field is null, nothing is cleared and the page is appended
            // below the existing rows.
            if (null != smartRefreshLayout) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.setNoMoreData(false);
                modelList.clear();
                resetCheck();
            }
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A missing or empty page on load-more ends paging, and page keeps its raised value.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // Rows are appended in both modes; after a refresh the list was just emptied. Example: a
        // refresh returning 10 rows shows 10, and a load-more of 10 more shows 20.
        if (model.getData().getList() != null) {
            modelList.addAll(model.getData().getList());
        }
        matterAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteMatterListSuccess(BaseModel<String> model) {
        // Both selection lists are cleared, then page 1 is reloaded so the removed posts drop out
        // of the list.
        layoutFooter.setVisibility(View.GONE);
        modelListSelected.clear();
        modelListSelectedInteger.clear();
        ToastUtils.showMsg(model.getMsg());
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        getData();
    }

    @Override
    public void saveOrUpdateMatterInfoSuccess(BaseModel<String> model) {
        // After a save or update the list is reloaded from page 1.
        ToastUtils.showMsg(model.getMsg());
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        getData();
    }

    @Override
    public boolean isShow() {
        // True while taps select rows rather than open details.
        return TextUtils.equals("checkBoxTitle", matterAdapter.getCheckBoxTitle());
    }

    /**
     * Copies the post's goods into GoodListInfo entries, then rebuilds the post as an UpGrassModel
     * backed by local files. For mediaType 1 every photo is downloaded and saved, and for any
     * other type only the cover photo is. UpLoadPicLvJingActivity is launched from a download
     * callback once the needed files exist, and each launch gives the model a new UUID with its
     * dashes removed.
     */
    @Override
    public void getGrassDetailDateSuccess(BaseModel<MatterBBSDetailDTO> model) {
        MatterBBSDetailDTO item = model.getData();
        List<SysAuGoods> sysAuGoodsVos = item.getSysAuGoodsVos();
        ArrayList<GoodListInfo> goodListInfos = new ArrayList<>();
        // sysAuGoodsVos is read without a null check, so the response must carry a goods list,
        // even if it is empty.
        for (int i = 0; i < sysAuGoodsVos.size(); i++) {
            SysAuGoods goods = sysAuGoodsVos.get(i);
            GoodListInfo listInfo = new GoodListInfo();
            listInfo.setId(goods.getId());
            listInfo.setName(goods.getName());
            listInfo.setSellPrice(goods.getSellPrice());
            listInfo.setImg(goods.getImg());
            listInfo.setProductId(goods.getProductId());
            listInfo.setMarketPrice(goods.getMarketPrice());
            listInfo.setActivityType(goods.getActivityType());
            listInfo.setSellPoint(goods.getSellPoint());
            listInfo.setTitleImg(goods.getTitleImg());
            goodListInfos.add(listInfo);
        }
        UpGrassModel upGrassModel = new UpGrassModel();
        if (item.getMediaType() == 1) {
            //图文
            upGrassModel.setId(item.getId());
            upGrassModel.setTitle(item.getTitle());
            upGrassModel.setContent(item.getContent());
            upGrassModel.setGrassMarkTitle(item.getGrassMarkTitle());
            Map<String, List<TagUpLoadModel>> picList = new HashMap<>();
            Map<String, List<TagUpLoadModel>> picMap = new HashMap<>();
            ArrayList<String> bitmapList = new ArrayList<>();
            ArrayList<String> sourceImageList = new ArrayList<>();
            List<List<TagUpLoadModel>> photoTagList = item.getPhotoList();
            ArrayList<TagUpLoadModel> photoTagNotNullList = new ArrayList<>();
            ArrayList<TagUpLoadModel> photoTagListMaps = new ArrayList<>();
            List<TagUpLoadModel> photoTagSingLeList = new ArrayList<>();
            // Without grouped tag data, the plain URLs in picBaseList become untagged
            // TagUpLoadModels; with it, only the first model of each group is used, so every group
            // must be non-empty.
            if (photoTagList == null) {
                List<String> picBaseList = item.getPicBaseList();
                for (String imgUrl : picBaseList) {
                    TagUpLoadModel tagUpLoadModel = new TagUpLoadModel();
                    tagUpLoadModel.setPhoto(imgUrl);
                    photoTagSingLeList.add(tagUpLoadModel);
                }
            } else {
                for (int i = 0; i < photoTagList.size(); i++) {
                    photoTagSingLeList.add(photoTagList.get(i).get(0));
                }
            }


            for (int i = 0; i < photoTagSingLeList.size(); i++) {
                TagUpLoadModel tagUpLoadModel = photoTagSingLeList.get(i);
                String url = tagUpLoadModel.getPhoto();
                // Relative paths get a fixed static host prefix, while absolute http and https
                // URLs are used as they are.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    url = "https://static.xpandago.net/" + url;
                }
                // Each photo is downloaded through Glide and handled in its own callback;
                // callbacks can finish in any order, so bitmapList and sourceImageList follow
                // completion order.
                Glide.with(getActivity()).downloadOnly().load(ImageLoader.handleImagePath(url)).addListener(new ImageLoader.RequestListenerImpl() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // The file is saved under a timestamped name, and that same path goes into
                        // both image lists and keys both maps.
                        String imagePath = ImageLoader.saveFileToFileDir(resource, "crop_after" + System.currentTimeMillis() + ".jpg", getActivity());
                        bitmapList.add(imagePath);
                        sourceImageList.add(imagePath);
                        List<TagUpLoadModel> imageTagList = new ArrayList<>();
                        if (!TextUtils.isEmpty(tagUpLoadModel.getTagType())) {
                            photoTagNotNullList.add(tagUpLoadModel);
                            photoTagListMaps.add(tagUpLoadModel);
                            imageTagList.add(tagUpLoadModel);
                        }
                        // Each image path maps to a list holding only its own tagged photo, if
                        // any. picList and picMap each get their own list instance with the same
                        // contents.
                        picList.put(imagePath, imageTagList);
                        picMap.put(imagePath, new ArrayList<>(imageTagList));
                        //全部保存完本地,跳转到发帖页面
                        if (bitmapList.size() == photoTagSingLeList.size()) {
                            // Example: with 3 photos, the first two callbacks only record paths;
                            // the third makes the sizes 3 == 3, and only then is the model filled
                            // and launched. A photo whose callback never fires therefore holds
                            // back the launch.
                            upGrassModel.setPicList(picList);
                            upGrassModel.setPicMap(picMap);
                            upGrassModel.setLocalLruCaheImage(bitmapList);
                            upGrassModel.setMergeBeforeImagePath(sourceImageList);
                            String uuid = (UUID.randomUUID().toString()).replaceAll("-", "");
                            upGrassModel.setUuId(uuid);
                            UpLoadPicLvJingActivity.launchActivity(getActivity(), upGrassModel, goodListInfos, null, false, false, true);
                        }
                        // Returning false lets Glide carry on with its normal result handling.
                        return false;
                    }
                }).preload();
            }
        } else {
            // For other media types only item.getPhoto() is downloaded and saved as the local
            // cover; the model is filled inside the callback, so nothing is launched unless that
            // download succeeds.
            Glide.with(getActivity()).downloadOnly().load(ImageLoader.handleImagePath(item.getPhoto())).addListener(new ImageLoader.RequestListenerImpl() {
                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    upGrassModel.setId(item.getId());
                    upGrassModel.setTitle(item.getTitle());
                    upGrassModel.setContent(item.getContent());
                    upGrassModel.setGrassMarkTitle(item.getGrassMarkTitle());
                    upGrassModel.setVideoSize(item.getVideoSize());
                    Map<String, List<TagUpLoadModel>> picList = new HashMap<>();
                    List<TagUpLoadModel> photoTagSingLeList = new ArrayList<>();
                    // picList gets one key, the post's picGroup, mapped to an empty tag list.
                    picList.put(item.getPicGroup(), photoTagSingLeList);
                    upGrassModel.setPicList(picList);
                    String videoFirstPath = ImageLoader.saveFileToFileDir(resource, "video_firstFrame" + System.currentTimeMillis() + ".jpg", getActivity());
                    upGrassModel.setLocalCover(videoFirstPath);
                    String uuid = (UUID.randomUUID().toString()).replaceAll("-", "");
                    upGrassModel.setUuId(uuid);
                    // This is the same launch as the image branch, except that the sixth argument
                    // is true.
                    UpLoadPicLvJingActivity.launchActivity(getActivity(), upGrassModel, goodListInfos, null, false, true, true);
                    return false;
                }
            }).preload();
        }
    }
}
