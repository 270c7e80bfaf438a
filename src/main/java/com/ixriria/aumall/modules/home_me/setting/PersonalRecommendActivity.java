/*
 * Shows the personalized-recommendation text and a switch bound to the server setting. onCreate
 * makes the text scrollable, installs the switch listener and asks the presenter for the current
 * setting. getPersonRecommendSuccess fills the text and the switch, a user toggle sends the
 * change, and updatePersonalSuccess reloads so the switch follows the stored value.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.home_me.setting.model.PersonRecommendModel;
import com.ixriria.aumall.modules.home_me.setting.p.PersonalRecommendPrezenter;
import com.ixriria.aumall.modules.home_me.setting.view.PersonRecommendView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 个性化推荐
 */
public class PersonalRecommendActivity extends BaseActivity<PersonalRecommendPrezenter> implements PersonRecommendView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.iv_switch)
    Switch ivSwitch;
    /**
     * Last known state, true when the server's personalization value is 0; the listener compares
     * against it to tell user toggles from loaded values.
     */
    private boolean isOpen;

    @Override
    protected PersonalRecommendPrezenter createPresenter() {
        return new PersonalRecommendPrezenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("个性化推荐", false);
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This also fires when getPersonRecommendSuccess changes the checked state; that value is
        // already in isOpen, so applying a loaded value sends no change request.
        ivSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == isOpen) {
                    return;
                }
                isOpen = isChecked;
                // Sends 0 when switched on and 1 when switched off, the same mapping
                // getPersonRecommendSuccess reads. Example: checking the switch sets isOpen to
                // true and sends 0.
                presenter.changePersonal(!isOpen ? 1 : 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        presenter.getPersonal();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_recommend;
    }

    @Override
    public void getPersonRecommendSuccess(PersonRecommendModel personRecommendModel) {
        // A null result leaves the text and the switch unchanged.
        if (personRecommendModel == null) {
            return;
        }
        content.setText(personRecommendModel.getContent());
        isOpen = personRecommendModel.getPersonalization() == 0;
        ivSwitch.setChecked(isOpen);
    }

    @Override
    public void updatePersonalSuccess() {
        // Reloading after a change makes the switch show the server's stored value rather than
        // only the local toggle.
        presenter.getPersonal();
    }
}
