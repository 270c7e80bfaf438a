/*
 * Shows one brand's header, an optional brand-note card, and a two-column paged grid of the
 * brand's goods. The brand comes either as a serialized "model" extra, which is used directly for
 * the header, or as a "brandId" string extra, in which case the presenter fetches it and
 * getBrandModel fills both the header and the note card. Goods requests go through
 * getBrandGoodsList and use the shared fields page, sidx, order and loadingModel. The sort tabs,
 * pull-to-refresh and load-more set these fields before each request. The presenter's callbacks
 * then read loadingModel to decide whether to replace or append results and how to close the
 * refresh layout, so loadingModel must be set before every request.
 */
package com.ixriria.aumall.modules.home_brand.brand_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePageModelChild;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.brand_detail.adapter.BrandGoodsListAdapter;
import com.ixriria.aumall.modules.home_brand.brand_detail.p.BrandGoodsPresenter;
import com.ixriria.aumall.modules.home_brand.brand_detail.v.BrandGoodsView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingVipCenterActivity;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingVipCenterFallsModel;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.CircleImageView;
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BrandNewDetailActivity extends BaseActivity<BrandGoodsPresenter> implements BrandGoodsView{

    /**
     * Built over goodsListModelList, which the response handler clears and appends to in place
     * before notifying the adapter.
     */
    BrandGoodsListAdapter goodsListAdapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.txt_search)
    TextView textSearch;
    @BindView(R.id.txt_share)
    TextView textShare;
    @BindView(R.id.txt_title)
    TextView textTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list of the grid; item clicks index into it with the adapter position.
     */
    private List<SysAuGoods> goodsListModelList=new ArrayList<>();

    @BindView(R.id.text_new)
    TextView textNew;
    @BindView(R.id.tv_price)
    TextView textPrice;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.text_brand_name)
    TextView textBrandName;
    @BindView(R.id.text_brand_note_des)
    TextView textBrandNoteDes;
    @BindView(R.id.text_brand_id)
    TextView textBrandId;
    @BindView(R.id.text_note_num)
    TextView textNoteNum;
    @BindView(R.id.text_keep_num)
    TextView textKeepNum;
    @BindView(R.id.text_care)
    TextView textCate;
    @BindView(R.id.text_not_care)
    TextView textNotCate;
    @BindView(R.id.layout_brand_note)
    RelativeLayout layoutBrandNote;

    /**
     * 1-based page number: reset to 1 on a tab change or refresh, incremented on load-more, and
     * stepped back if that load fails.
     */
    private int page=1;//商品分页
    /**
     * Sort key sent to the server: "new" for the newest tab, "pri" for the price tab.
     */
    private String sidx="new";
    /**
     * Price direction toggled by the price tab; it is only sent when sidx is "pri", because
     * getBrandGoodsList always sends "desc" for "new".
     */
    private String order="asc";
    /**
     * Tells the response and error callbacks whether the pending request was a refresh or a
     * load-more.
     */
    private Constant.LoadingModel loadingModel= Constant.LoadingModel.MODEL_REF;

    /**
     * User id taken from the brand note and used by the follow buttons; -1 means no note has
     * supplied one yet, so taps on those buttons do nothing.
     */
    int bId=-1;

    /**
     * Handles the two sort tabs and the two follow buttons; each tab resets to page 1 in refresh
     * mode so the grid is replaced, not appended to.
     */
    @OnClick({R.id.layout_text_new,R.id.layout_text_price,R.id.text_care,R.id.text_not_care})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.layout_text_new: {
                // Resetting order to "asc" here means the next price tap always starts with "desc"
                // and the high-price icon.
                sidx="new";
                order="asc";
                page=1;
                loadingModel= Constant.LoadingModel.MODEL_REF;
                textNew.setTextColor(getResources().getColor(R.color.colordbc291));
                viewLineNew.setVisibility(View.VISIBLE);

                viewLinePrice.setVisibility(View.INVISIBLE);
                textPrice.setTextColor(getResources().getColor(R.color.colorff333));
                Drawable drawable= getResources().getDrawable(R.mipmap.price_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textPrice.setCompoundDrawables(null, null, drawable, null);
                getBrandGoodsList();
                break;
            }
            case R.id.layout_text_price:
                // Each price tap flips order: starting from "asc", the first tap sends "desc" with
                // the high icon, the second sends "asc" with the low icon, and so on.
                sidx="pri";
                if("asc".equals(order)){
                    order="desc";
                    Drawable drawable= getResources().getDrawable(R.mipmap.price_high);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textPrice.setCompoundDrawables(null, null, drawable, null);
                }else if("desc".equals(order)){
                    order="asc";
                    Drawable drawable= getResources().getDrawable(R.mipmap.price_low);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textPrice.setCompoundDrawables(null, null, drawable, null);
                }
                page=1;
                loadingModel= Constant.LoadingModel.MODEL_REF;
                textPrice.setTextColor(getResources().getColor(R.color.colordbc291));
                textNew.setTextColor(getResources().getColor(R.color.colorff333));
                viewLineNew.setVisibility(View.INVISIBLE);
                viewLinePrice.setVisibility(View.VISIBLE);
                getBrandGoodsList();
                break;
            // Both buttons call the same toggle; careOrCancelSuccess then shows whichever button
            // matches the returned state.
            case R.id.text_care:
                if(bId!=-1){
                    presenter.careOrCancelDate(bId);
                }
                break;
            case R.id.text_not_care:
                if(bId!=-1){
                    presenter.careOrCancelDate(bId);
                }
                break;
        }
    }

    /**
     * Takes the brand id from the "model" extra if present, otherwise parses the "brandId" extra,
     * then requests the current page with the current sort.
     */
    private void getBrandGoodsList() {
        BrandModel brandModel= (BrandModel) getIntent().getSerializableExtra("model");
        int id;
        if(brandModel!=null){
            id=brandModel.getId();
        }else {
            String brandId=getIntent().getStringExtra("brandId");
            id=Integer.valueOf(brandId);
        }
        // This local order shadows the field: the newest tab always asks for "desc", while the
        // price tab passes the toggled field value.
        String order="desc";
        if("new".equals(sidx)){
            order="desc";
        }else if("pri".equals(sidx)){
            order=this.order;
        }

        presenter.getBrandGoodsListData(id,sidx,order,page);
    }

    @BindView(R.id.view_line_new)
    View viewLineNew;
    @BindView(R.id.view_line_price)
    View viewLinePrice;

    /**
     * Only the string id is passed, so an activity started this way loads its header and note data
     * through the presenter.
     */
    public static void launchActivity(Context context, String model) {
        Intent intent = new Intent(context, BrandNewDetailActivity.class);
        intent.putExtra("brandId", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_new_detail;
    }

    @Override
    protected BrandGoodsPresenter createPresenter() {
        return new BrandGoodsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Share and search in the title bar are not used on this screen.
        textShare.setVisibility(View.GONE);
        textSearch.setVisibility(View.GONE);

        // Initial tab styling matches the default sidx "new".
        textNew.setTextColor(getResources().getColor(R.color.colordbc291));
        textPrice.setTextColor(getResources().getColor(R.color.colorff333));
        viewLineNew.setVisibility(View.VISIBLE);
        viewLinePrice.setVisibility(View.INVISIBLE);

        goodsListAdapter=new BrandGoodsListAdapter(goodsListModelList);
        // Two columns, with divider lines drawn between cells and after the last row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(activity,2);
        GridItemDecoration gridItemDecoration=new GridItemDecoration.Builder(activity)
                .setColorResource(R.color.colorfff7f7f7)
                .setShowLastLine(true)
                .setHorizontalSpan(R.dimen.space_2)
                .setVerticalSpan(R.dimen.space_2)
                .build();
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(goodsListAdapter);
        recyclerView.addItemDecoration(gridItemDecoration);
        // Shown by the adapter whenever goodsListModelList is empty.
        goodsListAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        // A serialized brand fills only the title and background; the note card is filled only by
        // getBrandModel after a fetch by id.
        BrandModel brandModel= (BrandModel) getIntent().getSerializableExtra("model");
        if(brandModel!=null){//品牌对象
            setBrandDesData(brandModel);
        }else {
            String brandId=getIntent().getStringExtra("brandId");
            if(!TextUtils.isEmpty(brandId)){
                presenter.getBrandData(brandId);
            }
        }


        // The first page is requested whichever extra supplied the brand.
        getBrandGoodsList();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and, when the screen was opened by id, also
                // reloads the header and note card.
                page=1;
                loadingModel= Constant.LoadingModel.MODEL_REF;
                getBrandGoodsList();

                String brandId=getIntent().getStringExtra("brandId");
                if(!TextUtils.isEmpty(brandId)){
                    presenter.getBrandData(brandId);
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before requesting it; onErrorCode steps it back if the request
                // fails.
                page+=1;
                loadingModel= Constant.LoadingModel.MODEL_LOAD_MORE;
                getBrandGoodsList();
            }
        });

        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the grid shows, so the goods id matches the
                // tapped cell.
                GoodsDetailNewsActivity.launchActivity(activity,goodsListModelList.get(position).getId());
            }
        });
    }

    /**
     * Null-safe header update, used both for the serialized brand and the fetched one.
     */
    private void setBrandDesData(BrandModel brandModel) {
        if(brandModel==null){
            return;
        }
        textTitle.setText(brandModel.getName());
        ImageLoader.displayBannerImage(activity,brandModel.getImg(),imgBg);
    }


    /**
     * Refresh results replace the list and re-enable load-more; load-more results are appended,
     * and an empty or null page marks that there is no more data. For example, loading page 3 with
     * no items calls finishLoadMoreWithNoMoreData and appends nothing.
     */
    @Override
    public void getBrandGoodsListData(BaseModel<BasePageModelChild<SysAuGoods, BrandModel>> baseModel) {
        if(loadingModel== Constant.LoadingModel.MODEL_REF){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            // The list is cleared only after the response arrives, so the old items stay visible
            // while the refresh runs.
            goodsListModelList.clear();
        }else if(loadingModel== Constant.LoadingModel.MODEL_LOAD_MORE){
            if(baseModel.getData().getList()!=null&&baseModel.getData().getList().size()!=0){
                smartRefreshLayout.finishLoadMore();
            }else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if(baseModel.getData().getList()!=null){
            goodsListModelList.addAll(baseModel.getData().getList());
        }
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> likeNumModelBaseModel) {

    }


    /**
     * On failure the refresh layout is closed as failed; for load-more the page is decremented so
     * the next attempt requests the same page. For example, a failed page 2 returns page to 1, and
     * the next load-more asks for page 2 again.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if(loadingModel== Constant.LoadingModel.MODEL_REF){
            smartRefreshLayout.finishRefresh(false);
        }else if(loadingModel== Constant.LoadingModel.MODEL_LOAD_MORE){
            page-=1;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Callback for presenter.getBrandData: updates the header and the note card from the fetched
     * brand.
     */
    @Override
    public void getBrandModel(BaseModel<BrandModel> brandModelBaseModel) {
        BrandModel brandModel=brandModelBaseModel.getData();
        setBrandDesData(brandModel);
        setNoteData(brandModel);
    }

    /**
     * Shows the note card only when the brand has a brand-note object; otherwise it hides the card
     * and stops. Most fields are set only when present, so missing values leave the layout's
     * existing text.
     */
    private void setNoteData(BrandModel brandModel) {
        if(brandModel==null){
            return;
        }
        SeedingVipCenterFallsModel fallsModel=brandModel.getBrandGrass();
        if(fallsModel!=null){
            layoutBrandNote.setVisibility(View.VISIBLE);
        }else {
            layoutBrandNote.setVisibility(View.GONE);
            return;
        }

        // Stores the note's user id for the follow buttons; if it is null, bId keeps its earlier
        // value.
        if(fallsModel.getUserId()!=null){
            bId=fallsModel.getUserId();
        }

        // Opens the note owner's page only when both the user id and the username are present.
        layoutBrandNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fallsModel.getUserId()!=null&!TextUtils.isEmpty(fallsModel.getUsername())){
                    SeedingVipCenterActivity.launchActivity(activity,fallsModel.getUserId(),fallsModel.getUsername());

                }
            }
        });

        if(!TextUtils.isEmpty(fallsModel.getBrandName())){
            textBrandName.setText(fallsModel.getBrandName());
        }
        if(fallsModel.getbConcernNum()!=null){
            textKeepNum.setText("被关注 "+fallsModel.getbConcernNum());
        }
        if(fallsModel.getNoteNum()!=null){
            textNoteNum.setText("笔记 "+fallsModel.getNoteNum());
        }
        String headPath=fallsModel.getHeadIco();
        if(!TextUtils.isEmpty(headPath)){
            ImageLoader.displayHeadImage(activity,headPath,imageHead);
        }
        // 0 shows the follow button and 1 shows the unfollow button; any other value leaves both
        // as they were.
        Integer attation=fallsModel.getIsConcern();
        if(attation!=null){
            switch (attation){
                case 0:
                    textCate.setVisibility(View.VISIBLE);
                    textNotCate.setVisibility(View.GONE);
                    break;
                case 1:
                    textNotCate.setVisibility(View.VISIBLE);
                    textCate.setVisibility(View.GONE);
                    break;
            }
        }
        textBrandNoteDes.setText(fallsModel.getIdiograph());
    }

    /**
     * Applies the follow state returned by the toggle, using the same 0/1 rule as setNoteData.
     */
    @Override
    public void careOrCancelSuccess(BaseModel<Integer> attention) {
        Integer attation=attention.getData();
        if(attation!=null){
            switch (attation){
                case 0:
                    textCate.setVisibility(View.VISIBLE);
                    textNotCate.setVisibility(View.GONE);
                    break;
                case 1:
                    textNotCate.setVisibility(View.VISIBLE);
                    textCate.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
