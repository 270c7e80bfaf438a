/*
 * Reads one SettingModel from its Intent and then either fills four views from it or hands over
 * and closes. createPresenter returns null, so the screen sends no requests of its own.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.setting.model.SettingModel;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;

/**
 * 我的邀请人: shows the bound inviter (parentType 1) from the settings data. Without an inviter
 * (or without settings data yet) it hands over to BindingClassActivity, as the settings reply does.
 */
public class MyParentCodeActivity extends BaseActivity<BasePresenter> {

    /**
     * The model travels as a Serializable extra under the key settingModel, which onCreate reads
     * back with the same key. Passing null is allowed and leads to the hand-over.
     */
    public static void launchActivity(Activity activity, SettingModel settingModel) {
        Intent intent = new Intent(activity, MyParentCodeActivity.class);
        intent.putExtra("settingModel", settingModel);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_parent_code;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.mine_invite_person);
        SettingModel model = (SettingModel) getIntent().getSerializableExtra("settingModel");
        if (model == null || model.getParentType() != 1) {
            // Example: parentType 0 opens BindingClassActivity with the model's content. A missing
            // model passes null instead of calling getContent.
            BindingClassActivity.launchActivity(activity, model == null ? null : model.getContent());
            // finish and return come before any findViewById, so no view is filled for a screen
            // that is already closing.
            finish();
            return;
        }
        ImageLoader.displayHeadImage(activity, model.getParentHeadIco(), (ImageView) findViewById(R.id.image_head));
        ((TextView) findViewById(R.id.text_parent_name)).setText(model.getParentName());
        ((TextView) findViewById(R.id.text_parent_code)).setText(model.getCode());
        ((TextView) findViewById(R.id.text_wechat_code)).setText(model.getParentWeChatCode());
        // The copy button puts the same WeChat code shown in text_wechat_code onto the clipboard.
        findViewById(R.id.text_copy).setOnClickListener(v -> {
            ClipboardManagerUtil.copyContent2Clip(activity, model.getParentWeChatCode());
            ToastUtils.showMsg("文本已复制");
        });
    }
}
