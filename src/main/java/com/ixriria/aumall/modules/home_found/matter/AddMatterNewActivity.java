/*
 * Lets the user write a titled post with pictures and a list of chosen goods, either new or
 * prefilled from a MatterBBSDetailDTO passed in the launch intent. onCreate fills the title,
 * content, picture and goods lists from that DTO. The goods list is then edited through
 * ChoiceGoodsActivity, whose result arrives in onActivityResult under result code 8721. Submit and
 * the rubbish action run the same checks, then hand the title, content, goods and imageListBase64
 * to the presenter together with the matterId extra. The presenter reports back through the two
 * success callbacks, and each of them closes the screen.
 */
package com.ixriria.aumall.modules.home_found.matter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsDetailLikeAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.matter.adapter.ImageListAdapter;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.matter.p.AddMatterPresenter;
import com.ixriria.aumall.modules.home_found.matter.v.AddMatterInfoView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DensityUtil;
import com.ixriria.aumall.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增事件
 */
public class AddMatterNewActivity extends BaseActivity<AddMatterPresenter> implements AddMatterInfoView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.layout_delete)
    LinearLayout layoutDelete;
    @BindView(R.id.button_add)
    Button buttonAdd;
    @BindView(R.id.text_delete)
    TextView textDelete;
    @BindView(R.id.recycler_image)
    GridView gridView;

    /**
     * Shows goodsList. It is built in onCreate around the same list object, so a change to
     * goodsList only needs notifyDataSetChanged.
     */
    GoodsDetailLikeAdapter detailLikeAdapter;

    private static final int REQUEST_CODE = 17;

    /**
     * Picture sources for the grid. onCreate always appends one empty entry at the end, after any
     * real pictures.
     */
    List<String> imageLists = new ArrayList<>();
    /**
     * Values sent to the presenter as pictures: compressed picks from onActivityResult and, when
     * editing, the whole picGroup string as a single entry.
     */
    List<String> imageListBase64 = new ArrayList<>();
    List<SysAuGoods> goodsList = new ArrayList<>();
    ImageListAdapter mAdapter;

    /**
     * Opens the screen without extras, so matterId reads as 0 and no model is prefilled.
     */
    public static void launchActivity(Context activity) {
        Intent intent = new Intent(activity, AddMatterNewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 设置图片列表
     */
    private void setGridView() {
        // Sizes the grid so every entry fits in one row, with one column per entry, each column
        // fixed at size and padding between them. If dip2px returns 200 and 2, three entries give
        // 3*200 + 3*2 = 606 px of width.
        int size = DensityUtil.dip2px(this, 100);
        int padding = DensityUtil.dip2px(this, 1);
        int length = size * imageLists.size() + (imageLists.size() * padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(length, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(size);
        gridView.setHorizontalSpacing(padding);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(imageLists.size());
        // A new adapter is built over imageLists on every call and replaces any earlier one.
        mAdapter = new ImageListAdapter(imageLists, activity);
        gridView.setAdapter(mAdapter);
    }

    /**
     * The matterId and matterModel put here are read back by saveOrUpdate, saveToRubbish and
     * onCreate.
     */
    public static void launchActivity(Context context, int matterId, MatterBBSDetailDTO matterModel) {
        Intent intent = new Intent(context, AddMatterNewActivity.class);
        intent.putExtra("matterId", matterId);
        intent.putExtra("matterModel", matterModel);
        context.startActivity(intent);
    }

    @OnClick({R.id.image_cancel, R.id.rubbish, R.id.button_add, R.id.text_submit})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.image_cancel:
                finish();
                break;
            case R.id.rubbish:
                saveToRubbish();
                break;
            case R.id.button_add:
                // Passes the current goods as the preselection. The chosen list comes back through
                // onActivityResult.
                ChoiceGoodsActivity.launchActivity(activity, goodsList);
                break;
            case R.id.text_submit:
                saveOrUpdate();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles picked images, whose paths are taken from the select_result extra.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
                data.getBooleanExtra("is_camera_image", false);
                for (String path : imagePaths) {
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            // Only paths that compress without an IOException reach the upload
                            // list. Failures are told to the user and skipped, so this list can be
                            // shorter than the displayed paths.
                            imageListBase64.add(CommonUtils.compressImageFile(new File(path)));
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showMsg("图片压缩失败");
                        }
                    }
                }
                // Appends an empty entry after the picked paths, matching the trailing empty entry
                // that onCreate puts in imageLists.
                imagePaths.add(imagePaths.size(), "");
                mAdapter.refresh(imagePaths);
                // The grid is sized again for the longer list, so it stays one row.
                setGridView();
            }
        }
        // Checked by result code, not request code, because ChoiceGoodsActivity sets 8721 when the
        // user confirms. The returned list replaces goodsList instead of merging with it: with 3
        // goods held and 2 returned, 2 are left.
        if (resultCode == 8721) {
            if (data != null) {
                List<SysAuGoods> result = (List<SysAuGoods>) data.getSerializableExtra("choice_goods");
                goodsList.clear();
                goodsList.addAll(result);
                detailLikeAdapter.notifyDataSetChanged();
            }
        }
    }

    private void saveOrUpdate() {
        // Checks run in the order title, content, goods, and the first failure shows a message and
        // stops. A null view skips its check and sends null.
        String title = null;
        String content = null;
        if (editTitle != null) {
            title = editTitle.getText().toString();
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showMsg("请输入标题");
                return;
            }
        }
        if (editContent != null) {
            content = editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showMsg("请输入内容");
                return;
            }
        }
        if (goodsList.size() <= 0) {
            ToastUtils.showMsg("请先选择商品");
            return;
        }
        // This is 0 when the screen was opened without a matterId, as the one-argument
        // launchActivity does.
        int matterId = getIntent().getIntExtra("matterId", 0);
        presenter.saveOrUpdateMatterInfo(title, content, goodsList, imageListBase64, matterId);
    }

    /**
     * Runs the same checks as saveOrUpdate; only the presenter call differs.
     */
    private void saveToRubbish() {
        String title = null;
        String content = null;
        if (editTitle != null) {
            title = editTitle.getText().toString();
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showMsg("请输入标题");
                return;
            }
        }
        if (editContent != null) {
            content = editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showMsg("请输入内容");
                return;
            }
        }
        if (goodsList.size() <= 0) {
            ToastUtils.showMsg("请先选择商品");
            return;
        }
        int matterId = getIntent().getIntExtra("matterId", 0);
        presenter.saveToRubbish(title, content, goodsList, imageListBase64, matterId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_matter_new;
    }

    @Override
    protected AddMatterPresenter createPresenter() {
        return new AddMatterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter wraps goodsList before the list is filled from the model, so later additions
        // need the notify call below.
        detailLikeAdapter = new GoodsDetailLikeAdapter(goodsList);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(activity));

        MatterBBSDetailDTO matterModel = (MatterBBSDetailDTO) getIntent().getSerializableExtra("matterModel");
        if (matterModel != null) {
            editTitle.setText(matterModel.getTitle());
            editContent.setText(matterModel.getContent());
            String picGroup = matterModel.getPicGroup();
            if (!TextUtils.isEmpty(picGroup)) {
                imageListBase64.add(picGroup);
                // Comma-separated names become one grid entry each, and names without an http
                // prefix get the static host put in front. For example, "a.jpg,b.jpg" gives two
                // full addresses.
                if (picGroup.contains(",")) {
                    String[] split = picGroup.split(",");
                    for (String s : split) {
                        if (!s.startsWith("http") && !s.startsWith("https")) {
                            s = "https://static.example/" + s;
                        }
                        imageLists.add(s);
                    }
                } else {
                    if (!picGroup.startsWith("http") && !picGroup.startsWith("https")) {
                        picGroup = "https://static.example/" + picGroup;
                    }
                    imageLists.add(picGroup);
                }
            }

            List<SysAuGoods> sysAuGoodsVos = matterModel.getSysAuGoodsVos();
            if (sysAuGoodsVos != null && sysAuGoodsVos.size() > 0) {
                goodsList.addAll(sysAuGoodsVos);
            }
            detailLikeAdapter.notifyDataSetChanged();
        }

        // Added for both new and edited matters, after any pictures from the model.
        imageLists.add("");
        // The adapter is attached only after goodsList has been filled.
        recyclerViewGoods.setAdapter(detailLikeAdapter);
        setGridView();
    }

    @Override
    public void saveOrUpdateMatterInfoSuccess(BaseModel<String> data) {
        // Shows the server's message, then closes the screen.
        ToastUtils.showMsg(data.getMsg());
        finish();
    }

    @Override
    public void saveToRubbishSuccess(BaseModel<String> data) {
        ToastUtils.showMsg(data.getMsg());
        finish();
    }
}
