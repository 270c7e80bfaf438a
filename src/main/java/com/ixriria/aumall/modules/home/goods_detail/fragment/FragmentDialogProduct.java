/*
 * Shows a list of key/value pairs in a RecyclerView with divider lines. getInstance puts the list
 * into the fragment's arguments under "list_datas". Once the view exists, onViewCreated calls
 * initRecyclerView, which reads the list back by the same key, adds one divider and gives the list
 * to DialogProductListAdapter. The page uses no presenter.
 */
package com.ixriria.aumall.modules.home.goods_detail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.adapter.DialogProductListAdapter;
import com.ixriria.aumall.modules.home.goods_detail.model.KeyValueModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * 参数属性
 */
public class FragmentDialogProduct extends BaseFragment {

    @BindView(R.id.recycler_product_list)
    RecyclerView mRecyclerProductList;

    /**
     * Create the fragment only through this factory. The list travels in the arguments Bundle, so
     * it is still there when the system recreates the fragment, and initRecyclerView reads it with
     * the same "list_datas" key.
     */
    public static FragmentDialogProduct getInstance(ArrayList<KeyValueModel> list) {
        FragmentDialogProduct fragmentDialogProduct = new FragmentDialogProduct();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list_datas", list);
        fragmentDialogProduct.setArguments(bundle);
        return fragmentDialogProduct;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_product;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter because this page only displays the list it was given.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Depends on getInstance having set the arguments. A fragment built any other way has no
        // arguments, and getArguments() returns null here.
        ArrayList<KeyValueModel> listDatas = (ArrayList<KeyValueModel>) getArguments().getSerializable("list_datas");

        // The count check keeps a second call on the same RecyclerView from adding another divider
        // decoration, which would draw extra lines between rows.
        if (mRecyclerProductList.getItemDecorationCount() == 0) {
            // activity is inherited from BaseFragment because it is not declared here. The divider
            // colour and thickness come from resources.
            HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(activity)
                    .color(activity.getResources().getColor(R.color.colorededed))
                    .sizeResId(R.dimen.space_1)
                    .build();
            mRecyclerProductList.addItemDecoration(divider);
        }

        DialogProductListAdapter adapter = new DialogProductListAdapter(listDatas);
        mRecyclerProductList.setAdapter(adapter);
    }
}
