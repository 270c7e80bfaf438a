/*
 * Shows search results as a two-column staggered grid of posts, loaded page by page through a
 * GrassContract presenter. SmartRefreshLayoutHelper ties the refresh layout, list, adapter, page
 * loader and empty view together; getData asks the presenter for the helper's current page with
 * the current keyword, and the success callback hands the returned list back to the helper. A
 * String posted on the event bus replaces the keyword and requests page 1 again. Like taps go to
 * presenter.likeSave, and its result updates that post and redraws the list.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.seeding.contract.GrassContract;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.ChildFallsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrassFragment extends BaseFragment<GrassContract.Presenter> implements GrassContract.View {
    /**
     * Shared with ChildFallsAdapter and the item click handler, which indexes into it by position,
     * so both see the same entries.
     */
    List<MatterBBSDTO> modelList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Current search keyword; starts from the "content" argument and is replaced by each event-bus
     * search string.
     */
    private String content;

    /**
     * Puts the keyword in the arguments bundle under "content", the key onViewCreated reads back.
     */
    public static GrassFragment newInstance(String title, String content) {
        GrassFragment grassFragment = new GrassFragment();
        grassFragment.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        grassFragment.setArguments(bundle);
        return grassFragment;
    }

    @Override
    protected GrassContract.Presenter createPresenter() {
        return new GrassContract.Presenter(this);
    }

    /**
     * Runs on the main thread for a String posted on the event bus. The helper's page is set to 1
     * before the request so later load-more pages continue from the new first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSearchContent(String content) {
        this.content = content;
        SmartRefreshLayoutHelper.setPage(smartRefreshLayout, 1);
        presenter.getGrassFallsList(1, content);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the fragment to have been created through newInstance, which sets the arguments
        // bundle.
        this.content = getArguments().getString("content");
        initView();
    }


    private void initView() {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items to close gaps itself; instead the
        // listener below calls invalidateSpanAssignments on every scroll-state change so items are
        // reassigned between the two columns.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        //滚动状态变化时重新分配瀑布流的列
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // Empty-state view handed to the helper, with its own image and hint text for posts.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_list, null);
        ((ImageView) emptyView.findViewById(R.id.image_empty)).setImageResource(R.mipmap.qs_neirong);
        ((TextView) emptyView.findViewById(R.id.text_empty_info)).setText("没有找到相关内容，换个词试试吧");

        SmartRefreshLayoutHelper.assemble(smartRefreshLayout, recyclerView,
                new ChildFallsAdapter(modelList, (position, bbsdto) -> presenter.likeSave(position, bbsdto)),
                this::getData,
                emptyView);
        // The adapter is fetched back from the helper after assemble; position indexes modelList,
        // so the list must remain the adapter's data.
        SmartRefreshLayoutHelper.getAdapter(smartRefreshLayout).setOnItemClickListener((adapter, view, position) ->
                SeedingFallsDetailActivity.launchActivity(activity, modelList.get(position).getId()));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides the keyboard, so it closes as soon as the user starts
                // scrolling results.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    CommonUtils.hideKeyboard(recyclerView);
                }
            }
        });
    }

    /**
     * Reads the page number stored by the helper for this refresh layout rather than keeping a
     * counter in the fragment.
     */
    private void getData() {
        presenter.getGrassFallsList(SmartRefreshLayoutHelper.getPage(smartRefreshLayout), content);
    }

    @Override
    public void getGrassListFallsSuccess(BaseModel<BasePageModel<MatterBBSDTO>> baseModel) {
        // Hands the page's list to the helper together with a lambda that empties modelList; null
        // is passed for the last parameter.
        SmartRefreshLayoutHelper.onSuccess(smartRefreshLayout, baseModel.getData().getList(),
                () -> modelList.clear(), null);
    }

    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> likeNumModelBaseModel, MatterBBSDTO matterBBSDTO) {
        LikeNumModel likeNumModel = likeNumModelBaseModel.getData();
        // Copies the returned count and status onto the same object held in modelList, so
        // notifyDataSetChanged is enough to show the new values.
        matterBBSDTO.setLikeNum(likeNumModel.getLikeNum());
        matterBBSDTO.setLikeStatus(likeNumModel.getLikeStatus());
        SmartRefreshLayoutHelper.getAdapter(smartRefreshLayout).notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_falls;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts this fragment into the event bus so onReceiveSearchContent can receive search text.
        return true;
    }
}
