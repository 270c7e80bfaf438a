/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, signature,
 * contact details and the income, education, profession and interest choices. onCreate reads the
 * launch extras and asks the presenter for user info, and getUserInfoListSuccess fills the views
 * and keeps the loaded model. Each edit, whether from another screen's result, a bottom dialog or
 * the date picker, updates its label at once and then calls a presenter update with the same from
 * and taskId. updateUserInfoSuccess then fetches the user info again, so the labels are redrawn
 * from the server's data.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.ImageSelector.utils.ImageSelector;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingVipCenterBackgroundActivity;
import com.ixriria.aumall.modules.home_me.binding_phone.BindingPhoneActivity;
import com.ixriria.aumall.modules.home_me.me.adapter.HobbyItemAdapter;
import com.ixriria.aumall.modules.home_me.me.m.HobbyItemModel;
import com.ixriria.aumall.modules.home_me.me.m.UserInfoListModel;
import com.ixriria.aumall.modules.home_me.me.p.MyCenterPresenter;
import com.ixriria.aumall.modules.home_me.me.v.MyCenterActivityView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.CircleImageView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.utils.PDateUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * 个人中心页面
 */
public class MyCenterActivity extends BaseActivity<MyCenterPresenter> implements MyCenterActivityView {

    /**
     * Avatar view: the picked image is previewed here right away, and the stored head icon
     * replaces it when user info loads.
     */
    @BindView(R.id.circle_imageview)
    CircleImageView circleImageView;
    /**
     * Hint icon next to the birthday row; it is hidden once a birthday exists, because the
     * birthday can then no longer be changed.
     */
    @BindView(R.id.image_birthday)
    ImageView imageBirthday;
    @BindView(R.id.text_sex_name)
    TextView textSexName;
    @BindView(R.id.text_signature_value)
    TextView textSignatureValue;
    /**
     * Shows the upload state of the WeChat code; it only changes when the loaded model carries a
     * non-empty code.
     */
    @BindView(R.id.text_weixin_code_status)
    TextView textWeiXinCode;
    @BindView(R.id.text_phone)
    TextView textPhone;
    //用户昵称
    @BindView(R.id.text_username)
    TextView textUserName;
    //email
    @BindView(R.id.text_email_value)
    TextView textEmailValue;
    @BindView(R.id.text_income_value)
    TextView textIncomeValue;
    @BindView(R.id.text_school_value)
    TextView textSchoolValue;
    @BindView(R.id.text_work_value)
    TextView textWorkValue;
    @BindView(R.id.text_hobby_value)
    TextView textHobbyValue;
    /**
     * Birthday label: it shows the hint until a birthday is loaded or confirmed, and the lazily
     * built time picker writes into it.
     */
    @BindView(R.id.text_please_pick)
    TextView textPleasePick;

    /**
     * Latest profile from the server; it stays null until the first load succeeds, and the hobby,
     * income, school and work rows do nothing while it is null.
     */
    UserInfoListModel userInfoListModel;

    //相册选择返回码
    private static final int REQUEST_CODE = 17;
    //个性签名修改返回码
    public static final int SIGNATURE_CODE = 2;
    /**
     * Request code for the nickname editor; onActivityResult reads the new name from the extra
     * userName.
     */
    public static final int EDIT_USERNAME_CODE = 30;
    //个性签名
    String idiograph = "";
    /**
     * Built once, on the first birthday click, and bound to textPleasePick; later clicks show the
     * same picker again.
     */
    private TimePickerView timeDialog;

    //生日
    String bornDate;
    /**
     * Launch source passed to every presenter update; the value job marks an entry from a job
     * view.
     */
    private String from;
    /**
     * Read from the extra grassLevelDetailId; it is 0 when the activity is opened through the
     * one-argument launcher.
     */
    private int taskId;
    private JobFirstListDTO jobFirstListDTO;

    /**
     * Plain entry: with no extras, from and jobFirstListDTO are null and taskId is 0.
     */
    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, MyCenterActivity.class));
    }

    /**
     * The extra keys set here must match the ones onCreate reads back.
     */
    public static void launchActivity(Context context, String from, int taskId, JobFirstListDTO jobFirstListDTO) {
        Intent intent = new Intent(context, MyCenterActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("grassLevelDetailId", taskId);
        intent.putExtra("jobFirstListDTO", jobFirstListDTO);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a null Intent stops the handling; the result code is not consulted, so any returned
        // Intent is applied.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
            data.getBooleanExtra("is_camera_image", false);
            // Each non-empty path is previewed, compressed and sent as the avatar; the picker is
            // set to single mode, so usually only one path arrives.
            for (String path : select_result) {
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(activity).load(new File(path)).into(circleImageView);
                    try {
                        // The compressed form is kept in base64HeadImage and then sent straight
                        // away; if compression throws, nothing is sent and a toast says the image
                        // could not be processed.
                        base64HeadImage = CommonUtils.compressImageFile(new File(path));
                        presenter.updateAvatar(base64HeadImage, from, taskId);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showMsg("图片处理失败");
                    }
                }
            }
            select_result.add(select_result.size(), "");
        } else if (requestCode == SIGNATURE_CODE) {
            final String signature = data.getStringExtra("personal_signature");
            // Keeping idiograph in step means the next time the signature editor opens, it starts
            // from the new text.
            idiograph = signature;
            textSignatureValue.setText(signature);
            presenter.updateIdiograph(signature, from, taskId);
        } else if (requestCode == EDIT_USERNAME_CODE) {
            final String username = data.getStringExtra("userName");
            textUserName.setText(username);
            presenter.updateUsername(username, from, taskId);
        } else if (requestCode == 20) {
            final String email = data.getStringExtra("edit_email");
            textEmailValue.setText(email);
            presenter.updateEmail(email, from, taskId);
        }
    }

    /**
     * 选择图片
     */
    private void choiceImage() {

        // Single, croppable image with a camera option; the result comes back to onActivityResult
        // under REQUEST_CODE.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .setViewImage(true)
                .setCrop(true)
                .start(activity, REQUEST_CODE);
    }

    String base64HeadImage;

    /**
     * 生日选择
     */
    private void initTimePicker(TextView textView) {
        // The picker opens on the stored birthday when it parses as yyyy-MM-dd; otherwise, or if
        // parsing fails, it opens on today.
        Calendar selectedDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(bornDate)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = formatter.parse(bornDate);
                selectedDate = PDateUtil.dateToCalendar(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so these bounds fall on 1 February of 1900 and of 2030,
        // at the current time of day.
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 1, 1);

        // Picking a date does not save it yet: the callback first shows a confirm dialog warning
        // that the birthday cannot be changed, and only OK writes the label, sets bornDate and
        // calls the presenter.
        timeDialog = new TimePickerBuilder(this, (date, v) -> {
            String time = getTime(date);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年-MM月-dd日");
            String format = formatter.format(date);
            MessageDialog.show(this, getString(R.string.warm_tips),
                    "您的生日是" + format + ",生日信息设置成功后不可修改,是否确认?",
                    getString(R.string.sure), getString(R.string.cancel))
                    .setOnOkButtonClickListener((baseDialog, v1) -> {
                        textView.setText(time);
                        textView.setTextColor(getResources().getColor(R.color.color333));
                        // Setting bornDate here is what makes the next birthday click show the
                        // only-once toast instead of the picker.
                        bornDate = time;
                        presenter.updateBornTime(bornDate, from, taskId);
                        return false;
                    });

        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.dialog_view_time_picker_account_style, v -> {
            TextView middleTitle = (TextView) v.findViewById(R.id.middle_title);
            middleTitle.setText(getString(R.string.please_pick_birthday));
            //取消按钮
            v.findViewById(R.id.button_cancel).setOnClickListener(v1 -> {
                timeDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            //确定按钮
            v.findViewById(R.id.button_sure).setOnClickListener(v12 -> {
                // returnData hands the current wheel date to the selection callback above, so the
                // confirm dialog appears after the picker closes.
                timeDialog.returnData();
                timeDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v12);
            });
        }).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false).build();
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.layout_background, R.id.layout_sex, R.id.layout_head_ico, R.id.layout_birthday, R.id.layout_user_name,
            R.id.layout_signature
            , R.id.layout_weixin_er, R.id.layout_email, R.id.layout_phone, R.id.layout_income, R.id.layout_school, R.id.layout_work,
            R.id.layout_hobby})
    public void clickView(View view) {
        // Each row either opens another screen, whose result returns through onActivityResult, or
        // opens a dialog whose choice is saved through the presenter.
        switch (view.getId()) {
            case R.id.layout_background:
                //背景设置
                launchActivity(activity, SeedingVipCenterBackgroundActivity.class);
                break;
            case R.id.layout_hobby:
                if (userInfoListModel == null) {
                    break;
                }
                // Interests are the only multi-select list; the current label text, split on
                // commas, decides which items start checked.
                showBottomDialogHobby(textHobbyValue.getText().toString(), userInfoListModel.getInterestList(), textHobbyValue,
                        true, "兴趣爱好", value -> {
                            presenter.updateInterest(value, from, taskId);
                        });
                break;
            case R.id.layout_signature:
                PersonalSignatureActivity.launchActivity(activity, SIGNATURE_CODE, idiograph);
                break;
            case R.id.layout_birthday:
                // A non-empty birthday, whether loaded or just confirmed, blocks any further edit.
                if (!TextUtils.isEmpty(bornDate)) {
                    ToastUtils.showMsg("生日只能修改一次");
                    return;
                }
                if (timeDialog == null) {
                    initTimePicker(textPleasePick);
                }
                timeDialog.show();
                break;
            case R.id.layout_head_ico:
                choiceImage();
                break;
            case R.id.layout_user_name:
                // The nickname editor gets null if the profile has not loaded yet.
                String username = null;
                if (userInfoListModel != null) {
                    username = userInfoListModel.getUsername();
                }
                Bundle bundle = new Bundle();
                bundle.putString("userName", username);
                launchActivityForResult(this, EditUserNameActivity.class, EDIT_USERNAME_CODE, bundle);
                break;
            case R.id.layout_sex:
                // A new sheet is made on each click; either option closes it, sets the label at
                // once and sends the matching value.
                final BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_choice_sex, null);
                TextView sexMan = mView.findViewById(R.id.text_sex_man);
                sexMan.setOnClickListener(v -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    textSexName.setText("男");
                    presenter.updateSex("男", from, taskId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                TextView sexWoman = mView.findViewById(R.id.text_sex_woman);
                sexWoman.setOnClickListener(v -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    textSexName.setText("女");
                    presenter.updateSex("女", from, taskId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                dialog.setContentView(mView);
                dialog.show();
                break;
            case R.id.layout_weixin_er:
                UploadWeixinCodeActivity.launchActivity(activity);
                break;
            case R.id.layout_email:
                EmailEditActivity.Companion.launchActivity(this);
                break;
            case R.id.layout_phone:
                // Before the profile loads, the binding screen gets empty phone and area code
                // strings.
                String phone = "";
                String areaCode = "";
                if (userInfoListModel != null) {
                    phone = userInfoListModel.getMobile();
                    areaCode = userInfoListModel.getAreaCode();
                }
                BindingPhoneActivity.launchActivity(activity, phone, areaCode);
                break;

            case R.id.layout_income://收入
                if (userInfoListModel == null) {
                    break;
                }
                // Income, education and profession are single-select, so the confirmed value is at
                // most one item.
                showBottomDialogHobby(textIncomeValue.getText().toString(), userInfoListModel.getIncomeList(), textIncomeValue,
                        false, "收入", value -> {
                            presenter.updateIncome(value, from, taskId);
                        });
                break;

            case R.id.layout_school://学历
                if (userInfoListModel == null) {
                    break;
                }
                showBottomDialogHobby(textSchoolValue.getText().toString(), userInfoListModel.getEducationList(), textSchoolValue,
                        false, "学历", value -> {
                            presenter.updateEducation(value, from, taskId);
                        });

                break;

            case R.id.layout_work://职业
                if (userInfoListModel == null) {
                    break;
                }
                showBottomDialogHobby(textWorkValue.getText().toString(), userInfoListModel.getProfessionList(), textWorkValue,
                        false, "职业", value -> {
                            presenter.updateProfession(value, from, taskId);
                        });
                break;


            default:
                break;
        }
    }

    /**
     * Turns a label back into selected values. Example: "Reading,Music" gives [Reading, Music],
     * "Music" gives [Music] and an empty label gives an empty list. The split result is fixed-size
     * and is only read.
     */
    private List<String> splitString(String interest) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(interest)) {
            return list;
        }
        if (!interest.contains(",")) {
            list.add(interest);
            return list;
        }
        return Arrays.asList(interest.split(","));
    }

    private void showBottomDialogHobby(String values, List<String> interestList, final TextView hobbyValue,
                                       boolean mMultiSelectedMode, String title, final Action1<String> call) {
        // Nothing opens without a loaded profile or with an empty option list, so the click leaves
        // no visible effect.
        if (userInfoListModel == null) {
            return;
        }
        if (interestList == null || interestList.size() == 0) {
            return;
        }
        List<String> selectedValues = splitString(values);
        //兴趣爱好
        View viewAddCar = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_hobby, null, false);
        final Dialog dialog = new BottomDialogBuilder(this, viewAddCar).setWrapContentHeight(true).create();
        TextView hobbyTitle = (TextView) viewAddCar.findViewById(R.id.text_dialog_title);

        hobbyTitle.setText(title);
        viewAddCar.findViewById(R.id.text_dialog_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerView recyclerView = viewAddCar.findViewById(R.id.recycler_dialog_hobby);
        final List<HobbyItemModel> list = new ArrayList<>();
        // Items are marked selected by exact string match with the label's parts; a label part
        // that is not among the options is dropped when the user confirms.
        for (String interestModel : interestList) {
            boolean isSelect = selectedValues.contains(interestModel) ? true : false;
            list.add(new HobbyItemModel(interestModel, isSelect));
        }
        final HobbyItemAdapter hobbyItemAdapter = new HobbyItemAdapter(list);
        recyclerView.setAdapter(hobbyItemAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.colorededed))
                .sizeResId(R.dimen.space_1)
                .build());

        hobbyItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<HobbyItemModel> data = adapter.getData();
            HobbyItemModel hobbyItemModel = data.get(position);
            // Multi-select toggles the tapped item. Single-select clears all items first, so
            // exactly one item stays selected after any tap.
            if (mMultiSelectedMode) {
                hobbyItemModel.setSelect(!hobbyItemModel.isSelect());
            } else {
                for (HobbyItemModel model : data) {
                    model.setSelect(false);
                }
                hobbyItemModel.setSelect(true);
            }
            hobbyItemAdapter.notifyDataSetChanged();
        });

        //确定按钮点击
        viewAddCar.findViewById(R.id.text_dialog_sure).setOnClickListener(v -> {
            // Confirming writes the joined selection to the label and then passes that same text
            // to the callback, which sends it to the presenter.
            List<HobbyItemModel> data = hobbyItemAdapter.getData();
            hobbyValue.setText(convListToString(data));
            dialog.dismiss();
            call.call(hobbyValue.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show();
    }


    /**
     * Joins the selected item values in list order with commas. Example: selected Reading and
     * Music build "Reading,Music," and the last character is cut, giving "Reading,Music".
     */
    private String convListToString(List<HobbyItemModel> data) {
        StringBuilder stringBuilder = new StringBuilder();
        for (HobbyItemModel model : data) {
            if (model.isSelect()) {
                stringBuilder.append(model.getHobbyItemValue());
                stringBuilder.append(",");
            }
        }
        // nothing selected: no trailing comma to strip
        if (stringBuilder.length() == 0) {
            return "";
        }
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * yyyy-MM-dd is both the stored birthday format and the format initTimePicker parses.
     */
    private String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    @Override
    protected MyCenterPresenter createPresenter() {
        return new MyCenterPresenter(this);
    }

    @Override
    protected boolean isFromJobView() {
        // from is the string job only when launched through the four-argument launcher with that
        // value; otherwise this returns false.
        return "job".equals(from);
    }

    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.person_center);
        // These extras are written by the second launchActivity; a missing taskId falls back to 0
        // and a missing DTO stays null.
        from = getIntent().getStringExtra("from");
        taskId = getIntent().getIntExtra("grassLevelDetailId", 0);
        jobFirstListDTO = (JobFirstListDTO) getIntent().getSerializableExtra("jobFirstListDTO");
        baseRightText.setVisibility(View.GONE);
        // The profile request starts here; until it succeeds, userInfoListModel is null and the
        // rows that depend on it do nothing.
        presenter.getUserInfo();
        countDownJobView();
    }

    @Override
    public void getUserInfoListSuccess(final BaseModel<UserInfoListModel> userInfoListModelBaseModel) {
        // Replacing the model on every load keeps the dialog option lists and the values passed to
        // other screens current after each update.
        this.userInfoListModel = userInfoListModelBaseModel.getData();
        textSexName.setText(userInfoListModel.getSex());
        textPhone.setText(this.userInfoListModel.getMobile());
        // The loaded mobile number is also stored in preferences under the key phone.
        SPUtils.getInstance(activity).put("phone", userInfoListModel.getMobile());
        textUserName.setText(userInfoListModel.getUsername());
        if (!TextUtils.isEmpty(this.userInfoListModel.getWeChatCode())) {
            textWeiXinCode.setText("已上传");
            textWeiXinCode.setTextColor(getResources().getColor(R.color.black));
        }

        // bornDate is taken from the server on every load, so the only-once birthday rule follows
        // the stored value.
        bornDate = userInfoListModel.getBornTime();
        if (!TextUtils.isEmpty(bornDate)) {
            textPleasePick.setTextColor(getResources().getColor(R.color.color333));
            textPleasePick.setText(bornDate);
            imageBirthday.setVisibility(View.INVISIBLE);
        } else {
            imageBirthday.setVisibility(View.VISIBLE);
        }

        String headIco = userInfoListModel.getHeadIco();
        if (!TextUtils.isEmpty(headIco)) {
            ImageLoader.displayHeadImage(activity, headIco, circleImageView);
        }

        idiograph = userInfoListModel.getIdiograph();
        if (!TextUtils.isEmpty(idiograph)) {
            textSignatureValue.setText(idiograph);
        }

        // Interests arrive as a list and are shown comma-joined, the same form splitString and
        // convListToString use. Example: [Reading, Music] gives "Reading,Music".
        List<String> interest = userInfoListModel.getInterest();
        if (interest != null && interest.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : interest) {
                stringBuilder.append(str);
                stringBuilder.append(",");
            }
            CharSequence subSequence = stringBuilder.subSequence(0, stringBuilder.length() - 1);
            textHobbyValue.setText(subSequence);
        }

        String email = userInfoListModel.getEmail();
        // For email, income, education and profession, an empty value leaves the current label
        // text in place rather than clearing it.
        if (!TextUtils.isEmpty(email)) {
            textEmailValue.setText(email);
        }
        //收入
        String income = userInfoListModel.getIncome();
        if (!TextUtils.isEmpty(income)) {
            textIncomeValue.setText(income);
        }
        //学历
        String education = userInfoListModel.getEducation();
        if (!TextUtils.isEmpty(education)) {
            textSchoolValue.setText(education);
        }

        //职业
        String profession = userInfoListModel.getProfession();
        if (!TextUtils.isEmpty(profession)) {
            textWorkValue.setText(profession);
        }
    }


    @Override
    public void updateUserInfoSuccess(BaseModel<String> result) {
        // Each successful update posts need_refresh_user on the default EventBus, shows the server
        // message and reloads the profile, which redraws the labels.
        EventBus.getDefault().post("need_refresh_user");
        ToastUtils.showMsg(result.getMsg());
        presenter.getUserInfo();
    }

    /**
     * The signature typed in CenterDialogFragment: shown and saved like one from the signature screen.
     */
    public void setIdiograph(String signature) {
        // Applies the signature the same way as the SIGNATURE_CODE result: it updates the field
        // and the label, then saves it with the current from and taskId.
        idiograph = signature;
        textSignatureValue.setText(signature);
        presenter.updateIdiograph(signature, from, taskId);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_center;
    }


}
