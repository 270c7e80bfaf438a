/*
 * Shows the text of one message passed in through the intent that starts this screen.
 * launchActivity stores the MessageModel under the "messageModel" key, and onCreate reads it back
 * as a Serializable extra by that same key, so the two must stay in step.
 */
package com.ixriria.aumall.modules.home_me.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageModel;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.text_content)
    TextView textContent;

    public static void launchActivity(Context context, MessageModel model) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("messageModel", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("消息详情");
        baseRightText.setVisibility(View.GONE);
        MessageModel tmpModel = (MessageModel) getIntent().getSerializableExtra("messageModel");
        // If the intent carries no model, the content view keeps whatever text the layout gives
        // it.
        if (tmpModel != null) {
            textContent.setText(tmpModel.getContent());
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, because this screen makes no requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }
}
