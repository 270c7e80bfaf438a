/*
 * Collects the details of an organization bank account for one of three regions, uploads its
 * identity and company photos to OSS when needed, and submits everything through the presenter.
 * onCreate reads the region (typeName) and an optional bankCardId from the intent. initItem then
 * inflates one labelled input row per ViewStub and registers each EditText in infoMap under its
 * hint text, and initData refills those rows when an existing account is passed in. Photo picks
 * arrive in onActivityResult, which stores the path lists and sets bits in PHOTO_FLAG. On submit,
 * clickView builds the request map and either submits at once or uploads only the flagged photo
 * groups first.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_found.seeding.activity.RedCopyChoicePicFirstActivity;
import com.ixriria.aumall.modules.home_me.add_bank.adapter.AddCompanyAdapter;
import com.ixriria.aumall.modules.home_me.add_bank.model.BankDetailsModel;
import com.ixriria.aumall.modules.home_me.add_bank.model.CompanyBankModel;
import com.ixriria.aumall.modules.home_me.add_bank.p.AddBankPresenter;
import com.ixriria.aumall.modules.home_me.add_bank.v.AddBankView;
import com.ixriria.aumall.modules.home_me.bank_list.BankListActivity;
import com.ixriria.aumall.oss.OSSUpLoadCallBack;
import com.ixriria.aumall.oss.OssService;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.bean.ImageItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements AddBankView so the presenter can report a successful submit back through
 * addBankNoSuccess.
 */
public class AddOrganizationAccountActivity extends BaseActivity<AddBankPresenter> implements AddBankView {
    @BindView(R.id.add_image_company)
    ImageView addCompany;
    @BindView(R.id.add_image_personal)
    ImageView addPersonal;
    @BindView(R.id.recycler_company)
    RecyclerView companyRecycler;
    @BindView(R.id.recycler_personal)
    RecyclerView personalRecycler;
    /**
     * Each ViewStub below becomes one label-and-input row through replace; stub_credit_code,
     * stub_local_bank_num and stub_valid_time are inflated only for certain typeName values, the
     * rest always.
     */
    @BindView(R.id.stub_card_num)
    ViewStub stub_card_num;
    @BindView(R.id.stub_bank_info)
    ViewStub stub_bank_info;
    @BindView(R.id.stub_company_name)
    ViewStub stub_company_name;
    @BindView(R.id.stub_contact)
    ViewStub stub_contact;
    @BindView(R.id.stub_address)
    ViewStub stub_address;
    @BindView(R.id.stub_letter_address)
    ViewStub stub_letter_address;
    @BindView(R.id.stub_company_type)
    ViewStub stub_company_type;
    @BindView(R.id.stub_email_address)
    ViewStub stub_email_address;
    @BindView(R.id.stub_leader_name)
    ViewStub stub_leader_name;
    @BindView(R.id.stub_position)
    ViewStub stub_position;
    @BindView(R.id.stub_id_card)
    ViewStub stub_id_card;
    @BindView(R.id.stub_leader_letter_address)
    ViewStub stub_leader_letter_address;
    @BindView(R.id.stub_leader_contact)
    ViewStub stub_leader_contact;
    @BindView(R.id.stub_leader_email_address)
    ViewStub stub_leader_email_address;
    @BindView(R.id.stub_credit_code)
    ViewStub stub_credit_code;
    @BindView(R.id.stub_local_bank_num)
    ViewStub stub_local_bank_num;
    @BindView(R.id.stub_valid_time)
    ViewStub stub_valid_time;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Both hint texts are chosen per region in initItem.
     */
    @BindView(R.id.personal_photo_spec)
    TextView personal_photo_spec;
    @BindView(R.id.company_photo_spec)
    TextView company_photo_spec;

    /**
     * Built lazily on the first tap of the valid-time arrow and reused afterwards.
     */
    private TimePickerView timeDialog;
    /**
     * Maps each row's hint string to its EditText; replace fills it, and collectAllInfo and
     * initData look fields up by the same hint resources, so a row that was never inflated yields
     * null.
     */
    HashMap<String, EditText> infoMap = new HashMap<>();
    /**
     * Region chosen by the caller: 1, 2 and 3 select the credit-code, ABN and UEN rows; -1 when
     * the intent carries no value.
     */
    private int typeName;
    /**
     * Created once by chooseType and kept so the radio selection survives between openings.
     */
    private Dialog typeDialog = null;
    /**
     * Request codes passed to the picker; onActivityResult uses them to tell company photos from
     * personal photos.
     */
    public final int COMPANY_REQUEST_CODE = 2184;
    public final int PERSONAL_REQUEST_CODE = 2457;


    /**
     * Hold either local paths from the picker or object keys split from an existing account; after
     * a pick they may end with an empty placeholder entry added by onGetImageSuccess.
     */
    private ArrayList<String> companyImageUrl;
    private ArrayList<String> personalImageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_organization_account;
    }

    /**
     * Submit handler: validates that both photo groups exist, gathers the form, then decides
     * whether any photos must be uploaded before the presenter call.
     */
    @OnClick(R.id.submit)
    public void clickView(View view) {
        if (view.getId() == R.id.submit) {
            if (personalImageUrl == null || personalImageUrl.size() == 0) {
                ToastUtils.showMsg("请添加个人证件照");
                return;
            }
            if (companyImageUrl == null || companyImageUrl.size() == 0) {
                ToastUtils.showMsg("请添加企业相关凭证照片");
                return;
            }

            // Gathered before any upload so the upload callbacks only need to add the two image
            // fields to this map.
            HashMap<String, Object> map = collectAllInfo();

            // Editing an existing account with no new photos picked: the lists still hold the
            // stored keys, so they are joined and sent unchanged.
            if (bankCardId != -1 && PHOTO_FLAG == 1){
                //已上传过照片
                map.put("cardImg",getAppendUrl(personalImageUrl));
                map.put("companyImg",getAppendUrl(companyImageUrl));
                presenter.submitOrganizationBankNo(map);
                return;
            }

            // Only groups whose bit is set in PHOTO_FLAG are uploaded; e.g. a new personal pick
            // gives 1|4 = 5, so only CARD_MASK is added and the company list is reused as is.
            SparseArray<ArrayList<String>> array = new SparseArray<>();
            OssService ossService = CommonUtils.getOssService();
            if ((PHOTO_FLAG & CARD_MASK) > 0)
                array.put(CARD_MASK, personalImageUrl);
            if ((PHOTO_FLAG & COMPANY_MASK) > 0)
                array.put(COMPANY_MASK, companyImageUrl);

            // Submission continues inside the upload callbacks once every queued group has
            // finished.
            uploadLocalImageToOss(ossService, array, map);
        }
    }

    /**
     * 编辑已有账户时对应的银行卡ID
     */
    private int bankCardId;

    /**
     * Builds the request map from the form rows; the rows must already be inflated by initItem,
     * since each lookup goes through infoMap by hint text.
     */
    private HashMap<String, Object> collectAllInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // Spaces are removed so the card number is sent as digits only, whatever grouping the text
        // field shows.
        map.put("card", infoMap.get(getString(R.string.please_card_num)).getText().toString().replace(" ", ""));
        map.put("cardAddress", infoMap.get(getString(R.string.please_bank_info)).getText().toString());
        map.put("companyName", infoMap.get(getString(R.string.please_enterprise_name)).getText().toString());
        map.put("registerAddress", infoMap.get(getString(R.string.please_official_address)).getText().toString());
        map.put("companyMailingAddress", infoMap.get(getString(R.string.please_company_letter_address)).getText().toString());
        map.put("companyContactWay", infoMap.get(getString(R.string.please_company_contact)).getText().toString());
        map.put("companyEmail", infoMap.get(getString(R.string.please_company_email)).getText().toString());
        map.put("name", infoMap.get(getString(R.string.please_name)).getText().toString());
        map.put("position", infoMap.get(getString(R.string.please_position)).getText().toString());
        map.put("idCard", infoMap.get(getString(R.string.input_id_number)).getText().toString());
        map.put("mailingAddress", infoMap.get(getString(R.string.please_person_letter_address)).getText().toString());
        map.put("contactWay", infoMap.get(getString(R.string.please_contact)).getText().toString());
        map.put("email", infoMap.get(getString(R.string.please_email)).getText().toString());
        // The local bank number and valid-time rows exist only for typeName 1, so these two keys
        // are omitted for the other regions.
        if (infoMap.get(getString(R.string.please_local_bank_num)) != null)
            map.put("bicCode", infoMap.get(getString(R.string.please_local_bank_num)).getText().toString());
        if (infoMap.get(getString(R.string.please_valid_time)) != null)
            map.put("legalIdExpire", infoMap.get(getString(R.string.please_valid_time)).getText().toString());
        // The id is sent only when editing, which tells the backend to update rather than create.
        if (bankCardId != -1)
            map.put("id", bankCardId);

        //根据企业类型填入对应的编码
        switch (typeName) {
            // Each case reads the row whose hint initItem gave to the credit-code stub for that
            // region; any other typeName puts no code at all.
            case 1: {
                map.put("code", infoMap.get(getString(R.string.please_credit_code)).getText().toString());
            }
            break;
            case 2: {
                map.put("code", infoMap.get(getString(R.string.please_abn)).getText().toString());
            }
            break;
            case 3: {
                map.put("code", infoMap.get(getString(R.string.please_uen)).getText().toString());
            }
            break;
        }

        map.put("companyType", typeName);
        // Always 1 for this screen.
        map.put("classify", 1);
        // The type row holds display text set by chooseType or initData; it is turned back into a
        // number by comparing with two literals.
        String typeStr = infoMap.get(getString(R.string.please_type)).getText().toString();
        switch (typeStr) {
            case "个人":
                map.put("type", 0);
                break;
            case "企业":
                map.put("type", 1);
                break;
            // Any other text, including an empty field, maps to 2.
            default:
                map.put("type", 2);
        }
        return map;
    }

    /**
     * Bit values for PHOTO_FLAG and also the keys of the SparseArray passed to the upload, so they
     * must stay distinct single bits.
     */
    private final int CARD_MASK = 4;
    private final int COMPANY_MASK = 16;

    /**
     * Starts at 1 and gains CARD_MASK or COMPANY_MASK when new photos are picked; a value of
     * exactly 1 therefore means no new pick in either group.
     */
    private int PHOTO_FLAG = 1;   //对象1 标记

    /**
     * Counts photo groups whose uploads have all completed; reset at the start of every upload
     * run.
     */
    int doneCount = 0;
    /**
     * Uploads every local path in each group of total, collects the returned object keys per
     * group, and submits infoMap once every group is complete.
     */
    private void uploadLocalImageToOss(OssService oss, SparseArray<ArrayList<String>> total, HashMap<String, Object> infoMap) {
        showLoading();
        doneCount = 0;
        for (int i = 0; i < total.size(); i++) {
            // This is the same list object as personalImageUrl or companyImageUrl, so removing the
            // placeholder also changes the field.
            ArrayList<String> urls = total.valueAt(i);
            //去掉末尾占位的空图片
            if ("".equals(urls.get(urls.size() - 1))) urls.remove(urls.size() - 1);


            // Per-group accumulators shared by all callbacks of this group, so completion is
            // judged per group.
            List<String> savedKeys = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            //初始化文件夹名字
            for (String localPath : urls) {
                // Empty entries are skipped and never uploaded.
                if (TextUtils.isEmpty(localPath)) continue;
                // The file name keeps its leading slash, e.g. /x/a.jpg gives /a.jpg, and is placed
                // under a folder named by group and day.
                String fileName = localPath.substring(localPath.lastIndexOf("/"));
                String format = new SimpleDateFormat("yyyyMMdd").format(new Date());

                String firstName = "";
                // The SparseArray key decides the top folder, personalPhoto for card images or
                // companyPhoto for company images.
                int indexOfTotal = total.keyAt(i);
                switch (indexOfTotal) {
                    case CARD_MASK:
                        firstName = "personalPhoto" + "/" + format + "/" + fileName;
                        break;
                    case COMPANY_MASK:
                        firstName = "companyPhoto" + "/" + format + "/" + fileName;
                        break;
                }
                // The compressed file is the one uploaded, and its path is what onSuccess matches
                // against the request.
                String finalLocalFile = CommonUtils.compressFilePath(localPath);
                // Copied into effectively final locals so the anonymous callback can capture them.
                int finalI = i;
                ArrayList<String> finalUrls = urls;

                // Callbacks can arrive off the main thread, which is why shared state below is
                // guarded and the final submit goes through runOnUiThread.
                oss.asyncPutImage(firstName, finalLocalFile, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        boolean allUploaded;
                        // Guards the per-group list and builder, since several uploads of one
                        // group can finish concurrently.
                        synchronized (savedKeys) {
                            // Only a result for this callback's own file is recorded.
                            if (finalLocalFile.equals(request.getUploadFilePath())) {
                                savedKeys.add(request.getObjectKey());
                                stringBuilder.append(request.getObjectKey() + ",");
                            }
                            // The group is complete when one key exists per remaining path; e.g.
                            // three photos need three successful callbacks.
                            allUploaded = savedKeys.size() == finalUrls.size();
                        }
                        //当上传成功截图数量 与 原始上传条件一致时，开始请求网络存储文件名

                        if (allUploaded) {
                            // Drops the trailing comma, so keys k1 and k2 become "k1,k2".
                            String motherUrls = stringBuilder.substring(0, stringBuilder.length() - 1);
                            //集合当中有多少对象对应就有多少字符串
                            switch (total.keyAt(finalI)) {
                                case CARD_MASK:
                                    infoMap.put("cardImg", motherUrls);
                                    // When only one group was uploaded, the other field is filled
                                    // from the untouched list of stored keys.
                                    if (total.size() == 1)
                                        infoMap.put("companyImg", getAppendUrl(companyImageUrl));
                                    break;
                                case COMPANY_MASK:
                                    infoMap.put("companyImg", motherUrls);
                                    if (total.size() == 1)
                                        infoMap.put("cardImg", getAppendUrl(personalImageUrl));
                                    break;
                            }
                            boolean allDone;
                            // Locks on the activity so two groups finishing together cannot both
                            // miss the final count.
                            synchronized (AddOrganizationAccountActivity.this) {
                                allDone = ++doneCount == total.size();
                            }
                            if (allDone) {
                                // Loading is hidden and the presenter called on the main thread.
                                AddOrganizationAccountActivity.this.runOnUiThread(() -> {
                                    hideLoading();
                                    presenter.submitOrganizationBankNo(infoMap);
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // A failed upload shows the re-upload dialog anchored to the submit
                        // button; no submit happens for that run.
                        super.onFailure(request, clientException, serviceException);
                        CommonUtils.showReUploadDialog(AddOrganizationAccountActivity.this,submit);
                    }
                });


            }
        }

    }

    /**
     * 用逗号拼接图片地址
     */
    private String getAppendUrl(ArrayList<String> list) {
        // Joins the entries with commas, e.g. ["a","b"] becomes "a,b"; callers pass non-empty
        // lists, which clickView checks beforehand.
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : list) {
            stringBuilder.append(s + ",");
        }
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * Opens the form to add a new account for the given region; bankCardId then defaults to -1.
     */
    public static void launchActivity(Activity context, int typeName) {
        Intent intent = new Intent(context, AddOrganizationAccountActivity.class);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }

    /**
     * Opens the form in edit mode: item refills the rows and photos, and bankCardId is sent back
     * as the id.
     */
    public static void launchActivity(Activity context, int typeName, BankDetailsModel item,int bankCardId) {
        Intent intent = new Intent(context, AddOrganizationAccountActivity.class);
        intent.putExtra("typeName", typeName);
        intent.putExtra("item", item);
        intent.putExtra("bankCardId", bankCardId);
        context.startActivity(intent);
    }


    @Override
    protected AddBankPresenter createPresenter() {
        // The base class uses this presenter for submitOrganizationBankNo.
        return new AddBankPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extras must be read before initItem, since the rows it inflates depend on
        // typeName.
        super.onCreate(savedInstanceState);
        baseRightText.setVisibility(View.GONE);
        typeName = getIntent().getIntExtra("typeName", -1);
        bankCardId = getIntent().getIntExtra("bankCardId", -1);
        // Sets up the photo pickers and recyclers before initItem, because initData may bind photo
        // adapters to these recyclers.
        uploadPhoto();
        initItem();
    }

    private void uploadPhoto() {
        // Each add button opens the picker with its own request code, so onActivityResult knows
        // which list to fill.
        addCompany.setOnClickListener(v -> {
            getPhoto(v, COMPANY_REQUEST_CODE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        addPersonal.setOnClickListener(v -> {
            getPhoto(v, PERSONAL_REQUEST_CODE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Both photo lists scroll horizontally.
        companyRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        personalRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }


    /**
     * Launches the image picker and then rebinds the button so later taps reopen the same picker
     * with the same request code.
     */
    private void getPhoto(View v, int requestCode) {
        Intent intent = new Intent(AddOrganizationAccountActivity.this, RedCopyChoicePicFirstActivity.class);
        intent.putExtra("from", "account");
        startActivityForResult(intent, requestCode);
        v.setOnClickListener(v1 -> {
            startActivityForResult(intent, requestCode);
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

    }


    /**
     * Builds the date picker for the valid-time row and writes the chosen date into et as
     * yyyy-MM-dd.
     */
    private void initTimePicker(EditText et) {
        Calendar startDate = Calendar.getInstance();
        Calendar rangeStart = Calendar.getInstance();
        // Calendar is lenient, so day 0 rolls back: the range starts on 31 January 2020 and ends
        // on 28 March 2100, since months are counted from zero.
        rangeStart.set(2020, 1, 0);
        Calendar rangeEnd = Calendar.getInstance();
        rangeEnd.set(2100, 2, 28);


        // Runs only when returnData is called by the confirm button of the custom layout.
        timeDialog = new TimePickerBuilder(this, (date, v) -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            et.setText(format.format(date));
        })
                .setDate(startDate)
                .setRangDate(rangeStart, rangeEnd)
                .setLayoutRes(R.layout.dialog_view_time_picker_account_style, v -> {
                    v.findViewById(R.id.button_cancel).setOnClickListener(v1 -> {
                        timeDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    });
                    v.findViewById(R.id.button_sure).setOnClickListener(v1 -> {
                        // Pushes the selected date to the listener above before closing.
                        timeDialog.returnData();
                        timeDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    });
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();

    }


    /**
     * Inflates the region-specific rows first, then the shared company, leader and account rows,
     * wires the pickers, and finally calls initData once every row is in infoMap.
     */
    private void initItem() {
        switch (typeName) {
            case 1: {
                setBaseTitle(String.format("添加%s账户", getString(R.string.cn_organization)));
                // The same credit-code stub gets a different hint per region, which is why
                // collectAllInfo and initData pick the code key by typeName.
                replace(stub_credit_code, getString(R.string.credit_code), getString(R.string.please_credit_code));
                replace(stub_local_bank_num, getString(R.string.local_bank_num), getString(R.string.please_local_bank_num));
                // The valid-time text can only be set through the date picker, so the field itself
                // is disabled below.
                View valid_time = replace(stub_valid_time, getString(R.string.valid_time), getString(R.string.please_valid_time));
                EditText valid_time_et = valid_time.findViewById(R.id.item_et);
                ImageView valid_time_arrow = valid_time.findViewById(R.id.right_arrow);
                valid_time_arrow.setVisibility(View.VISIBLE);
                valid_time_arrow.setOnClickListener(v -> {
                    if (timeDialog == null) {
                        initTimePicker(valid_time_et);
                    }
                    timeDialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Disabled and not clickable so the text comes only from the picker.
                valid_time_et.setEnabled(false);
                valid_time_et.setClickable(false);

                personal_photo_spec.setText(R.string.personal_upload_tips);
                company_photo_spec.setText(R.string.company_info_upload_tips);

            }
            break;
            case 2: {
                setBaseTitle(String.format("添加%s账户", getString(R.string.aus_organization)));
                replace(stub_credit_code, getString(R.string.ABN), getString(R.string.please_abn));

                personal_photo_spec.setText(R.string.aus_or_sgp_personal_upload_tips);
                company_photo_spec.setText(R.string.aus_company_info_upload_tips);
            }
            break;
            case 3: {
                setBaseTitle(String.format("添加%s账户", getString(R.string.sgp_organization)));
                replace(stub_credit_code, getString(R.string.UEN), getString(R.string.please_uen));

                personal_photo_spec.setText(R.string.aus_or_sgp_personal_upload_tips);
                company_photo_spec.setText(R.string.sgp_company_info_upload_tips);
            }
            break;
        }
        // Rows shared by all regions follow; the company and leader rows reuse the same labels, so
        // only their distinct hints keep them apart in infoMap.
        replace(stub_bank_info, getString(R.string.bank_info), getString(R.string.please_bank_info));
        replace(stub_company_name, getString(R.string.enterprise_name), getString(R.string.please_enterprise_name));
        replace(stub_address, getString(R.string.official_address), getString(R.string.please_official_address));
        replace(stub_letter_address, getString(R.string.letter_address), getString(R.string.please_company_letter_address));
        replace(stub_contact, getString(R.string.contact), getString(R.string.please_company_contact));
        replace(stub_email_address, getString(R.string.email), getString(R.string.please_company_email));

        replace(stub_leader_name, getString(R.string.name), getString(R.string.please_name));
        replace(stub_position, getString(R.string.position), getString(R.string.please_position));
        replace(stub_id_card, getString(R.string.id_number), getString(R.string.input_id_number));
        replace(stub_leader_letter_address, getString(R.string.letter_address), getString(R.string.please_person_letter_address));
        replace(stub_leader_contact, getString(R.string.contact), getString(R.string.please_contact));
        replace(stub_leader_email_address, getString(R.string.email), getString(R.string.please_email));
        // The card number row is digits only with at most 26 characters.
        View card_num = replace(stub_card_num, getString(R.string.card_num), getString(R.string.please_card_num));
        EditText card_num_et = card_num.findViewById(R.id.item_et);
        card_num_et.setInputType(InputType.TYPE_CLASS_NUMBER);
        card_num_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(26)});
        // The bank-name callback is left empty.
        BankCardTextWatcher.bind(card_num_et).setBankNameWatcher(s -> {

        });

        // The type row is filled through a bottom dialog opened from either the arrow or its
        // surrounding layout.
        View type = replace(stub_company_type, getString(R.string.type), getString(R.string.please_type));
        ImageView right_arrow = type.findViewById(R.id.right_arrow);
        EditText type_et = type.findViewById(R.id.item_et);
        right_arrow.setVisibility(View.VISIBLE);
        right_arrow.setOnClickListener(v -> {
            chooseType(type_et);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        type.findViewById(R.id.right_arrow_layout).setOnClickListener(v -> {
            chooseType(type_et);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Disabled so the type is only set from the dialog, keeping its text within the values
        // collectAllInfo compares.
        type_et.setEnabled(false);
        type_et.setClickable(false);
        // Runs last because it writes into rows that replace has just registered.
        initData();
    }

    /**
     * In edit mode, copies the stored account into the rows and shows its stored photos; without
     * an item the form stays empty.
     */
    private void initData() {
        BankDetailsModel item = (BankDetailsModel) getIntent().getSerializableExtra("item");
        if (item == null) return;
        CompanyBankModel bankCardByCompany = item.getBankCardByCompany();
        // Every lookup here assumes the shared rows were inflated by initItem.
        infoMap.get(getString(R.string.please_card_num)).setText(bankCardByCompany.getCard());
        infoMap.get(getString(R.string.please_bank_info)).setText(bankCardByCompany.getCardAddress());
        infoMap.get(getString(R.string.please_enterprise_name)).setText(bankCardByCompany.getCompanyName());
        infoMap.get(getString(R.string.please_official_address)).setText(bankCardByCompany.getRegisterAddress());
        infoMap.get(getString(R.string.please_company_letter_address)).setText(bankCardByCompany.getCompanyMailingAddress());
        infoMap.get(getString(R.string.please_company_contact)).setText(bankCardByCompany.getCompanyContactWay());
        infoMap.get(getString(R.string.please_company_email)).setText(bankCardByCompany.getCompanyEmail());

        infoMap.get(getString(R.string.please_name)).setText(bankCardByCompany.getName());
        infoMap.get(getString(R.string.please_position)).setText(bankCardByCompany.getPosition());
        infoMap.get(getString(R.string.input_id_number)).setText(bankCardByCompany.getPersonalIdCard());
        infoMap.get(getString(R.string.please_person_letter_address)).setText(bankCardByCompany.getMailingAddress());
        infoMap.get(getString(R.string.please_contact)).setText(bankCardByCompany.getContactWay());
        infoMap.get(getString(R.string.please_email)).setText(bankCardByCompany.getEmail());


        //这两项只在中国大陆类型下存在
        if (infoMap.get(getString(R.string.please_local_bank_num)) != null)
            infoMap.get(getString(R.string.please_local_bank_num)).setText(bankCardByCompany.getBicCode());
        if (infoMap.get(getString(R.string.please_valid_time)) != null)
            infoMap.get(getString(R.string.please_valid_time)).setText(bankCardByCompany.getLegalIdExpire());

        // Turns the stored numeric type back into display text; other values leave the row empty.
        switch (bankCardByCompany.getType()){
            case 0://个人
                infoMap.get(getString(R.string.please_type)).setText(getString(R.string.self));
                break;
            case 1://企业
                infoMap.get(getString(R.string.please_type)).setText(getString(R.string.companyName));
                break;
            case 2://受托人
                infoMap.get(getString(R.string.please_type)).setText(getString(R.string.trustee));
                break;
        }

        // Writes the stored code into whichever code row this region inflated.
        switch (typeName) {
            case 1: {
                infoMap.get(getString(R.string.please_credit_code)).setText(bankCardByCompany.getCode());
            }
            break;
            case 2: {
                infoMap.get(getString(R.string.please_abn)).setText(bankCardByCompany.getCode());
            }
            break;
            case 3: {
                infoMap.get(getString(R.string.please_uen)).setText(bankCardByCompany.getCode());
            }
            break;
        }



        // Stored photos are shown in browse mode, and PHOTO_FLAG stays 1 until the user picks new
        // ones.
        resumePhoto(bankCardByCompany.getCardImg(),addPersonal,personalRecycler);

        resumePhoto(bankCardByCompany.getCompanyImg(),addCompany,companyRecycler);
    }

    /**
     * Splits a comma-joined key string into a list, stores it as the matching photo field, and
     * shows it in browse mode.
     */
    private void resumePhoto(String urls, ImageView addPhoto, RecyclerView photoRecycler) {
        String[] splitUrls = urls.split(",");
        ArrayList<String> imageUrls = new ArrayList<>();
        for (String url : splitUrls) {
            if (url != null)
                imageUrls.add(url);
        }
        // The ImageView identity decides which field receives the list.
        if (addPhoto == addPersonal){
            personalImageUrl = imageUrls;
        }else {
            companyImageUrl = imageUrls;
        }
        // Kind 2 shows the images without adding the empty placeholder entry.
        onGetImageSuccess(imageUrls,addPhoto,photoRecycler,2);
    }

    /**
     * Shows the bottom type dialog, building it on first use; confirming writes the label of the
     * checked radio button into et.
     */
    private void chooseType(EditText et) {
        // Later calls reuse the same dialog and its listeners, which all target the et passed the
        // first time.
        if (typeDialog == null) {
            typeDialog = new Dialog(activity, R.style.BottomDialog_aolekang);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.organization_type_dialog, null);
            RadioGroup radio_group = inflate.findViewById(R.id.radio_group);
            inflate.findViewById(R.id.cancel).setOnClickListener(v -> {
                typeDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            inflate.findViewById(R.id.confirm).setOnClickListener(v -> {
                // With no radio button checked, no case matches and the text is left unchanged.
                switch (radio_group.getCheckedRadioButtonId()) {
                    case R.id.radio_company:
                        et.setText(getString(R.string.companyName));
                        break;
                    case R.id.radio_self:
                        et.setText(getString(R.string.self));
                        break;
                    case R.id.radio_trustee:
                        et.setText(getString(R.string.trustee));
                        break;
                }
                typeDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Window settings are applied after the content view is set, pinning the dialog to the
            // bottom.
            typeDialog.setContentView(inflate);
            Window window = typeDialog.getWindow();


            window.setGravity(Gravity.BOTTOM);
            typeDialog.setCanceledOnTouchOutside(true);
            typeDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            WindowManager.LayoutParams lp = typeDialog.getWindow().getAttributes();
            // Full screen width and a fixed height of 260 dp.
            lp.width = ScreenUtils.getScreenWidth(context);

            lp.height = DpUtils.dp2px(260.0F);
            typeDialog.getWindow().setAttributes(lp);
        }

        typeDialog.show();


    }

    /**
     * Inflates one stub, sets its label and hint, and registers its EditText in infoMap under the
     * hint; inflating the same stub twice would fail, so each stub is used once.
     */
    private View replace(ViewStub stub, String tvDes, String etDes) {
        View inflate = stub.inflate();
        TextView tv = inflate.findViewById(R.id.item_tv);
        tv.setText(tvDes);
        EditText et = inflate.findViewById(R.id.item_et);
        et.setHint(etDes);
        // A second row with the same hint would replace the first in infoMap.
        infoMap.put(etDes, et);
        return inflate;
    }


    @Override
    public void addBankNoSuccess(BaseModel<String> data) {
        ToastUtils.showMsg("提交成功");
        Intent intent = new Intent(this, BankListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, leaving lists and PHOTO_FLAG as they were.
        if (resultCode == RESULT_OK) {
            // Each picked item contributes its URI string as a local path.
            ArrayList<ImageItem> image_list = (ArrayList<ImageItem>) data.getSerializableExtra("image_list");
            ArrayList<String> strings = new ArrayList<>();
            for (ImageItem imageItem : image_list) {
                strings.add(imageItem.getVideoImageUri());
            }
            switch (requestCode) {
                case COMPANY_REQUEST_CODE: {
                    // 0x10 equals COMPANY_MASK, so the next submit uploads the company group.
                    PHOTO_FLAG |= 0x10;
                    companyImageUrl = strings;
                    addCompany.setTag("addCompany");
                    onGetImageSuccess(companyImageUrl, addCompany, companyRecycler,1);
                }
                break;
                case PERSONAL_REQUEST_CODE: {
                    // 0x4 equals CARD_MASK, so the next submit uploads the personal group.
                    PHOTO_FLAG |= 0x4;
                    personalImageUrl = strings;
                    addPersonal.setTag("addPersonal");

                    onGetImageSuccess(personalImageUrl, addPersonal, personalRecycler, 1);

                }
                break;
                case 912: {          //追加到个人证件照列表
                    appendImage(strings, personalRecycler);
                }
                break;
                case 911: {         //追加到企业凭证照片列表
                    appendImage(strings, companyRecycler);
                }
                break;
            }
        }
    }

    /**
     * Inserts new paths before the last entry of the adapter's list, keeping the trailing add
     * placeholder at the end.
     */
    private void appendImage(ArrayList<String> strings, RecyclerView personalRecycler) {
        AddCompanyAdapter adapter = (AddCompanyAdapter) personalRecycler.getAdapter();
        ArrayList<String> list = adapter.getList();
        list.addAll(list.size() - 1, strings);
        // A full refresh is used since several items may be inserted at once.
        adapter.notifyDataSetChanged();

    }


    /**
     * @param kind            2 浏览图片不可添加 非2 编辑模式 可添加
     */
    private void onGetImageSuccess(ArrayList<String> urls, ImageView addPhoto, RecyclerView photoRecycler, int kind) {
        // Binds a fresh adapter over urls, hides the add button and shows the list; kind 1 is edit
        // mode and kind 2 is browse only.
        new AddCompanyAdapter(urls, this, addPhoto, kind).bindToRecyclerView(photoRecycler);
        addPhoto.setVisibility(View.GONE);
        photoRecycler.setVisibility(View.VISIBLE);

        // In edit mode with fewer than 8 images, an empty entry is appended as the add slot, which
        // the upload later strips.
        if (urls.size() < 8 && kind == 1)
            urls.add("");
    }


}
