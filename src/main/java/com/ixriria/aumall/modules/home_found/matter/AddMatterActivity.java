/*
 * Lets the user write a title and content, pick pictures and choose goods, then hands everything
 * to AddMatterPresenter through saveOrUpdate or saveToRubbish. onCreate builds a header view
 * (image strip, title and content fields) above the goods list. When the screen is launched with a
 * MatterBBSDetailDTO, onCreate pre-fills the fields, pictures and goods from it. onActivityResult
 * feeds picked pictures into the upload list and replaces the goods selection. Both save paths
 * validate the same way and pass the matterId extra, and both success callbacks toast the server
 * message and close the screen.
 */
package com.ixriria.aumall.modules.home_found.matter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.matter.adapter.ChoiceGoodsListAdapter;
import com.ixriria.aumall.modules.home_found.matter.adapter.ImageAdapter;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.matter.p.AddMatterPresenter;
import com.ixriria.aumall.modules.home_found.matter.v.AddMatterInfoView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * desc:发布物色
 */

public class AddMatterActivity extends BaseActivity<AddMatterPresenter> implements AddMatterInfoView{

    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.button_add)
    Button buttonAdd;

    /**
     * These live in the header view inflated in onCreate rather than in the activity layout, so
     * they are looked up by hand and stay null until onCreate runs.
     */
    EditText editTitle,editContent;

    RecyclerView recyclerViewImgs;
    ImageAdapter mAdapter;

    ChoiceGoodsListAdapter detailLikeAdapter;
    /**
     * Display list for mAdapter: picture URLs followed by one trailing empty entry.
     */
    List<String> imageLists = new ArrayList<>();
    //等待上传的图片列表
    List<String> imageListBase64 = new ArrayList<>();
    /**
     * The same instance is held by ChoiceGoodsListAdapter, so it is changed in place rather than
     * reassigned, letting notifyDataSetChanged pick up the changes.
     */
    List<SysAuGoods> goodsList = new ArrayList<>();

    /**
     * Request code that onActivityResult checks for returned picture selections.
     */
    private static final int REQUEST_CODE = 0x11;

    public static void launchActivity(Context context){
        Intent intent = new Intent(context,AddMatterActivity.class);
        context.startActivity(intent);
    }
    //编辑物色
    public static void launchActivity(Context context,int matterId,MatterBBSDetailDTO dto){
        Intent intent = new Intent(context,AddMatterActivity.class);
        // matterModel is read back in onCreate, and matterId in both save methods.
        intent.putExtra("matterId",matterId);
        intent.putExtra("matterModel",dto);
        context.startActivity(intent);
    }
    @OnClick({R.id.image_cancel,R.id.text_submit,R.id.button_add,R.id.text_rubbish})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.image_cancel:
                finish();
                break;
            case R.id.button_add:
                //添加商品
                ChoiceGoodsActivity.launchActivity(activity,goodsList);
                break;
            case R.id.text_rubbish:
                saveToRubbish();
                break;
            case R.id.text_submit:
                saveOrUpdate();
                break;
        }
    }

    /**
     * 处理从选择图片列表返回的数据
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据实体
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch tests requestCode and the one below tests resultCode, so both can run for a
        // single result.
        if (requestCode == REQUEST_CODE&&data!=null) {
            //返回图片地址集合
            ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
            //返回的数据是否是拍摄的照片
            data.getBooleanExtra("is_camera_image", false);
            // Each non-empty path is compressed and appended to the upload list. If compression
            // fails the user is told, and that picture is not uploaded even though it is still
            // displayed.
            for (String path : selectList) {
                if (!TextUtils.isEmpty(path)) {
                    try {
                        imageListBase64.add(CommonUtils.compressImageFile(new File(path)));
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showMsg("图片压缩失败");
                    }
                }
            }
            // Appends an empty entry at the end, matching the trailing empty entry onCreate adds
            // to imageLists.
            selectList.add(selectList.size(),"");
            mAdapter.refresh(selectList);
        }
        //选择商品成功
        if(resultCode==8721&&data!=null){
            List<SysAuGoods> goods = (List<SysAuGoods>) data.getSerializableExtra("choice_goods");
            // Clearing before addAll makes the returned selection replace the previous one instead
            // of extending it.
            goodsList.clear();
            goodsList.addAll(goods);
            detailLikeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks title, then content, then goods, stopping at the first missing one with a toast. A
     * field that is still null skips its check and sends null. Example: a title with empty content
     * shows the content toast and nothing is sent.
     */
    private void saveOrUpdate(){
        String title = null;
        if(editTitle!=null){
            title = editTitle.getText().toString();
            if(TextUtils.isEmpty(title)){
                ToastUtils.showMsg("请输入标题");
                return;
            }
        }
        String content = null;
        if(editContent!=null){
            content = editContent.getText().toString();

            if(TextUtils.isEmpty(content)){
                ToastUtils.showMsg("请输入内容");
                return;
            }
        }
        if(goodsList.size()<=0){
            ToastUtils.showMsg("请先选择商品");
            return;
        }
        // This is 0 when the screen was opened by the one-argument launcher, which puts no
        // matterId extra.
        int matterId = getIntent().getIntExtra("matterId",0);
        presenter.saveOrUpdateMatterInfo(title,content,goodsList,imageListBase64,matterId);
    }
    /**
     * Runs the same checks with the same arguments as saveOrUpdate; only the presenter call
     * differs.
     */
    private void saveToRubbish(){
        String title = null;
        if(editTitle!=null){
            title = editTitle.getText().toString();
            if(TextUtils.isEmpty(title)){
                ToastUtils.showMsg("请输入标题");
                return;
            }
        }
        String content = null;
        if(editContent!=null){
            content = editContent.getText().toString();

            if(TextUtils.isEmpty(content)){
                ToastUtils.showMsg("请输入内容");
                return;
            }
        }
        if(goodsList.size()<=0){
            ToastUtils.showMsg("请先选择商品");
            return;
        }
        int matterId = getIntent().getIntExtra("matterId",0);
        presenter.saveToRubbish(title,content,goodsList,imageListBase64,matterId);
    }
    @Override
    protected AddMatterPresenter createPresenter() {
        return new AddMatterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        detailLikeAdapter = new ChoiceGoodsListAdapter(goodsList);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(activity));

        //表头：图片列表，标题，内容
        View headView = LayoutInflater.from(activity).inflate(R.layout.view_add_matter_head,null);
        // The lookup is scoped to headView, so it finds the header's image strip even though the
        // outer goods list uses the same id.
        recyclerViewImgs = headView.findViewById(R.id.recycler_view_goods);
        editTitle = headView.findViewById(R.id.edit_title);
        editContent = headView.findViewById(R.id.edit_content);


        //编辑物色
        MatterBBSDetailDTO dto = (MatterBBSDetailDTO) getIntent().getSerializableExtra("matterModel");
        if(dto!=null){
            editTitle.setText(dto.getTitle());
            editContent.setText(dto.getContent());
            ////图片逗号分割
            String picGroup = dto.getPicGroup();
            if(!TextUtils.isEmpty(picGroup)){
                // The whole picGroup string, commas included, is queued as a single upload entry.
                imageListBase64.add(picGroup);
                // Each comma-separated piece is kept as is if it starts with http, and otherwise
                // gets the fixed static host prefixed. For example, "a.jpg,b.jpg" yields two
                // prefixed URLs.
                if(picGroup.contains(",")){
                    String[] picStrs = picGroup.split(",");
                    for (String pic : picStrs){
                        if(pic.startsWith("http") || pic.startsWith("https")){
                            imageLists.add(pic);
                        }else{
                            imageLists.add("https://static.shop.example/"+pic);
                        }
                    }
                }else{
                    if(picGroup.startsWith("http") || picGroup.startsWith("https")){
                        imageLists.add(picGroup);
                    }else{
                        imageLists.add("https://static.shop.example/"+picGroup);
                    }

                }
            }
            // This local shadows the goodsList field, hence the explicit this below; a null or
            // empty list adds nothing.
            List<SysAuGoods> goodsList = dto.getSysAuGoodsVos();
            if(goodsList!=null&&goodsList.size()>0){
                this.goodsList.addAll(goodsList);
            }
            detailLikeAdapter.notifyDataSetChanged();
        }


        // The trailing empty entry goes after any pre-filled pictures, and ImageAdapter also
        // receives the add_picbox image.
        imageLists.add("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewImgs.setLayoutManager(linearLayoutManager);
        mAdapter = new ImageAdapter(imageLists, activity, R.mipmap.add_picbox);
        recyclerViewImgs.setAdapter(mAdapter);
        detailLikeAdapter.addHeaderView(headView);
        recyclerViewGoods.setAdapter(detailLikeAdapter);

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ViewGroup rootView = (ViewGroup) view;
                // Assumes the remove icon is the third child of the item's root layout.
                ImageView imageRemove = (ImageView) rootView.getChildAt(2);//删除图标
                imageRemove.setVisibility(View.VISIBLE);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_matter;
    }

    @Override
    public void saveOrUpdateMatterInfoSuccess(BaseModel<String> data) {
        ToastUtils.showMsg(data.getMsg());
        finish();
    }

    @Override
    public void saveToRubbishSuccess(BaseModel<String> data) {
        ToastUtils.showMsg(data.getMsg());
        finish();
    }
}
