/*
 * Collects and submits an after-sales application for one order: a return (type 0), a refund (type
 * 1) or an exchange (type 2), chosen by the returnType extra. onCreate reads the extras, binds the
 * goods lists and asks the presenter for order details. While isAddMobileView is true,
 * getReturnGoodsMsgSuccess fills the lists and the refund total and then inflates an extra form
 * block above the reason row. Selected images are uploaded to OSS and their object keys are
 * collected in sb, which saveReturnGoodsInfo joins into the url argument of the presenter call.
 * Picker results arrive in onActivityResult and update fields that the submit reads, and each
 * success callback shows a toast, waits two seconds and opens the refund list.
 */
package com.ixriria.aumall.modules.order.apply_return_goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.modules.home_found.matter.adapter.ImageAdapter;
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.order.a_refund_after.PaymentManagerActivity;
import com.ixriria.aumall.modules.order.a_refund_after.RefundAfterListActivity;
import com.ixriria.aumall.modules.order.a_refund_after.m.PaymentDetailModel;
import com.ixriria.aumall.modules.order.apply_return_goods.adapter.ApplyReturnExchangeAdapter;
import com.ixriria.aumall.modules.order.apply_return_goods.adapter.ApplyReturnGoodsReasonAdapter;
import com.ixriria.aumall.modules.order.apply_return_goods.adapter.ReturnSaleReasonAdapter;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyForReturnGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyReturnGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ReturnExchangeAddress;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ReturnSaleModel;
import com.ixriria.aumall.modules.order.apply_return_goods.p.ApplyReturnGoodsPresenter;
import com.ixriria.aumall.modules.order.apply_return_goods.v.ApplyReturnGoodsView;
import com.ixriria.aumall.oss.OSSUpLoadCallBack;
import com.ixriria.aumall.oss.OssService;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.StringUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 申请售货Activity
 */
public class ReturnGoodsReasonActivity extends BaseActivity<ApplyReturnGoodsPresenter> implements ApplyReturnGoodsView {
    @BindView(R.id.layout_root)
    ViewGroup layoutRoot;
    @BindView(R.id.recycler_image)
    RecyclerView recyclerViewImage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_huangou)
    RecyclerView recyclerViewHuangou;
    @BindView(R.id.huangou_line)
    View huangouLine;
    @BindView(R.id.recycler_huangou_header)
    RelativeLayout recyclerHuangouHeader;

    @BindView(R.id.button_submit)
    Button buttonSubmit;
    @BindView(R.id.upload_image)
    TextView textUploadImage;
    @BindView(R.id.text_after_desc_title)
    TextView textAfterDescTitle;

    @BindView(R.id.edit_return_reason)
    EditText editReturnReason;

    /**
     * Request code for the exchange-goods picker; onActivityResult matches it to reload the order
     * data into the existing form.
     */
    public static final int SELECT_EXCHANGE = 30;

    @BindView(R.id.goods_return_reasons)
    RelativeLayout goodsReturnReasons;
    @BindView(R.id.goods_return_reasons_text)
    TextView goodsReturnReasonsText;

    RelativeLayout goodsReturnAddress;
    TextView goodsReturnAddressText;
    TextView goodsReturnAddressuserName;
    TextView goodsReturnAddressPhone;
    TextView goodsReturnAddressValue;

    RelativeLayout goodsReturnPayman;
    TextView GoodsReturnPaymanText;
    TextView GoodsReturnPaymanName;
    TextView GoodsReturnPaymanIdCard;

    RelativeLayout goodsExchangeRela;
    TextView goodsExchangeNumber;

    RelativeLayout goodsExchangeCommentRela;
    RelativeLayout goodsReturnStatus;
    TextView returnStatusText;

    //返现金额
    RelativeLayout refondReturnMoney;
    EditText refondMoney;

    LinearLayout contactNumber;
    LinearLayout contactLinear;

    EditText mEditName;
    EditText mEditMobile;

    /**
     * Set from the address picker result and sent only by the exchange submit; null when no
     * address was picked.
     */
    Integer addressId;
    /**
     * Set from the payer picker result; while it is null, showHideViewByRefondType fills the payer
     * row from server data instead.
     */
    Integer payManInfoId;
    /**
     * Holds the result of getGoodsStatus: 1 for "未收到货", 0 for "已收到货", -1 while the placeholder is
     * still shown.
     */
    Integer goodstatus;
    /**
     * Server refund total rounded to two decimals; it prefills the amount field and is the refund
     * amount when that field is left empty.
     */
    BigDecimal refundAllMoney;
    BigDecimal editBigDecimal;
    private String returnNo;
    Integer totalExchangeCount;
    /**
     * Read from the returnType extra with -1 as default; 0, 1 and 2 select the visible rows and
     * the presenter call used on submit.
     */
    int refondType;
    ImageAdapter mAdapter;
    ApplyReturnExchangeAdapter exchangeAdapter;
    ApplyReturnGoodsReasonAdapter goodsAdapter;
    ReturnExchangeAddress returnExchangeAddress;
    /**
     * Owned by goodsAdapter and refilled in place (clear plus addAll), so the adapter always shows
     * the same list instance.
     */
    List<ApplyReturnGoodsModel> goodsModels = new ArrayList<>(20);
    List<ApplyReturnGoodsModel> exchangeGoodsModels = new ArrayList<>();
    /**
     * Starts with one empty entry added in onCreate; it is the data of both the image grid and the
     * large-image viewer.
     */
    List<String> imageLists = new ArrayList<>();
    /**
     * Set when a reason is tapped in the reason dialog and kept across later openings of that
     * dialog.
     */
    ReturnSaleModel selectedSaleModel;


    /**
     * Uploaded OSS keys, each followed by a comma, e.g. "k1,k2,"; cleared before a new selection
     * is uploaded.
     */
    StringBuilder sb = new StringBuilder();
    private String mobile;
    private String name;
    OssService ossService;
    /**
     * Created with the activity, so the delayed finish in the success callbacks runs on the thread
     * that created it.
     */
    Handler handler = new Handler();

    /**
     * 使用该方法来启动Activity
     *
     * @param activity
     */
    public static void launchActivity(Activity activity, String returnNo, int returnType) {
        // The receiver reads returnType with a default of -1, so callers must pass one of 0, 1 or
        // 2 for any form rows to appear.
        Intent intent = new Intent(activity, ReturnGoodsReasonActivity.class);
        intent.putExtra("returnNo", returnNo);
        intent.putExtra("returnType", returnType);
        activity.startActivity(intent);
    }

    /**
     * The reason row only triggers a network fetch; the dialog opens later in
     * getReturnGoodsSaleReasonSuccess. The exchange header starts the picker with SELECT_EXCHANGE.
     */
    @OnClick({R.id.button_submit, R.id.goods_return_reasons, R.id.recycler_huangou_header})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                saveReturnGoodsInfo();
                break;
            case R.id.goods_return_reasons://选择退货原因
                presenter.getReturnGoodsSaleReason();
                break;
            case R.id.recycler_huangou_header:
                Intent intent = new Intent(activity, ReturnGoodsExchangeSelectActivity.class);
                intent.putExtra("returnNo", returnNo);
                startActivityForResult(intent, SELECT_EXCHANGE);
                break;
        }
    }

    /**
     * Example for the url: sb "k1,k2," has its last comma at index 5, so url becomes "k1,k2"; with
     * an empty sb lastIndexOf is -1 and url stays null.
     */
    private void saveReturnGoodsInfo() {
        String editText = editReturnReason.getText().toString();
        int i = sb.lastIndexOf(",");
        String url = null;
        if (i > 0) {
            url = sb.substring(0, i);
        }
        // The contact edits are null until the extra block is inflated; in that case mobile and
        // name keep their previous values.
        if (mEditMobile != null) {
            mobile = mEditMobile.getText().toString();
        }
        if (mEditName != null) {
            name = mEditName.getText().toString();
        }
        String reason = goodsReturnReasonsText.getText().toString();
        // The reason row must have been changed from its placeholder text by the reason dialog
        // before anything is sent.
        if ("请选择".equals(reason)) {
            ToastUtils.showMsg("售后原因不能为空");
            return;
        }

        // A return sends the current fields as they are, without reading the amount field or the
        // goods status.
        if (refondType == 0) {//退货
            presenter.saveReturnGoods(editText, returnNo, mobile, name, url, editBigDecimal, goodstatus, reason);
        } else if (refondType == 1) {//退款
            String moneyText = refondMoney.getText().toString();
            if (!TextUtils.isEmpty(moneyText)) {
                // The field is prefilled with a leading ¥, and only that first character is
                // dropped. Text that is not a number after this is rejected with a message.
                if (moneyText.contains("¥")) {
                    moneyText = moneyText.substring(1);
                }
                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(moneyText);
                } catch (NumberFormatException e) {
                    ToastUtils.showMsg("退款金额格式不正确");
                    return;
                }
                // Example: "¥12.345" becomes "12.345" and is rounded HALF_UP to 12.35.
                editBigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            } else {
                // An empty amount field falls back to the full refund total.
                editBigDecimal = refundAllMoney;
            }

            // Refunds and exchanges both need a goods status chosen in the bottom sheet; -1 means
            // the placeholder is still shown.
            goodstatus = getGoodsStatus();
            if (goodstatus == -1) {
                ToastUtils.showMsg(getResources().getString(R.string.select_goodstatus_toast));
                return;
            }
            presenter.saveReturnGoods(editText, returnNo, mobile, name, url, editBigDecimal, goodstatus, reason);
        } else if (refondType == 2) {//换货
            goodstatus = getGoodsStatus();
            if (goodstatus == -1) {
                ToastUtils.showMsg(getResources().getString(R.string.select_goodstatus_toast));
                return;
            }
            // addressId and payManInfoId come from the pickers, or are null when nothing was
            // picked.
            presenter.commitExchangeGoods(addressId, editText, returnNo, goodstatus, mobile, name, payManInfoId, url, reason);
        }
    }

    /**
     * Maps the status text to a code by exact string match; the texts are the same ones written by
     * the confirm handler of the status bottom sheet.
     */
    private Integer getGoodsStatus() {
        String receiveGoods = returnStatusText.getText().toString();
        Integer goodstatus;
        if ("请选择".equals(receiveGoods)) {
            goodstatus = -1;
        } else {
            if ("未收到货".equals(receiveGoods)) {//未收到货
                goodstatus = 1;
            } else {//已收到货
                if ("已收到货".equals(receiveGoods)) {
                    goodstatus = 0;
                } else {
                    // Any text other than the placeholder and the two status strings gives null.
                    goodstatus = null;
                }
            }
        }
        return goodstatus;
    }

    /**
     * 上传图片到阿里的OSS
     *
     * @param url
     */
    private void uploadImageToOSS(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showMsg("上传的图片为空");
            return;
        }
        // Keeps the file name after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg" and
        // the key "refundAndSales/<yyyyMMdd>/a.jpg".
        String substring = url.substring(url.lastIndexOf("/") + 1);
        // With no OSS service nothing is appended to sb, so the image is not part of the submit.
        if (ossService != null) {
            String fileDir = "refundAndSales/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + substring;
            // The compressed file from CommonUtils is what gets uploaded; the key still uses the
            // name of the original path.
            String compressFilePath = CommonUtils.compressFilePath(url);
            // Keys are appended on the UI thread when the upload starts, so sb follows selection
            // order and also holds uploads still running at submit time.
            sb.append(fileDir);
            sb.append(",");
            ossService.asyncPutImage(fileDir, compressFilePath, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the form keeps its earlier state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 17: {
                    if (data != null) {
                        // An empty entry is appended at the end of the selection, giving the same
                        // shape as imageLists with its trailing empty entry, before the grid is
                        // refreshed.
                        ArrayList<String> strings = data.getStringArrayListExtra("select_result");
                        strings.add(strings.size(), "");
                        mAdapter.refresh(strings);
                        // Clearing sb first means only keys from this pass reach the submit; empty
                        // entries are skipped by the loop.
                        sb.setLength(0);
                        // 加载本地图片集
                        for (String string : imageLists) {
                            if (!TextUtils.isEmpty(string)) {
                                uploadImageToOSS(string);
                            }
                        }
                    }
                    break;
                }
                case SELECT_EXCHANGE://选择需要换货的商品
                    // Clearing this flag makes the reload update the exchange count and rows in
                    // the existing block instead of inflating a second one.
                    isAddMobileView = false;
                    presenter.getReturnGoodsMsg(returnNo, refondType);
                    break;
                case 20:
                    if (data != null) {
                        // The payer picker returns a PaymentDetailModel; its id is stored for the
                        // exchange submit and the placeholder text is swapped for the name and
                        // formatted card number.
                        PaymentDetailModel paymentmodel = (PaymentDetailModel) data.getSerializableExtra("exchange_goods_payman_data");
                        if (paymentmodel != null) {
                            payManInfoId = paymentmodel.getId();
                            GoodsReturnPaymanText.setVisibility(View.GONE);
                            GoodsReturnPaymanName.setVisibility(View.VISIBLE);
                            GoodsReturnPaymanIdCard.setVisibility(View.VISIBLE);
                            String cardNum = paymentmodel.getCard();
                            GoodsReturnPaymanName.setText(paymentmodel.getCardName());
                            GoodsReturnPaymanIdCard.setText(StringUtils.setIDCardNumFormat(cardNum));
                        }
                    }
                    break;
                case 29://选择或者添加地址
                    if (data != null) {
                        AddressModel addressModel = (AddressModel) data.getSerializableExtra("addressModel");
                        // The picked address id is stored for commitExchangeGoods.
                        addressId = addressModel.getId();
                        goodsReturnAddressText.setVisibility(View.GONE);
                        goodsReturnAddressuserName.setVisibility(View.VISIBLE);
                        // The views are filled from the returned addressModel extra.
                        goodsReturnAddressuserName.setText(addressModel.getAcceptName());
                        goodsReturnAddressPhone.setVisibility(View.VISIBLE);
                        goodsReturnAddressPhone.setText(addressModel.getMobile());
                        goodsReturnAddressValue.setVisibility(View.VISIBLE);
                        goodsReturnAddressValue.setText(addressModel.getAddressStr());
                    }
                    break;
            }
        }
    }

    @Override
    protected ApplyReturnGoodsPresenter createPresenter() {
        return new ApplyReturnGoodsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_goods_reason;
    }

    /**
     * Both adapters get the field lists by reference and the current refondType, so this must run
     * after refondType is read in onCreate.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter = new ApplyReturnGoodsReasonAdapter(goodsModels, refondType);
        recyclerView.setAdapter(goodsAdapter);

        recyclerViewHuangou.setLayoutManager(new LinearLayoutManager(activity));
        exchangeAdapter = new ApplyReturnExchangeAdapter(exchangeGoodsModels, refondType);
        recyclerViewHuangou.setAdapter(exchangeAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.order_return_goods);
        // Read before initRecyclerView because the adapters capture the type when they are built.
        refondType = getIntent().getIntExtra("returnType", -1);
        ossService = CommonUtils.getOssService();
        // The image list starts with one empty entry before the grid adapter is built from it.
        imageLists.add("");
        baseRightText.setVisibility(View.GONE);
        initRecyclerView();
        returnNo = getIntent().getStringExtra("returnNo");
        // The response arrives in getReturnGoodsMsgSuccess, which builds the rest of the form.
        presenter.getReturnGoodsMsg(returnNo, refondType);
        //输入退货原因
        editReturnReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only while the description has text; clearing it disables the
                // button again.
                if (s.length() > 0) {
                    buttonSubmit.setSelected(true);
                    buttonSubmit.setEnabled(true);
                    buttonSubmit.setClickable(true);
                } else {
                    buttonSubmit.setSelected(false);
                    buttonSubmit.setEnabled(false);
                    buttonSubmit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * True until an exchange selection returns; while true, each order-detail response inflates
     * and inserts the extra form block.
     */
    boolean isAddMobileView = true;

    /**
     * After a return or refund is saved, waits 2000 ms, then finishes and opens the list with 0;
     * the exchange success opens it with 1.
     */
    @Override
    public void saveReturnInfoSuccess(BaseModel<Map<String, Object>> model) {
        ToastUtils.showMsg(model.getMsg());
        handler.postDelayed(() -> {
            finishActivity();
            RefundAfterListActivity.launchActivity(activity, 0);
        }, 2000);
    }

    /**
     * Builds a 6-column image grid with 49 by 49 tiles, then inflates the contact, amount, status,
     * exchange, address and payer block and inserts it just before the reason row.
     */
    private void handleImageRecyclerView() {
        recyclerViewImage.setVisibility(View.VISIBLE);
        textUploadImage.setVisibility(View.VISIBLE);
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        recyclerViewImage.setLayoutManager(manager);
        mAdapter = new ImageAdapter(imageLists, activity, R.mipmap.add_max_photo);
        mAdapter.setImageViewWidthAndHeight(49, 49);
        mAdapter.bindToRecyclerView(recyclerViewImage);
        recyclerViewImage.setAdapter(mAdapter);
        // A long press only reveals the delete icon on that tile; returning false leaves the event
        // unconsumed.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            ImageView imageView = (ImageView) adapter.getViewByPosition(position, R.id.image_delete);
            imageView.setVisibility(View.VISIBLE);
            return false;
        });
        // Tapping a tile opens the large-image viewer at that position; the cast works because
        // imageLists is created as an ArrayList.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putStringArrayList("url", (ArrayList<String>) imageLists);
            LargeImageFragment.newInstance(bundle).show(activity.getSupportFragmentManager(), "LargeImage");
        });

        int indexOfChild = layoutRoot.indexOfChild(goodsReturnReasons);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_apply_goods_mobile, null);

        //动态修改联系人和电话布局
        mEditName = view.findViewById(R.id.edit_name);
        mEditMobile = view.findViewById(R.id.edit_mobile);

        refondReturnMoney = view.findViewById(R.id.refond_return_money);
        refondMoney = view.findViewById(R.id.text_refond_money);
        // Prefilled as "¥" plus the total; saveReturnGoodsInfo strips that first character before
        // parsing.
        refondMoney.setText("¥" + refundAllMoney);

        goodsReturnStatus = view.findViewById(R.id.goods_return_status);
        returnStatusText = view.findViewById(R.id.goods_return_status_text);

        goodsReturnPayman = view.findViewById(R.id.goods_return_payman);

        contactLinear = view.findViewById(R.id.contact_linear);
        contactNumber = view.findViewById(R.id.contact_num_linear);

        goodsExchangeRela = view.findViewById(R.id.goods_exchange);
        goodsExchangeNumber = view.findViewById(R.id.goods_exchange_number);
        goodsExchangeNumber.setText(String.valueOf(totalExchangeCount));

        goodsExchangeCommentRela = view.findViewById(R.id.goods_exchange_comment);

        goodsReturnAddress = view.findViewById(R.id.goods_return_address);
        goodsReturnAddressText = view.findViewById(R.id.goods_return_address_text);
        goodsReturnAddressuserName = view.findViewById(R.id.goods_return_address_name);
        goodsReturnAddressPhone = view.findViewById(R.id.goods_return_address_num);
        goodsReturnAddressValue = view.findViewById(R.id.goods_return_address_value);

        GoodsReturnPaymanName = view.findViewById(R.id.goods_return_payman_name);
        GoodsReturnPaymanIdCard = view.findViewById(R.id.goods_return_payman_mobile);
        GoodsReturnPaymanText = view.findViewById(R.id.goods_return_payman_text);

        // Runs after every view in the block has been looked up, since it changes their visibility
        // and text.
        showHideViewByRefondType();

        goodsReturnPayman.setOnClickListener(v -> PaymentManagerActivity.launchActivityForResult(ReturnGoodsReasonActivity.this.activity, "is_exchange_goods_callback"));
        goodsReturnAddress.setOnClickListener(v -> MyAddressActivity.launchActivityForResult(ReturnGoodsReasonActivity.this.activity, "refond_commit_select"));
        goodsReturnStatus.setOnClickListener(v -> {
            showGoodsStatusBottomDialog();
        });
        // Inserting at the reason row's old index pushes that row down, so the new block appears
        // just above it.
        layoutRoot.addView(view, indexOfChild);
    }

    /**
     * Type 0 shows the amount row read-only; type 1 shows it editable with status and contact
     * rows; type 2 shows status, exchange count, address and contact rows and then fills address
     * and payer from server data.
     */
    private void showHideViewByRefondType() {
        if (refondType == 0) {//退货时间
            refondReturnMoney.setVisibility(View.VISIBLE);
            refondMoney.setEnabled(false);
        } else if (refondType == 1) {//退款时间
            refondReturnMoney.setVisibility(View.VISIBLE);
            goodsReturnStatus.setVisibility(View.VISIBLE);
            contactLinear.setVisibility(View.VISIBLE);
            contactNumber.setVisibility(View.VISIBLE);
            refondMoney.setEnabled(true);
        } else if (refondType == 2) {//换货时间
            goodsReturnStatus.setVisibility(View.VISIBLE);//商品状态显示
            goodsExchangeRela.setVisibility(View.VISIBLE);
            goodsReturnAddress.setVisibility(View.VISIBLE);
            contactLinear.setVisibility(View.VISIBLE);
            contactNumber.setVisibility(View.VISIBLE);
            // Without server address data only the visibility changes apply.
            if (returnExchangeAddress == null) return;
            if (!TextUtils.isEmpty(returnExchangeAddress.getUsername())) {
                goodsReturnAddressText.setVisibility(View.GONE);
                goodsReturnAddressuserName.setVisibility(View.VISIBLE);
                goodsReturnAddressuserName.setText(returnExchangeAddress.getUsername());
                goodsReturnAddressPhone.setVisibility(View.VISIBLE);
                goodsReturnAddressPhone.setText(returnExchangeAddress.getContactWay());
                goodsReturnAddressValue.setVisibility(View.VISIBLE);
                goodsReturnAddressValue.setText(returnExchangeAddress.getDetailedAddress());
            }

            // The payer row is shown and filled from the server only while the user has not picked
            // a payer, so a pick survives a reload.
            if (payManInfoId == null && !TextUtils.isEmpty(returnExchangeAddress.getPayManName())) {
                goodsReturnPayman.setVisibility(View.VISIBLE);
                GoodsReturnPaymanText.setVisibility(View.GONE);
                GoodsReturnPaymanName.setVisibility(View.VISIBLE);
                GoodsReturnPaymanIdCard.setVisibility(View.VISIBLE);
                GoodsReturnPaymanName.setText(returnExchangeAddress.getPayManName());
                String cardNum = returnExchangeAddress.getCard();
                GoodsReturnPaymanIdCard.setText(StringUtils.setIDCardNumFormat(cardNum));
            }
        }
    }


    /**
     * Bottom sheet for the goods status: the checkbox for the current text is pre-checked, row
     * taps make the two boxes exclusive, and confirm writes the chosen text back.
     */
    private void showGoodsStatusBottomDialog() {
        String receiveGoods = returnStatusText.getText().toString();
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_bottom_refond_goods_status, null);

        RelativeLayout unreceiveLayout = view.findViewById(R.id.unreceive_goods);
        CheckBox checkboxUnreceiveGoods = view.findViewById(R.id.checkbox_unreceive_goods);

        CheckBox checkBoxReceiveGoods = view.findViewById(R.id.checkbox_receive_goods);
        RelativeLayout receiveLayout = view.findViewById(R.id.receive_goods);


        TextView confirmText = view.findViewById(R.id.text_confirm);
        if ("请选择".equals(receiveGoods)) {
            checkboxUnreceiveGoods.setChecked(false);
            checkBoxReceiveGoods.setChecked(false);
        } else {
            if ("未收到货".equals(receiveGoods)) {
                checkboxUnreceiveGoods.setChecked(true);
                checkBoxReceiveGoods.setChecked(false);

            } else {
                if ("已收到货".equals(receiveGoods)) {
                    checkboxUnreceiveGoods.setChecked(false);
                    checkBoxReceiveGoods.setChecked(true);
                }
            }
        }

        unreceiveLayout.setOnClickListener(v -> {
            checkboxUnreceiveGoods.setChecked(true);
            checkBoxReceiveGoods.setChecked(false);
        });
        receiveLayout.setOnClickListener(v -> {
            checkBoxReceiveGoods.setChecked(true);
            checkboxUnreceiveGoods.setChecked(false);
        });


        confirmText.setOnClickListener(v -> {
            // With neither box checked, confirm only closes the sheet and the text keeps its
            // placeholder.
            if (checkBoxReceiveGoods.isChecked()) {
                returnStatusText.setText("已收到货");
            }
            if (checkboxUnreceiveGoods.isChecked()) {
                returnStatusText.setText("未收到货");
            }
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
        });


        bottomSheetDialog.setContentView(view);
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    /**
     * Fills the lists and the refund total, then either builds the extra block or, after an
     * exchange selection, refreshes the count and rows already in it.
     */
    @Override
    public void getReturnGoodsMsgSuccess(BaseModel<ApplyForReturnGoodsModel> model) {
        ApplyForReturnGoodsModel applyForReturnGoodsModel = model.getData();
        if (applyForReturnGoodsModel == null) return;
        if (applyForReturnGoodsModel.getRefundAllMoney() != null) {
            // Example: a total of 99.995 becomes 100.00 with HALF_UP.
            refundAllMoney = applyForReturnGoodsModel.getRefundAllMoney().setScale(2, RoundingMode.HALF_UP);
            // On the first load refondMoney is still null, because the block is inflated later in
            // this method and prefills the field itself.
            if (refondMoney != null) {
                refondMoney.setText("¥" + refundAllMoney);
            }
        }
        List<ApplyReturnGoodsModel> goodsList = applyForReturnGoodsModel.getGoodsList();
        List<ApplyReturnGoodsModel> predemptgoodsList = applyForReturnGoodsModel.getPredemptgoodsList();
        // A null or empty goods list leaves the previous rows in place.
        if (goodsList != null && goodsList.size() > 0) {
            goodsModels.clear();
            goodsModels.addAll(goodsList);
            goodsAdapter.notifyDataSetChanged();
        }
        // The exchange header and divider are shown only when the server returns exchange goods.
        if (predemptgoodsList != null && predemptgoodsList.size() > 0) {
            recyclerHuangouHeader.setVisibility(View.VISIBLE);
            huangouLine.setVisibility(View.VISIBLE);
            exchangeGoodsModels.clear();
            exchangeGoodsModels.addAll(predemptgoodsList);
            exchangeAdapter.notifyDataSetChanged();
        } else {
            huangouLine.setVisibility(View.GONE);
        }

        totalExchangeCount = applyForReturnGoodsModel.getExchangeNum();
        returnExchangeAddress = applyForReturnGoodsModel.getAddress();

        if (isAddMobileView) {
            handleImageRecyclerView();
        } else if (goodsExchangeNumber != null) {
            goodsExchangeNumber.setText(String.valueOf(totalExchangeCount));
            showHideViewByRefondType();
        }
    }

    @Override
    public void commitExchangeGoodsInfoSuccess(BaseModel<Map<String, Object>> model) {
        ToastUtils.showMsg(model.getMsg());
        handler.postDelayed(() -> {
            finishActivity();
            RefundAfterListActivity.launchActivity(activity, 1);
        }, 2000);
    }

    @Override
    public void getReturnGoodsSaleReasonSuccess(BaseModel<List<String>> listBaseModel) {
        // Builds one model per reason and checks the one equal to the current row text; a null or
        // empty list shows no dialog.
        List<String> datas = listBaseModel.getData();
        if (datas != null && datas.size() > 0) {
            List<ReturnSaleModel> dataList = new ArrayList<>();
            String trim = goodsReturnReasonsText.getText().toString();
            for (String data : datas) {
                ReturnSaleModel model = new ReturnSaleModel();
                model.setCheck(data.equals(trim));
                model.setReason(data);
                dataList.add(model);
            }

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_return_sales_reason, null);
            // The dialog spans the full screen width and is 320 dp tall.
            Dialog dialog = new BottomDialogBuilder(this, view).setWidthAndHeight(ScreenUtils.getScreenWidth(this), DpUtils.dp2px(320)).create();
            view.findViewById(R.id.close).setOnClickListener(v -> {
                dialog.dismiss();
            });
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ReturnSaleReasonAdapter adapter = new ReturnSaleReasonAdapter(dataList);
            recyclerView.setAdapter(adapter);
            // Marks as checked every reason whose text equals the tapped one and unchecks the
            // rest, then redraws the list.
            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                selectedSaleModel = dataList.get(position);
                for (ReturnSaleModel model : dataList) {
                    if (selectedSaleModel.getReason().equals(model.getReason())) {
                        model.setCheck(true);
                        continue;
                    }
                    model.setCheck(false);
                }
                adapter.notifyDataSetChanged();
            });
            Button buttonConfirm = view.findViewById(R.id.button_confirm);
            // Confirm closes the dialog and copies the selected reason into the row, which is what
            // saveReturnGoodsInfo compares with the placeholder.
            buttonConfirm.setOnClickListener(v -> {
                dialog.dismiss();
                // nothing picked yet: keep the current reason
                if (selectedSaleModel != null) {
                    goodsReturnReasonsText.setText(selectedSaleModel.getReason());
                    goodsReturnReasonsText.setTextColor(getResources().getColor(R.color.color333));
                }
            });
            dialog.show();
        }
    }

    /**
     * Required by ApplyReturnGoodsView; this screen does nothing with this result.
     */
    @Override
    public void chooceGoodsSuccess(BaseModel<ApplyForReturnGoodsModel> model) {

    }

    /**
     * Also required by the view interface and left with no work.
     */
    @Override
    public void getApplyReturnGoodsListSuccess(BaseModel<ApplyForReturnGoodsModel> model) {

    }
}
