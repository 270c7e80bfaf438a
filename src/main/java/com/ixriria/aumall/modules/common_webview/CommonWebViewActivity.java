/*
 * Hosts a full-screen WebView that loads a page path taken from the launching Intent, adds the
 * stored token to the user agent, and exposes a JavaScript bridge named AndroidWebView. After each
 * page finishes, the page's HTML is sent back through the bridge and parsed with Jsoup for a title
 * image, which decides whether the share button shows. Tapping share builds a share model from the
 * intent extras and hands it to the presenter. File uploads the page asks for go through
 * ReWebChromeClient to an image selector, and the result reaches the pending WebView callback in
 * onActivityResult. On destroy, the start timestamp and the stay time in seconds are reported
 * through the presenter.
 */
package com.ixriria.aumall.modules.common_webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.ImageSelector.utils.ImageSelector;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.retrofit2.ApiRetrofit;
import com.ixriria.aumall.modules.common_webview.presenter.WebViewPresenter;
import com.ixriria.aumall.modules.common_webview.view.WebViewActivityView;
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kotlin.navigation.BaseH5Model;
import com.kotlin.navigation.FromH5Kt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

public class CommonWebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewActivityView, ReWebChromeClient.OpenFileChooserCallBack {


    @BindView(R.id.fullWebView)
    WebView fullWebView;
    @BindView(R.id.webview_title)
    TextView mWebViewTitle;
    /**
     * Request code passed to the image selector in showOptions.
     */
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 0X89;
    /**
     * Set by the legacy single-Uri chooser path; on a non-OK result it receives null so the page's
     * chooser is released.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Set by onShowFileChooser; on success it receives the content Uris of the newly selected
     * images, and on cancel it receives null.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Paths already handed to the page. removeSameImages filters against this list, showOptions
     * passes it as the pre-selection, and GoBack clears it when navigating back in history.
     */
    private List<String> selectImages = new ArrayList<>();
    String path;
    String picUrl;
    public Handler handler = new Handler();
    public String from;
    public int taskType;
    public int taskId;
    public String jumpType;
    private String title;
    private String createTime = null;
    /**
     * Holds the creation time in milliseconds until onDestroy replaces it with the elapsed
     * seconds.
     */
    private Long stayTime = 0l;
    /**
     * -1 means no share id was supplied; getShareValue then falls back to taskId for pullNew, or
     * to path otherwise.
     */
    private Integer shareId = -1;
    /**
     * Copy link for sharing; when it is empty, prepareShareModel builds it from path plus userId
     * and keeps it for later taps.
     */
    private String sharePath = null;
    private JobFirstListDTO jobFirstListDTO;
    @BindView(R.id.webview_share)
    View shareView;
    public BottomShareDialogUtils bottomShareDialogUtils;
    @BindView(R.id.swipe_contain)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The shorter overloads all funnel into the five-argument launcher, using an empty from, an
     * empty sharePath and shareId -1 as defaults.
     */
    public static void launchActivity(Context context, String path) {
        launchActivity(context, path, "");
    }

    public static void launchActivity(Context context, String path, String from) {
        launchActivity(path, "", context, from);
    }

    public static void launchActivity(String path, String sharePath, Context context, String from) {
        launchActivity(context, path, from, -1, sharePath);
    }

    /**
     * onCreate reads these extras back, defaulting missing ints to -1 and an empty from to web.
     */
    public static void launchActivity(Context context, String path, String from, Integer shareId, String sharePath) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("from", from);
        intent.putExtra("shareId", shareId);
        intent.putExtra("sharePath", sharePath);
        context.startActivity(intent);
    }

    /**
     * Task launch: grassLevelDetailId becomes taskId and task_type becomes taskType in onCreate,
     * and jobFirstListDTO is read back with getSerializableExtra. shareId and sharePath are not
     * set, so they read as -1 and null.
     */
    public static void launchActivity(Context context, String path, String from, Integer task_type, Integer grassLevelDetailId, String jump_type, JobFirstListDTO jobFirstListDTO) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("from", from);
        intent.putExtra("task_type", task_type);
        intent.putExtra("grassLevelDetailId", grassLevelDetailId);
        intent.putExtra("jump_type", jump_type);
        intent.putExtra("jobFirstListDTO", jobFirstListDTO);
        context.startActivity(intent);
    }

    @Override
    protected boolean isFromJobView() {
        // True only when the activity was launched with from equal to job.
        return "job".equals(from);
    }

    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    /**
     * The generated view binding wraps this method in a debouncing click listener.
     */
    @OnClick({R.id.webview_share})
    public void clickView(final View view) {
        switch (view.getId()) {
            case R.id.webview_share:
                // The share model is rebuilt on every tap, so it reflects the latest title and
                // titleImage.
                presenter.showShareDialog(bottomShareDialogUtils, prepareShareModel(), false, jumpType, from, taskType, taskId, false);
                break;
            default:
                break;
        }
    }


    /**
     * Returns the explicit shareId when one was passed. Otherwise, for pullNew it copies taskId
     * into shareId, so later calls take the first branch; every other source gets the page path.
     * Example: from pullNew with taskId 42 returns "42".
     */
    private String getShareValue() {
        if (shareId != -1) {
            return String.valueOf(shareId);
        }
        if ("pullNew".equals(from)) {//带有邀请好友的 均传 分享id
            shareId = taskId;
            return String.valueOf(shareId);
        } else {
            if (shareId == -1) {
                return path;
            } else {
                return path;
            }
        }
    }

    /**
     * Fills two parameter maps for the presenter's share dialog, one for the share-word request
     * and one for WeChat. getShareValue is called once per map, and both calls return the same
     * value. Example: with path P, no sharePath and userId 7, the copy link is P?userId=7, and it
     * is stored in sharePath.
     */
    public BottomShareModel prepareShareModel() {
        BottomShareModel shareModel = new BottomShareModel();
        shareModel.setWechatTitle(title);
        shareModel.setWechatImage(titleImage);
        shareModel.setShareTitle("");
        if (TextUtils.isEmpty(sharePath)) {
            String userId = SPUtils.getUserId();
            sharePath = path + "?userId=" + userId;
        }
        shareModel.setShareCopyLinks(sharePath);
        HashMap<String, Object> wordMap = new HashMap<>();
        wordMap.put("type", checkFromJob(from));
        wordMap.put("value", getShareValue());
        wordMap.put("image", titleImage);
        wordMap.put("title", title);
        shareModel.setShareWordParams(wordMap);
        HashMap<String, Object> weChatMap = new HashMap<>();
        weChatMap.put("title", title);
        weChatMap.put("type", checkFromJob(from));
        weChatMap.put("content", getShareValue());
        weChatMap.put("send", send);
        weChatMap.put("image", titleImage);
        // taskId is added to the WeChat parameters only for loginAPP jumps.
        if ("loginAPP".equals(jumpType)) {
            weChatMap.put("taskId", taskId);
        }
        shareModel.setShareWeChatParams(weChatMap);
        return shareModel;
    }

    /**
     * Filled by JsInterface from the data attribute of the page's title tag. When it is empty, the
     * share button is hidden for every source except gambit and pullNew.
     */
    public String titleImage;  //标题图片
    /**
     * Sent unchanged as the WeChat send parameter; nothing in this class changes it.
     */
    int send = 0;

    @Override
    public void insertShareNum() {//点击分享的时候，调用h5接口插入分享数量字段
        // Runs the page's insertShareNum function; its return value is only logged.
        fullWebView.evaluateJavascript("javascript:insertShareNum()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d(TAG, "evaluateJavascript: " + value);
            }
        });
    }

    @Override
    public void getTaskSuccess(JobFirstListDTO model) {//得到任务参数成功 接着点击任务
        // Presenter callback; the fetched task goes straight back to the presenter to continue the
        // task click.
        presenter.getTaskSuccessNext(model);
    }

    /**
     * 根据Job来的传给后台传web
     *
     * @param from
     * @return
     */
    private String checkFromJob(String from) {
        // Maps job to web and returns any other source unchanged, null included.
        if ("job".equals(from)) {
            return "web";
        }
        return from;
    }

    /**
     * 初始化webView
     */
    private void setWebView() {
        // setWebView also runs again on login_success, so the stay timer and createTime restart,
        // and the clients, listeners and share helper are installed afresh.
        stayTime = System.currentTimeMillis();
        createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        fullWebView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //判断当前版本号 调试网络->
            // Remote debugging of page contents follows the app's debuggable flag.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        String token = SPUtils.getToken();
        // The token is appended to the user agent so pages can read it; with no token the agent is
        // left unchanged.
        if (!TextUtils.isEmpty(token)) {
            String userAgentString = fullWebView.getSettings().getUserAgentString();
            fullWebView.getSettings().setUserAgentString(userAgentString + ";token=" + token);//在系统userAgentString后添加自定义字符串
        }
        // Passing this activity lets the chrome client route file choosers and title changes back
        // here.
        fullWebView.setWebChromeClient(new ReWebChromeClient(this));
        fullWebView.getSettings().setAllowFileAccess(true);
        fullWebView.getSettings().setJavaScriptEnabled(true);
        fullWebView.getSettings().setDomStorageEnabled(true);
        fullWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the pull-to-refresh spinner after both normal loads and refreshes.
                smartRefreshLayout.finishRefresh();
                title = view.getTitle();
                if (!isRefreshLoading) { //下拉刷新过程中title 不改变
                    if (!TextUtils.isEmpty(title)) {
                        // Titles starting with http are skipped, so the header does not show a raw
                        // address.
                        if (!title.startsWith("http")) {
                            mWebViewTitle.setText(title);
                        }
                    }
                }
                // Reset after each finished load, so only the load that directly follows a refresh
                // keeps the old header text.
                isRefreshLoading = false;
                // Sends the page's html markup to JsInterface.showSource, wrapped in a head tag so
                // Jsoup can find the title. The same script is also passed to the analytics
                // helper.
                view.loadUrl("javascript:window.AndroidWebView.showSource('<head>'+document.getElementsByTagName('html')[0]."
                        + "innerHTML+'</head>');");
                SensorsDataAutoTrackHelper.loadUrl2(view, "javascript:window.AndroidWebView.showSource('<head>'+document.getElementsByTagName('html')[0]."
                        + "innerHTML+'</head>');");
            }

            // 加载失败的时候
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors also end the refresh, so a failed reload does not leave the spinner
                // running.
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setEnabled(true);
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is used; load-more stays off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Marks the reload so onPageFinished keeps the current header text.
                isRefreshLoading = true;
                fullWebView.reload();
            }
        });
        // 添加长按事件监听
        fullWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only image hits are handled; returning false for others leaves the WebView's
                // default long-press behavior in place.
                final WebView.HitTestResult hitTestResult = fullWebView.getHitTestResult();
                // 如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    MessageDialog.show(activity, "温馨提示", "确定保存图片到本地?", "确定", "关闭")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The image URL is read only after the user confirms, then
                                    // saved through CommonUtils after a permission request.
                                    picUrl = hitTestResult.getExtra();
                                    CommonUtils.requestPermissionToSaveAlbum(activity, picUrl);
                                    return false;
                                }
                            });
                    // Consumes the long press on an image once the dialog is shown.
                    return true;
                }
                return false;
            }
        });
        // Created last, with this activity's presenter; clickView needs this helper to be set.
        bottomShareDialogUtils = new BottomShareDialogUtils(this, presenter);
    }

    /**
     * 监听登陆成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUi(String event) {
        if (("login_success").equals(event)) { //登录成功
            setWebView();
            getData();
        } else if (("refresh_h5").equals(event)) {
            fullWebView.reload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result answers both pending callbacks with null, so the page's file input is
        // not left waiting.
        if (resultCode != RESULT_OK) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
            }
            if (mUploadMessageForAndroid5 != null) {
                mUploadMessageForAndroid5.onReceiveValue(null);
            }
            return;
        }
        if (mUploadMessageForAndroid5 == null) return;
        // The selected paths come from the select_result list extra and are turned into content
        // Uris, leaving out any already sent.
        ArrayList<String> result = data.getStringArrayListExtra("select_result");
        mUploadMessageForAndroid5.onReceiveValue(getUri(result));
    }

    /**
     * The array length equals the number of new paths, so a selection made only of duplicates
     * yields an empty array rather than null.
     */
    private Uri[] getUri(ArrayList<String> images) {
        List<String> newImages = removeSameImages(images);
        Uri[] uri = new Uri[newImages.size()];
        for (int i = 0; i < newImages.size(); i++) {
            uri[i] = CommonUtils.getImageContentUri(activity, newImages.get(i));
        }
        return uri;
    }

    /**
     * Records each new path in selectImages as it goes, so a path repeated within one list is kept
     * only once. Example: with selectImages [a] and input [a, b, b], it returns [b] and
     * selectImages becomes [a, b].
     */
    private List<String> removeSameImages(List<String> images) {
        List<String> newImages = new ArrayList<>();
        for (String image : images) {
            if (!selectImages.contains(image)) {
                selectImages.add(image);
                newImages.add(image);
            }
        }
        return newImages;
    }

    @Override
    public void back() {
        GoBack();
    }

    @Override
    public void onBackPressed() {
        GoBack();
    }

    /**
     * Shared by the toolbar back and the system back key. It steps back in page history when it
     * can and clears the remembered uploads; otherwise it finishes the activity.
     */
    public void GoBack() {
        if (fullWebView.canGoBack()) { //如果WebView的history中存在前一条记录
            selectImages.clear();
            fullWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isShowLoadingAnim() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
            jobFirstListDTO = (JobFirstListDTO) intent.getSerializableExtra("jobFirstListDTO");
            if (TextUtils.isEmpty(from)) {
                from = "web";
            }
            taskType = intent.getIntExtra("task_type", -1);
            taskId = intent.getIntExtra("grassLevelDetailId", -1);
            jumpType = intent.getStringExtra("jump_type");
            shareId = intent.getIntExtra("shareId", -1);
            sharePath = intent.getStringExtra("sharePath");
        }
        setWebView();
        getData();
        countDownJobView(); //开始计时
    }

    @Override
    protected void onDestroy() {
        // The bridge is removed and the WebView destroyed before the base class destroy, so the
        // page can no longer call in.
        if (fullWebView != null) {
            fullWebView.stopLoading();
            fullWebView.removeJavascriptInterface("AndroidWebView");
            fullWebView.destroy();
        }
        super.onDestroy();
        // Turns the start time in milliseconds into elapsed whole seconds; for example, 95,400 ms
        // later gives 95.
        stayTime = (System.currentTimeMillis() - stayTime) / 1000; //停留时间 单位s
        Log.d(TAG, "onDestroy: " + stayTime);
        // title is the last value set by onPageFinished or the chrome client, and it stays null if
        // neither ran.
        presenter.collectionH5Data(createTime, stayTime.intValue(), title, path);
        if (fullWebView != null) {
            fullWebView = null;
        }
    }


    /**
     * Reads path fresh from the Intent on each call. When ApiRetrofit reports a non-production
     * build, the production H5 prefix is swapped for the test prefix before loading. An empty or
     * missing path loads nothing and adds no bridge.
     */
    private void getData() {
        path = getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            if (path.startsWith("https://h5.shop.example/app") && !ApiRetrofit.isProduction()) {
                path = path.replace("https://h5.shop.example/app", "https://h5.shop.example/ceshiapp");
            }
            fullWebView.loadUrl(path);
            SensorsDataAutoTrackHelper.loadUrl2(fullWebView, path);
            // Exposed to pages as window.AndroidWebView, the name onDestroy removes.
            fullWebView.addJavascriptInterface(new JsInterface(activity), "AndroidWebView");
        }
    }


    /**
     * The WebView calls JavascriptInterface methods on a background thread, so every UI change
     * here is posted to the main thread through runOnUiThread or the handler.
     */
    public final class JsInterface {
        private Activity webViewActivity;

        public JsInterface(Activity context) {
            this.webViewActivity = context;
        }

        @JavascriptInterface
        public void showSource(String html) {
            getHtmlContent(html);
        }

        /**
         * Jsoup returns an empty list rather than null, so titleImage becomes the data attribute
         * of the first title tag that has one, or an empty string. Then share_web_url hides the
         * button, gambit and pullNew show it, and any other source shows it only when titleImage
         * is non-empty.
         */
        private void getHtmlContent(String html) {
            Elements title = Jsoup.parse(html).getElementsByTag("title");
            if (title != null) {
                titleImage = title.attr("data");
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ("share_web_url".equals(from)) {//分销的不显示分享
                        shareView.setVisibility(View.GONE);
                        return;
                    }
                    if (isShowShare()) {
                        shareView.setVisibility(View.VISIBLE);
                    } else {
                        if (TextUtils.isEmpty(titleImage)) {
                            shareView.setVisibility(View.GONE);
                        } else {
                            shareView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void setWebViewTitle(final String title) {
            if (!TextUtils.isEmpty(title) && mWebViewTitle != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebViewTitle.setText(title);
                    }
                });
            }
        }


        @JavascriptInterface
        public void showInfoFromJs(String data) {
            // Parses data once to read its type, picks the matching FromH5Kt operation, and passes
            // it the raw JSON and this activity. The call is posted on the handler, which was
            // created on the main thread.
            handler.post(() -> FromH5Kt.getOperation(FromH5Kt.getGson().fromJson(data, BaseH5Model.class).getType()).action(data,CommonWebViewActivity.this));
        }
    }

    /**
     * Set by pull-to-refresh and by saveDrawNumForWelfareSuccess, and cleared in onPageFinished;
     * while it is set, a finished page does not replace the header title.
     */
    private boolean isRefreshLoading = false;

    @Override
    public void saveDrawNumForWelfareSuccess() {
        // Reloads the original path as a refresh, so the header title stays as it is.
        isRefreshLoading = true;
        fullWebView.loadUrl(path);
        SensorsDataAutoTrackHelper.loadUrl2(fullWebView, path);
    }


    @Override
    public void shareWordSuccess(BaseModel<Map<String, Object>> go) {
        bottomShareDialogUtils.shareWordSuccess(go);
    }

    @Override
    public void shareWechatSuccess(BaseModel<ShareModel> go) {
        bottomShareDialogUtils.shareGoodsSuccess(go);
    }

    /**
     * Opens the selector for up to nine images with the camera available, pre-selecting paths
     * already sent; the result arrives in onActivityResult.
     */
    public void showOptions() {
        ImageSelector.builder()
                .setSelected((ArrayList) selectImages)
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(9)
                .setViewImage(true)
                .start(activity, REQUEST_CODE_IMAGE_CAPTURE); // 打开相册
    }

    @Override
    public void setTitleCallBack(String title) {
        this.title = title;
        mWebViewTitle.setText(title);
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> mUploadMsg, String acceptType) {
        this.mUploadMsg = mUploadMsg;
        showOptions();
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri[]> mUploadMessageForAndroid5, WebChromeClient.FileChooserParams fileChooserParams) {
        this.mUploadMessageForAndroid5 = mUploadMessageForAndroid5;
        showOptions();
    }

    private boolean isShowShare() {
        if ("gambit".equals(from) || "pullNew".equals(from)) {
            return true;
        } else {
            return false;
        }
    }
}
