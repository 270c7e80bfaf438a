/*
 * Collects static helpers shared by the app's screens: media-store lookups and album saving,
 * keyboard control, number and price checks, banner sizing, countdown text, image compression and
 * Base64 encoding, WeChat sharing and an object-storage client. Most image work follows one path.
 * A value without an http or https scheme gets the static host prefix, Glide or a raw connection
 * decodes the bitmap, and a callback then resizes a view, writes a file or sends a share request.
 * Album saving first asks for write-storage permission through AndPermission, then downloads and
 * writes on a new thread and posts toasts back to the UI thread. The only mutable static state is
 * the cached OssService, built on first request.
 */
package com.ixriria.aumall.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.ixriria.aumall.R;
import com.ixriria.aumall.banner.BannerFindAdAdapter;
import com.ixriria.aumall.banner.BannerFindPunchAdapter;
import com.ixriria.aumall.banner.BannerHomeFirstAdapter;
import com.ixriria.aumall.banner.ImageAdapter;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.MyActivityManager;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.base.retrofit2.ApiRetrofit;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_found.new_find.model.PunchDTO;
import com.ixriria.aumall.modules.home_found.seeding.utils.MyOSSAuthCredentialsProvider;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageModel;
import com.ixriria.aumall.oss.OssService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.utils.PFileUtil;

import id.zelory.compressor.Compressor;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class keeps no instance state, so callers use it without creating
 * an object.
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";

    /**
     * Parses str as a decimal int. Any non-numeric, empty or null input yields -1, so a caller
     * cannot tell a failed parse from the literal input "-1".
     */
    public static int isNumericZidai(String str) {
        Integer num = -1;
        try {
            num = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return num;
        }
        return num;
    }

    /**
     * Prepends the app host with no separator added, so path is expected to begin with a slash.
     */
    public static String getLivePath(String path){
        return "https://app.example"+path;
    }


    /**
     * 根据String类型的图片绝对路径转成已经添加到媒体数据库还返回的Uri
     *
     * @param context   上下文
     * @param imagePath 图片绝对路径
     * @return 返回添加到媒体数据后返回的Uri
     */
    public static Uri getImageContentUri(Context context, String imagePath) {
        //选择要查询的字段
        String[] projection = new String[]{MediaStore.Images.Media._ID};
        //查询语句
        String selection = MediaStore.Images.Media.DATA + "=? ";
        //条件值
        String[] selectionArgs = new String[]{imagePath};
        // Looks the image up by its absolute file path in the external images table, fetching only
        // the _ID column.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

        if (cursor != null && cursor.moveToFirst()) {
            // A matching row is reused by appending its id to the external images base URI, so a
            // file that is already indexed is not inserted again.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            //将字符串转化成uri
            return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"),
                    id + "");
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // With no matching row the path is inserted only if the file exists on disk, and the
            // insert's returned URI is the result; a path to a missing file gives null.
            if (new File(imagePath).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, imagePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 跳转到webvivew的添加银行页面
     *
     * @param activity
     */
    public static void gotoAddBankWebView(Activity activity){
        // The user token from SPUtils is formatted into the query string of the page that the
        // common web view opens, and the hash route selects the add-account page.
        CommonWebViewActivity.launchActivity(activity, String.format("https://h5.example/app/index.html?token=%s#/pages/addAccount/addAccount/", SPUtils.getToken()));
    }

    /**
     * 隐藏键盘
     * 使键盘隐藏
     *
     * @param view
     */
    public static void hideKeyboard(View view) {
        // Uses the window token of the given view, so the view must be attached to a window for
        // the keyboard to close.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
        }
    }


    /**
     * 判断integer不为空且不等于0
     *
     * @param integer
     * @return
     */
    public static boolean isPoint(Integer integer) {
        // Null and zero both give false; any other value, negative ones included, gives true.
        return integer != null && integer != 0;
    }


    /**
     * 判断BigDecimal为空或等于0
     *
     * @param bigDecimal
     * @return
     */
    public static boolean isEmptyPriceAndZero(BigDecimal bigDecimal) {
        // compareTo ignores scale, so a value such as 0.00 counts as zero here, where equals would
        // not.
        return bigDecimal == null || bigDecimal.compareTo(new BigDecimal("0")) == 0;
    }

    /**
     * Checks only for null; a zero price counts as present.
     */
    public static boolean isEmptyPrice(BigDecimal bigDecimal) {
        return bigDecimal == null;
    }

    /**
     * 申请保存图片的权限
     *
     * @param activity
     * @param bitmap
     */
    public static void requestPermissionToSaveAlbum(Activity activity, Bitmap bitmap, String path) {
        // The rationale callback continues the request at once without showing anything. On grant,
        // save2Album runs on a new thread with null decode options, so the file name comes from
        // path alone, with no extension derived from a MIME type.
        AndPermission.with(activity)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale((context, data, executor) -> executor.execute())
                .onGranted(data -> {
                    new Thread(() -> save2Album(bitmap, null, activity, path)).start();
                })
                .onDenied(data -> {
                    // Only a permanently denied permission sends the user to the app's permission
                    // settings; an ordinary denial does nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                        AndPermission.permissionSetting(activity).execute();
                    }
                })
                .start();
    }

    public static void requestPermissionToSaveAlbum(Activity activity, String path) {
        // The path is resolved by ImageLoader before permission is asked; url2bitmap then
        // downloads, decodes and saves it on a new thread.
        String url = ImageLoader.handleImagePath(path);
        AndPermission.with(activity)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale((context, data, executor) -> executor.execute())
                .onGranted(data -> {
                    new Thread(() -> url2bitmap(url, activity)).start();
                })
                .onDenied(data -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                        AndPermission.permissionSetting(activity).execute();
                    }
                })
                .start();
    }


    /**
     * 检测是否开启了 通知栏权限
     *
     * @param activity 上下文
     * @return true 表示已打开
     */
    public static boolean checkNotifySetting(BaseActivity activity) {
        // Reports whether notifications are enabled for the app as a whole, not the state of any
        // single channel.
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /**
     * 设置通知栏权限
     *
     * @param activity
     */
    public static void gotoSettingActivity(BaseActivity activity) {
        String packageName = MyAumallApp.getApplication().getPackageName();
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

            // The standard package extra is supplied for the notification settings screen, and the
            // two extras after it repeat the package name and uid under plain string keys.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, MyAumallApp.getApplication().getApplicationInfo().uid);

            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", MyAumallApp.getApplication().getApplicationInfo().uid);
            // If no activity handles the notification settings action, startActivity throws and
            // the catch opens the app's details page instead.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 打不开通知设置时跳转到应用详情页
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
            activity.startActivity(intent);
        }
    }

    /**
     * 强制键盘不弹出
     *
     * @param activity
     */
    public static void disappearKeybaroad(Activity activity) {
        // Toggling only when isSoftShowing reports the keyboard as open matters, because
        // toggleSoftInput would otherwise open a closed keyboard.
        InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //虚拟键盘是否显示
        if (isSoftShowing(activity)) {
            inputmanger.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断软键盘是否显示
     */
    public static boolean isSoftShowing(Activity activity) {

        //获取当屏幕内容的高度
        int screenHeight = activity.getWindow().getDecorView().getHeight();

        //获取View可见区域的bottom
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // The keyboard counts as shown when the visible frame ends above two thirds of the decor
        // height. With a decor height of 1800 and a visible bottom of 1000, 1200 > 1000 gives
        // true; a bottom of 1800 gives false.
        return screenHeight * 2 / 3 > rect.bottom;

    }

    public static int getPixelById(int id) {
        // Converts the dimension resource to whole pixels using the application's resources, so no
        // activity context is needed.
        return MyAumallApp.getApplication().getResources().getDimensionPixelSize(id);
    }

    public static void setSmallImageIcon(String goodsName, String imageUrl, TextView textGoodsName, Context context) {
        // Stores the name as a view tag under a resource key, so a later load callback can check
        // that the view still belongs to this name, as when list rows are reused.
        textGoodsName.setTag(R.id.text_goods_name, goodsName);
        if (!TextUtils.isEmpty(imageUrl)) {
            // Until the image arrives the name is shown plain; an image that arrives after the view
            // was bound to another name is not shown.
            textGoodsName.setText(goodsName);
            Glide.with(context)
                    .asBitmap()
                    .load(ImageLoader.handleImagePath(imageUrl))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The check compares references, so the icon is applied only when the
                            // tag is the very String object passed to this call; a later call with
                            // an equal but separate String also blocks it.
                            if (textGoodsName.getTag(R.id.text_goods_name) != goodsName) {
                                return;
                            }
                            Drawable drawable = new BitmapDrawable(context.getResources(), resource);
                            // The icon is 40dp wide and one text line tall. The span replaces the
                            // four characters of the placeholder word, and a space and the name
                            // are then appended after it.
                            drawable.setBounds(0, 0, DpUtils.dp2px(40), textGoodsName.getLineHeight());
                            ImageSpan imageSpan = new ImageSpan(drawable);
                            SpannableString spannableString = new SpannableString("icon");
                            spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textGoodsName.setText(spannableString);
                            textGoodsName.append(" " + goodsName);
                        }
                    });
        } else {
            // With no image URL the name is shown plain.
            textGoodsName.setText(goodsName);
        }
    }

    /**
     * 给TextView设置字体
     *
     * @param textView
     * @param context
     */
    public static void setTextFonts(TextView textView, Context context) {
        setTextFonts(textView, context, null);
    }

    public static void setTextFonts(TextView textView, Context context, String path) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                path == null ? "fonts/minebold.OTF" : path);
        textView.setTypeface(tf);
    }

    /**
     * 设置价格样式
     *
     * @param context
     */
    public static Typeface getPriceTypeFace(Context context) {
        // Builds a new Typeface from the same bold asset on each call; no instance is kept.
        return Typeface.createFromAsset(context.getAssets(),
                "fonts/minebold.OTF");
    }


    /**
     * 设置Item已售完
     *
     * @param layout
     * @param quantityFlag
     */
    public static void setGoodsItemSelledIsShow(ViewGroup layout, Integer quantityFlag) {
        // Only a flag of 4 shows the sold-out layout; null and every other value hide it.
        if (quantityFlag == null || quantityFlag != 4) {
            layout.setVisibility(View.GONE);
        } else {
            if (quantityFlag != null && quantityFlag == 4) {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void copyValue(String value, Context context) {
        // Empty or null text is ignored with no copy and no toast.
        if (!TextUtils.isEmpty(value)) {
            ClipboardManagerUtil.copyContent2Clip(context, value);
            ToastUtils.showMsg("文本已复制");
        }
    }

    public static void setBannerHeight(Banner mBanner, List<? extends ImageUnifyModel> models, Context context) {
        // An empty or null list leaves the banner untouched. The last model's image decides the
        // height for the whole banner.
        if (models == null || models.size() <= 0) {
            return;
        }
        String imagePath = models.get(models.size() - 1).getPic();
        // Relative paths get the static host prefix, while values starting with http: or https:
        // are used as they are; the other banner and share methods build their URLs the same way.
        String url = !imagePath.startsWith("http:") && !imagePath.startsWith("https:") ? "https://static.example/" + imagePath : imagePath;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        int height = resource.getHeight();
                        int width = resource.getWidth();

                        int screenWidth = ScreenUtils.getScreenWidth(context);
                        ViewGroup.LayoutParams params = mBanner.getLayoutParams();

                        // screenWidth / 2 is divided first, in integers: a 1080-pixel screen and a
                        // 750x500 image give 540 * 500 / 750 = 360 pixels.
                        int bannerHeight = screenWidth / 2 * height / width;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // The banner height keeps the image's aspect ratio at half the screen
                        // width, one column of the two-column lists that show it.
                        params.height = bannerHeight;

                        // Indicator, adapter and start are applied only once the image arrives, so
                        // a failed load leaves the banner unstarted with its old size.
                        mBanner.setIndicator(new RectangleIndicator(context));
                        mBanner.setVisibility(View.VISIBLE);
                        mBanner.setAdapter(new BannerHomeFirstAdapter(models));
                        mBanner.setLayoutParams(params);

                        mBanner.setVisibility(View.VISIBLE);
                        mBanner.start();
                    }
                });
    }

    public static void setPunchBannerHeightBorder(Banner mBanner, Toolbar barForToolBar, List<? extends PunchDTO> models, Activity context) {
        if (models == null || models.size() <= 0) {
            return;
        }
        String imagePath = models.get(models.size() - 1).getMarkImage();
        String url = !imagePath.startsWith("http:") && !imagePath.startsWith("https:") ? "https://static.example/" + imagePath : imagePath;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // The banner takes the decoded bitmap's raw pixel height rather than a
                        // height scaled to the screen width, so the result depends on the image's
                        // stored size.
                        int height = resource.getHeight();

                        ViewGroup.LayoutParams params = mBanner.getLayoutParams();

                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = height;

                        mBanner.setLayoutParams(params);

                        mBanner.setAdapter(new BannerFindPunchAdapter(models, context));
                        mBanner.start();
                        // The toolbar is made visible only after the banner has its height and
                        // adapter, so both appear together.
                        barForToolBar.setVisibility(View.VISIBLE);
                    }
                });
    }

    public static void setBannerHeightBorder(Banner mBanner, List<? extends ImageUnifyModel> models, Context context) {
        if (models == null || models.size() <= 0) {
            return;
        }
        String imagePath = models.get(models.size() - 1).getPic();
        String url = !imagePath.startsWith("http:") && !imagePath.startsWith("https:") ? "https://static.example/" + imagePath : imagePath;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // As in the punch variant, the height is the bitmap's pixel height and the
                        // width matches the parent.
                        int height = resource.getHeight();

                        ViewGroup.LayoutParams params = mBanner.getLayoutParams();

                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = height;

                        mBanner.setLayoutParams(params);

                        mBanner.setVisibility(View.VISIBLE);
                        mBanner.setAdapter(new BannerFindAdAdapter(models));
                        mBanner.start();
                        mBanner.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 设置banner高度
     *
     * @param list
     * @param banner
     * @param context
     */
    public static void setBannerHeight(List<? extends ImageUnifyModel> list, Banner banner, Activity context, int dividerHeight) {
        if (list == null || list.size() <= 0) {
            return;
        }
        String imagePath = list.get(list.size() - 1).getPic();
        String url = !imagePath.startsWith("http:") && !imagePath.startsWith("https:") ? "https://static.example/" + imagePath : imagePath;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        int height = resource.getHeight();
                        int width = resource.getWidth();

                        int screenWidth = ScreenUtils.getScreenWidth(context);
                        ViewGroup.LayoutParams params = banner.getLayoutParams();

                        // Full-width scaling multiplies before dividing: a 1080-pixel screen and a
                        // 750x300 image give 1080 * 300 / 750 = 432 pixels.
                        int bannerHeight = screenWidth * height / width;
                        // A banner with no layout params yet, such as one not attached to a
                        // parent, gets new LinearLayout params carrying the computed height.
                        if (params == null) {
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
                        }
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = bannerHeight;
                        banner.setLayoutParams(params);

                        banner.setIndicator(new RectangleIndicator(context));
                        banner.setVisibility(View.VISIBLE);
                        banner.setAdapter(new BannerHomeFirstAdapter(list));
                        banner.start();
                    }
                });
    }

    /**
     * 重设banner高度
     *
     * @param list
     * @param banner
     * @param context
     */
    public static void setBannerHeight(List<? extends ImageUnifyModel> list, Banner banner, Context context) {
        if (list == null || list.size() <= 0) {
            return;
        }
        String imagePath = list.get(list.size() - 1).getPic();
        String url = !imagePath.startsWith("http:") && !imagePath.startsWith("https:") ? "https://static.example/" + imagePath : imagePath;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        int height = resource.getHeight();
                        int width = resource.getWidth();
                        // imge.height / imge.width = image.bannerHeight /screenWidth
                        int screenWidth = ScreenUtils.getScreenWidth(context);
                        ViewGroup.LayoutParams params = banner.getLayoutParams();

                        // Multiplying first keeps more precision: a 640x360 image on a 1080-pixel
                        // screen gives 360 * 1080 / 640 = 607 after integer truncation.
                        int bannerHeight = height * screenWidth / width;
                        if (params == null) {
                            params = new LinearLayout.LayoutParams(screenWidth, bannerHeight);
                        }
                        params.width = screenWidth;
                        params.height = bannerHeight;
                        banner.setIndicatorSelectedWidth(DpUtils.dp2px(10));
                        banner.setLayoutParams(params);

                        banner.setVisibility(View.VISIBLE);
                        banner.setIndicator(new RectangleIndicator(context));
                        // FIT_XY stretches every image to exactly this box, whose ratio comes from
                        // the last image alone.
                        banner.setAdapter(new ImageAdapter(list, ImageView.ScaleType.FIT_XY));
                        banner.start();
                    }
                });
    }

    /**
     * banner 点击统计
     *
     * @param anim
     */
    public static void clickBannerImage(Context context, ImageUnifyModel anim, View imageView) {
        // A null model does nothing: no analytics properties and no navigation.
        if (anim == null) {
            return;
        }
        // The position name, position and show name are attached to the view as analytics
        // properties before navigating. A JSONException only stops the remaining puts, and
        // navigation still happens.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("position_name", anim.getPositionName());
            jsonObject.put("position", anim.getPosition());
            jsonObject.put("show_name", anim.getShowName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataApiUtil.setViewProperties(imageView, jsonObject);
        // The banner's type chooses the destination, and content, goods id and product id are
        // passed through the builder for that destination.
        ActivitySkipUtils.gotoActivity(context, new GoodsSkipModel.Builder(anim.getType())
                .value(anim.getContent())
                .goodsId(anim.getGoodsId())
                .productId(anim.getProductId())
                .build());
    }

    /**
     * 点击轮播图
     *
     * @param anim
     */
    public static void clickBannerImage(Context context, ImageUnifyModel anim) {
        if (anim == null) {
            return;
        }
        ActivitySkipUtils.gotoActivity(context, new GoodsSkipModel.Builder(anim.getType())
                .value(anim.getContent())
                .goodsId(anim.getGoodsId())
                .productId(anim.getProductId())
                .build());
    }

    /**
     * 消息中心 轮播图
     *
     * @param messageModel
     */
    public static void clickBannerImage(Context context, MessageModel messageModel) {
        if (messageModel == null) {
            return;
        }
        // Besides the fields the banner overloads pass, this one adds the message time as the send
        // time.
        ActivitySkipUtils.gotoActivity(context, new GoodsSkipModel.Builder(messageModel.getType())
                .value(messageModel.getValue())
                .goodsId(messageModel.getGoodsId())
                .productId(messageModel.getProductId())
                .sendTime(messageModel.getTime())
                .build());
    }

    /**
     * Unlike the other overloads there is no null check, so jsModel must not be null. It also
     * forwards the repo flag, order type, payment amount and order number.
     */
    public static void clickBannerImage(Activity context, H5JSModel jsModel) {
        ActivitySkipUtils.gotoActivity(context, new GoodsSkipModel.Builder(jsModel.getType())
                .value(jsModel.getValue())
                .goodsId(jsModel.getGoodsId())
                .productId(jsModel.getProductId())
                .repoFirst(jsModel.getRepoFirst())
                .orderType(jsModel.getOrderType())
                .payMoney(jsModel.getPayMoney())
                .orderNo(jsModel.getOrderNo())
                .build());
    }


    /**
     * 压缩生成微信缩略图
     *
     * @param bmp
     * @param recycle
     * @return
     */


    ///  切图  变成正方形
    public static byte[] bmpToByteArrayWeiXin(final Bitmap bmp, final boolean recycle) {
        int width;
        int height;
        // The square side is the shorter edge: a 600x800 bitmap gives a 600x600 square.
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }

        Bitmap square = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(square);

        while (true) {
            // The top-left square of the source is copied without centring into an RGB_565 bitmap,
            // which drops any alpha.
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            // With recycle true the source is freed once drawn, so callers must not use it
            // afterwards.
            if (recycle) {
                bmp.recycle();
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // PNG ignores the quality argument. The square is recycled right after encoding, so
            // only the byte array is kept, and the first pass returns once the stream is closed.
            square.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            square.recycle();
            byte[] bytes = outputStream.toByteArray();
            try {
                outputStream.close();
                return bytes;
            } catch (Exception e) {
                e.printStackTrace();
            }
            width = bmp.getHeight();
            height = bmp.getHeight();
        }
    }

    public static String getAndroidId(Context context) {
        String serial = Build.SERIAL;
        //ANDROID_ID
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty Android ID falls back to a fresh random UUID, so in that case every call yields
        // a different result.
        if (TextUtils.isEmpty(androidId)) {
            androidId = UUID.randomUUID().toString();
        }
        try {
            // The id and the serial are joined and hashed to 32 lowercase hex characters. If MD5
            // is unavailable, the unhashed Android ID is returned instead.
            androidId = toMD5(androidId + serial);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static String getAndroidId() {
        // This overload reads no device values and returns the analytics SDK's anonymous id, so
        // the two overloads return different kinds of id.
        return SensorsDataAPI.sharedInstance().getAnonymousId();
    }

    private static String toMD5(String text) throws NoSuchAlgorithmException {
        //获取摘要器 MessageDigest
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        //通过摘要器对字符串的二进制字节数组进行hash计算
        byte[] digest = messageDigest.digest(text.getBytes());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // Masking with 0xff maps the signed byte into 0-255. Values below 16 get a leading
            // zero, so 0x0a becomes "0a" and every byte adds exactly two characters.
            int number = digest[i] & 0xff;
            String str = Integer.toHexString(number);
            if (str.length() < 2) {
                sb.append(0);
            }
            sb.append(str);
        }
        //标准的md5加密后的结果
        return sb.toString();
    }

    /**
     * 图片转成string
     *
     * @param file
     * @return
     */
    private static String fileToBase64(File file) {
        // Returns null when the file cannot be opened or read, and the stream is closed in finally
        // either way.
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            in.read(bytes);
            // Base64.DEFAULT wraps the output into lines of 76 characters and ends it with a
            // newline.
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    /**
     * 获取文件的文件大小并以合适的单位显示
     *
     * @param size
     * @return
     */
    public static String getReadableFileSize(long size) {
        // Zero and negative sizes return "0" with no unit.
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // The unit index is floor(log base 1024 of size). 1536 gives 1.06, so index 1, and 1536 /
        // 1024 = 1.5 prints as "1.5 KB"; 1023 stays at index 0 and prints as "1,023 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }


    /**
     * 图片足够小的情况
     *
     * @param filePath
     * @return
     */
    public static String compressFilePath(String filePath) {
        // The full image is decoded only to read its size and to reject undecodable files, which
        // return "".
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return "";
        }
        File file = null;
        try {
            // Using the original size as the maximum keeps the dimensions, so the effect is a
            // re-encode as WEBP at quality 75; an IOException also returns "".
            file = new Compressor(MyAumallApp.getApplication())
                    .setMaxWidth(bitmap.getWidth())
                    .setMaxHeight(bitmap.getHeight())
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .compressToFile(new File(filePath));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getPath();
    }

    /**
     * 压缩图片
     *
     * @param file
     * @return base64字符串
     */
    public static String compressImageFile(File file) throws IOException {
        // Scales down to fit within 640x480 and re-encodes as WEBP at quality 75 before Base64
        // encoding. A failed compression throws to the caller, while a failed read gives null from
        // fileToBase64.
        File compressedFile = new Compressor(MyAumallApp.getApplication())
                .setMaxWidth(640)
                .setMaxHeight(480)
                .setQuality(75)
                .setCompressFormat(Bitmap.CompressFormat.WEBP)
                .compressToFile(file);
        return fileToBase64(compressedFile);
    }

    /**
     * 将String 转成 Arrray
     *
     * @param value
     * @return
     */
    public static List<String> stringToList(String value, String prefix) {
        // A null or empty value gives an empty list, and parts are not trimmed. Each
        // comma-separated part gets prefix, including an empty part between two commas, while
        // String.split drops trailing empty parts, so "a,b," gives two entries.
        List<String> mList = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            if (value.contains(",")) {
                String[] valArray = value.split(",");
                for (String val : valArray) {
                    mList.add(prefix + val);
                }
            } else {
                mList.add(prefix + value);
            }
        }
        return mList;
    }

    /**
     * 倒计时
     *
     * @param time 时间
     * @param cDay 时间
     * @param cH   小时
     * @param cM   分钟
     * @param cS   秒
     */
    public static void getDatePoor(Long time, TextView cDay, TextView cH, TextView cM, TextView cS) {
        // time is a duration in milliseconds and is unboxed, so null throws. 90061000 ms splits
        // into 1 day, 1 hour, 1 minute and 1 second.
        long day = time / (60 * 60 * 1000 * 24);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        //天
        if (cDay != null) {
            cDay.setText(day + "");
        }
        //时
        String hourString = (hour < 10 && hour >= 0) ? "0" + hour : hour + "";
        if (cH != null) {
            cH.setText(hourString + "");
        }
        //分
        String minString = (min < 10 && min >= 0) ? "0" + min : min + "";
        if (cM != null) {
            cM.setText(minString + "");
        }
        //秒
        String secondString = (s < 10 && s >= 0) ? "0" + s : s + "";

        if (cS != null) {
            cS.setText(secondString + "");
        }
    }

    /**
     * 倒计时
     */
    public static void getDatePoorWithSeparators(Long time, TextView cDay, TextView cH, TextView cM, TextView cS) {
        long day = time / (60 * 60 * 1000 * 24);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        //天
        if (cDay != null) {
            cDay.setText(day + "天:");
            // Zero days hide the day view; otherwise the method leaves its visibility as it was.
            if (day == 0) {
                cDay.setVisibility(View.GONE);
            }
        }
        //时
        String hourString = (hour < 10 && hour >= 0) ? "0" + hour + ":" : hour + ":";
        if (cH != null) {
            cH.setText(hourString + "");
        }
        //分
        String minString = (min < 10 && min >= 0) ? "0" + min + ":" : min + ":";
        if (cM != null) {
            cM.setText(minString + "");
        }
        //秒
        String secondString = (s < 10 && s >= 0) ? "0" + s : s + "";

        if (cS != null) {
            cS.setText(secondString + "");
        }
    }

    public static String getDatePoorTimes(Long time) {
        long day = time / (60 * 60 * 1000 * 24);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        //时
        String hourString = (hour < 10 && hour >= 0) ? "0" + hour + "" : hour + "";
        //分
        String minString = (min < 10 && min >= 0) ? "0" + min + "" : min + "";
        //秒
        String secondString = (s < 10 && s >= 0) ? "0" + s : s + "";

        // The day count is always included, even when zero: 3661000 ms gives "0天01:01:01".
        return day + "天" + hourString + ":" + minString + ":" + secondString;
    }

    /**
     * 倒计时
     */
    public static String getDatePoor(Long time) {
        long day = time / (60 * 60 * 1000 * 24);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        //时
        String hourString = (hour < 10 && hour >= 0) ? "0" + hour + "" : hour + "";
        //分
        String minString = (min < 10 && min >= 0) ? "0" + min + "" : min + "";
        //秒
        String secondString = (s < 10 && s >= 0) ? "0" + s + "" : s + "";

        // Uses the same split, with a unit word after each part: 90061000 ms gives
        // "1天01小时01分钟01秒".
        return day + "天" + hourString + "小时" + minString + "分钟" + secondString + "秒";
    }


    public static long getGMT8Time() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        Date date = new Date();

        try {
            // Formatting and parsing with the same zone gives back the same instant to the second,
            // so the result is the current epoch time with milliseconds dropped. A ParseException
            // leaves the unmodified current time.
            date = sdf.parse(sdf.format(date)); // 转成东8区时间
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }


    /**
     * 保存图片到手机相册
     *
     * @param activity
     * @param pics
     * @param position
     */
    public static void SaveImage2Local(Activity activity, List<String> pics, int position) {
        AndPermission.with(activity)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale((context, data, executor) -> executor.execute())
                .onGranted(data -> {
                    new Thread(() -> {
                        // The list entry is read on the worker thread after permission is granted,
                        // so pics must still hold position then.
                        String path = pics.get(position);
                        url2bitmap(!path.startsWith("http:") && !path.startsWith("https:") ? "https://static.example/" + path : path, activity);
                    }).start();
                })
                .onDenied(data -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                        AndPermission.permissionSetting(activity).execute();
                    }
                })
                .start();
    }

    /**
     * 通过URL获取图片数据
     *
     * @param path
     * @param activity
     */
    public static void url2bitmap(String path, Activity activity) {
        // Both callers in this class run it on a new thread. An empty path reports failure at
        // once.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showMsg("保存失败");
            return;
        }
        URL url;
        URLConnection conn = null;
        InputStream in = null;
        try {
            url = new URL(path);
            conn = url.openConnection();
            //返回 Content-Length 头字段的值
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();

            in = conn.getInputStream();
            //长度未知时使用默认缓冲区大小
            BufferedInputStream bs = length > 0 ? new BufferedInputStream(in, length) : new BufferedInputStream(in);
            //用来解析图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            // options is passed so that decoding fills outMimeType, which save2Album uses to add a
            // file extension.
            Bitmap bitmap = BitmapFactory.decodeStream(bs, null, options);
            bs.close();
            in.close();
            // A body that does not decode to a bitmap returns quietly with no toast.
            if (bitmap != null) {
                save2Album(bitmap, options, activity, path);
            }

        } catch (Exception e) {
            // The failure toast is posted to the UI thread because this method runs on a worker
            // thread.
            activity.runOnUiThread(() -> ToastUtils.showMsg("保存失败"));
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The connection is disconnected in finally on every path, after the stream is closed.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
    }

    /**
     * 保存图片
     *
     * @param bitmap
     * @param options
     * @param activity
     * @param url
     */
    private static void save2Album(Bitmap bitmap, BitmapFactory.Options options, Activity activity, String url) {

        if (bitmap == null) {
            return;
        }
        // Images go into a fixed folder at the root of external storage; mkdir creates only that
        // one level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "ExampleMall");
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // An empty url leaves the bitmap unsaved and shows nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The name is the last path segment with any query removed, so a URL ending in
        // "/a/b/pic.png?x=1" gives "pic.png".
        String fileName = url;
        if (fileName.contains("?")) {
            fileName = fileName.substring(0, fileName.indexOf("?"));
        }
        if (fileName.contains("/")) {
            String[] arr = fileName.split("/");
            fileName = arr[arr.length - 1];
        }
        if (!fileName.contains(".") && options != null) {
            String mimeType = options.outMimeType;
            if (!TextUtils.isEmpty(mimeType)) {
                // substring(6) drops the "image/" prefix of the MIME type, so image/png appends
                // ".png".
                fileName = fileName + "." + mimeType.substring(6);
            }
        }
        // An existing file is never overwritten: the name becomes the current millisecond time
        // plus the old extension.
        if (isExist(appDir, fileName)) {
            String extension = fileName.substring(fileName.lastIndexOf("."));
            fileName = System.currentTimeMillis() + extension;
        }
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The bitmap is written as JPEG at quality 100, and success is reported through
            // onSaveSuccess.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();//关闭输出流
            onSaveSuccess(file, activity);
        } catch (IOException e) {
            activity.runOnUiThread(() -> ToastUtils.showMsg("保存失败"));
            e.printStackTrace();
        }

    }

    /**
     * 判断图片字段 是否存在
     *
     * @param dir
     * @param fileName
     * @return
     */
    private static boolean isExist(File dir, String fileName) {
        File file = new File(dir, fileName);
        return file.exists();//检查文件是否存在
    }

    /**
     * 保存图片成功
     *
     * @param file
     * @param activity
     */
    private static void onSaveSuccess(File file, Activity activity) {
        // Posts to the UI thread because save2Album runs on a worker thread in its callers here.
        // The scan broadcast asks the media scanner to index the new file.
        activity.runOnUiThread(() -> {
            //更新相册
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showMsg("保存成功");
        });
    }

    /**
     * 查看网页中的大图
     *
     * @param webView
     * @param activity
     * @return
     */
    public static LargeImageFragment scanLargeImage(WebView webView, FragmentActivity activity) {
        // Only a plain image or an image inside a link opens the viewer; any other hit, text and
        // plain links included, returns null.
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {//这是一张图片
            final String picUrl = result.getExtra();
            final ArrayList<String> pics = new ArrayList<>();
            pics.add(picUrl);
            Bundle bundle = new Bundle();
            // The arguments are a one-item list under "url" with start position 0.
            bundle.putInt("position", 0);
            bundle.putStringArrayList("url", pics);
            LargeImageFragment largeImageFragment = LargeImageFragment.newInstance(bundle);
            largeImageFragment.show(activity.getSupportFragmentManager(), "LargeImage");
            return largeImageFragment;
        }
        return null;
    }


    /**
     * 分享图片
     *
     * @param bitmap
     * @return
     */
    public static void shareWeixinFriend(Bitmap bitmap) {
        // Defaults to false, which sends to the timeline scene rather than to a chat.
        shareWeixinFriend(bitmap, false);
    }

    /**
     * 分享图片到朋友
     *
     * @param bitmap
     * @param isSession 是否分享给好友
     */
    public static void shareWeixinFriend(Bitmap bitmap, boolean isSession) {
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The copy has the same size as the source, so the source is drawn at offset zero onto an
        // ARGB_8888 bitmap of equal size.
        Bitmap bitMp = drawWXMiniBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());

        if (bitmap != bitMp && bitmap != null) {
            bitmap.isRecycled();
        }
        // The thumbnail limit of 128 is passed as the byte size that createBitmapThumbnail aims
        // for.
        byte[] thumbData = createBitmapThumbnail(bitMp, 128);
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WRKShareUtils.buildTransaction("img");
        req.message = msg;
        // isSession true sends to a chat, and false to the timeline.
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId = MyAumallApp.APP_ID;
        // The request goes through the app-wide WeChat API object held by the application class.
        MyAumallApp.api.sendReq(req);
    }

    /**
     * 分享图片给朋友
     * 分享文字时获取不到图片，需要解析图片的URL去获取图片
     *
     * @param data
     */
    public static void shareWeixinFriend(ShareModel data) {
        shareWeixinFriend(data, false);
    }


    /**
     * 分享图片给朋友
     * 分享文字时获取不到图片，需要解析图片的URL去获取图片
     *
     * @param data
     * @param isSession 是否分享给好友
     */
    public static void shareWeixinFriend(ShareModel data, boolean isSession) {
        if (data == null) {
            return;
        }
        // getImg must be non-null. The request is sent only after the bitmap loads, so a failed
        // load sends nothing.
        String imgUrl = data.getImg();
        String url = imgUrl.startsWith("http:") || imgUrl.startsWith("https:") ? imgUrl : "https://static.example/" + imgUrl;
        // Glide uses the application context, so the load is not bound to any activity's
        // lifecycle.
        Glide.with(MyAumallApp.getApplication())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WXImageObject imageObject = new WXImageObject(resource);

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imageObject;

                        Bitmap bitMp = drawWXMiniBitmap(resource, resource.getWidth(), resource.getHeight());

                        if (resource != bitMp && resource != null) {
                            resource.isRecycled();
                        }
                        byte[] thumbData = createBitmapThumbnail(bitMp, 128);
                        msg.thumbData = thumbData;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = WRKShareUtils.buildTransaction("img");
                        req.message = msg;
                        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        req.userOpenId = MyAumallApp.APP_ID;
                        MyAumallApp.api.sendReq(req);
                    }
                });
    }

    /**
     * 分享小程序
     *
     * @param data
     */
    public static void shareWeixin(ShareModel data, String shareStr, String shareTitle, Dialog bottomDialog) {
        if (data == null) {
            return;
        }
        // An empty shareStr falls back to the model's image, and an empty shareTitle falls back to
        // its title.
        if (TextUtils.isEmpty(shareStr)) {
            shareStr = data.getImg();
        }
        String url = shareStr.startsWith("http:") || shareStr.startsWith("https:") ? shareStr : "https://static.example/" + shareStr;

        String title = TextUtils.isEmpty(shareTitle) ? data.getTitle() : shareTitle;
        // The load is bound to the activity that MyActivityManager reports as current.
        Glide.with(MyActivityManager.getInstance().getCurrentActivity())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                        //小程序类型
                        miniProgramObject.miniprogramType = data.getMiniProgramType();
                        // Any non-production build replaces the model's mini program type with the
                        // preview type.
                        if (!ApiRetrofit.isProduction()) {
                            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
                        }
                        miniProgramObject.webpageUrl = data.getWebpageUrl();
                        miniProgramObject.userName = data.getUserName();
                        miniProgramObject.path = data.getPath();

                        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
                        msg.title = title;

                        // The thumbnail is cropped to 5:4 and then compressed toward 128 bytes.
                        // This request always targets a chat.
                        Bitmap bitMp = cropImage5To4(resource);
                        byte[] thumbData = createBitmapThumbnail(bitMp, 128);
                        msg.thumbData = thumbData;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = WRKShareUtils.buildTransaction("img");
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        req.message = msg;
                        MyAumallApp.api.sendReq(req);
                    }
                });
        // The dialog is dismissed right away, before the image has loaded, so the share request is
        // sent later from the Glide callback.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * 分享微信webView
     *
     * @param data
     * @param shareStr
     * @param url
     * @param bottomDialog
     */
    public static void shareWinxinFriendWebPage(ShareModel data, String shareStr, String shareTitle, String url, Dialog bottomDialog) {
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(shareStr)) {
            shareStr = data.getImg();
        }
        String imageUrl = shareStr.startsWith("http:") || shareStr.startsWith("https:") ? shareStr : "https://static.example/" + shareStr;

        String title = TextUtils.isEmpty(shareTitle) ? data.getTitle() : shareTitle;
        Glide.with(MyActivityManager.getInstance().getCurrentActivity())
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WXWebpageObject webpageObject = new WXWebpageObject();
                        // url is the page link, while shareStr only supplies the thumbnail image.
                        // This request always targets the timeline.
                        webpageObject.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpageObject);
                        msg.title = title;

                        Bitmap bitMp = cropImage5To4(resource);
                        byte[] thumbData = createBitmapThumbnail(bitMp, 128);
                        msg.thumbData = thumbData;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = WRKShareUtils.buildTransaction("img");
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        req.message = msg;
                        MyAumallApp.api.sendReq(req);
                    }
                });
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * 将图片转成5：4比例
     *
     * @param bitmap
     * @return
     */
    private static Bitmap cropImage5To4(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float x = 0f;
        float y = 0f;
        float w = width;
        float h = height;
        // standWidth is the width a 5:4 crop of the full height needs, and standHeight is the
        // height a 5:4 crop of the full width needs.
        float standWidth = height * 1.25f;
        float standHeight = w / 1.25f;
        // A too-wide image is trimmed equally on left and right: 1000x600 gives standWidth 750, x
        // = 125 and a 750x600 crop. Otherwise top and bottom are trimmed: 500x600 gives
        // standHeight 400, y = 100 and a 500x400 crop.
        if (w > standWidth) {
            x = (w - standWidth) / 2;
            w = standWidth;
        } else {
            y = (h - standHeight) / 2;
            h = standHeight;
        }

        return Bitmap.createBitmap(bitmap, Math.round(x), Math.round(y), Math.round(w), Math.round(h), null, false);
    }

    /**
     * 压缩生成微信缩略图
     *
     * @param bitmap
     * @param size
     * @return
     */
    public static byte[] createBitmapThumbnail(Bitmap bitmap, int size) {
        // 当缩略图大于指定大小时，我们需要先尝试压缩它的质量，这样可以不用缩放
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first PNG encode ignores its quality value, and if it already fits within size bytes
        // it is returned as PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 10, baos);
        int quality = 100;
        // Each pass re-encodes as JPEG and then lowers the quality by 10, so qualities 100, 90 and
        // down to 20 are tried. When quality reaches 10 the loop stops and returns the last
        // output, even if it is still over size.
        while (baos.toByteArray().length > size) {
            if (quality == 10) {
                break;
            }
            // 第一次压缩不成功，需要重新置空该数据流
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * 生成微信缩略图
     *
     * @param bitmap
     * @param width
     * @param height
     * @return
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap, int width, int height) {
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        //将该图居中
        int left = (width - bitmapWidth) / 2;
        // A canvas larger than the bitmap centres it: a 200x100 bitmap on a 300x300 canvas lands
        // at 50,100. A smaller canvas gives negative offsets, which crop both sides equally.
        int top = (height - bitmapHeight) / 2;
        canvas.drawBitmap(bitmap, left, top, paint);
        canvas.save();
        canvas.restore();
        return resultBitmap;
    }


    /**
     * 分享文字成功
     *
     * @param data
     */
    public static void shareWordSuccess(Map<String, Object> data, Context context) {
        if (data != null) {
            // The map must hold String values under "content" and "message". content is copied
            // even when empty, and message is used as the toast only when content is non-empty.
            String content = (String) data.get("content");
            String title = (String) data.get("message");
            ClipboardManagerUtil.copyContent2Clip(context, content);
            if (!TextUtils.isEmpty(content)) {
                ToastUtils.showMsg(title);
            } else {
                ToastUtils.showMsg("文本已复制");
            }
        }
    }

    private static OssService ossService;

    /**
     * Built lazily on the first call and then kept in ossService for the rest of the process, so
     * later calls return the same instance.
     */
    public static OssService getOssService() {
        if (null == ossService) {
            String stsServer = "https://app.example/app/common/aliyunsts/getToken";
            MyOSSAuthCredentialsProvider credentialProvider = new MyOSSAuthCredentialsProvider(stsServer);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            // OSS logging is switched on here whenever the service is first built.
            OSSClient ossClient = new OSSClient(MyAumallApp.getApplication(), "http://oss-accelerate.aliyuncs.com", credentialProvider);
            OSSLog.enableLog();
            // The service wraps this client together with a fixed bucket name.
            ossService = new OssService(ossClient, "xpandago");
        }
        return ossService;
    }

    public static String getOssFileKey(String fileName, String path) {
        // 存储文件名
        String strSuffix = fileName.substring(fileName.lastIndexOf("/"));
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return String.format("%s/%s%s", path, formatter.format(new Date()), strSuffix);
    }

    public static void showReUploadDialog(AppCompatActivity context, View view) {
        MessageDialog
                .show(context, "提示", "上传失败,是否重新上传", "确定", "取消")
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    // OK re-fires the given view's click listener, so a retry runs whatever upload
                    // action that view already triggers.
                    view.performClick();
                    baseDialog.doDismiss();
                    return true;
                })
                .setOnCancelButtonClickListener((baseDialog, v) -> {
                    baseDialog.doDismiss();
                    return true;
                });
    }

    /**
     * 根据两点坐标, 求两点之间的距离
     *
     * @param point1
     * @param point2
     * @return
     */
    public static float getDistanceBetween2Points(PointF point1, PointF point2) {
        // Plain Euclidean distance: points 0,0 and 3,4 give 5.
        return (float) Math.sqrt(Math.pow(point1.y - point2.y, 2) + Math.pow(point1.x - point2.x, 2));
    }

    public static TextView getTextView(int textRes, Context context) {
        // Defaults to an enabled button.
        return getTextView(textRes, context, true);
    }

    public static TextView getTextView(int textRes, Context context, boolean enabled) {
        TextView mTvFollow = new TextView(context);
        mTvFollow.setText(textRes);
        mTvFollow.setBackgroundResource(enabled ? R.drawable.shape_bg_follow_button2 : R.drawable.shape_bg_cannot_click);
        // Text size 11 is in scaled pixels, the TextView default unit.
        mTvFollow.setTextSize(11);
        mTvFollow.setTextColor(context.getResources().getColor(enabled ? R.color.color070506 : R.color.colorff999));
        // The background, the text colour and the enabled state all follow enabled.
        mTvFollow.setEnabled(enabled);
        mTvFollow.setGravity(Gravity.CENTER);
        // The size is fixed at 70x30dp whether or not layout params already exist.
        ViewGroup.LayoutParams layoutParams = mTvFollow.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = DpUtils.dp2px(70);
            layoutParams.height = DpUtils.dp2px(30);
            mTvFollow.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DpUtils.dp2px(70), DpUtils.dp2px(30));
            mTvFollow.setLayoutParams(params);
        }
        return mTvFollow;
    }

    public static void addScrollTopFunction(Context contex, RecyclerView mRecyclerView, ViewGroup viewGroup) {
        // 添加返回顶部按钮

        ImageView ivScrollTop = new ImageView(contex);
        // The button starts hidden, and only the scroll listener shows it.
        ivScrollTop.setBackgroundResource(R.mipmap.fanhui_btns);
        ivScrollTop.setVisibility(View.GONE);
        ivScrollTop.setOnClickListener(v -> {
            try {
                // With more than 25 items it first jumps to position 25, so the smooth scroll to
                // the top covers at most 25 items. An adapter that is not a BaseQuickAdapter
                // throws here, and the catch skips the jump.
                int size = ((BaseQuickAdapter) mRecyclerView.getAdapter()).getData().size();
                if (size > 25) {
                    mRecyclerView.scrollToPosition(25);
                }
            } catch (Exception e) {

            }
            mRecyclerView.smoothScrollToPosition(0);
            ivScrollTop.setVisibility(View.GONE);
            // Reports the click to the analytics auto-track helper after the scroll starts.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //按钮
        RelativeLayout.LayoutParams ivS = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These rules take effect only when viewGroup is a RelativeLayout. The button then sits
        // 50dp from the end and bottom edges.
        ivS.addRule(RelativeLayout.ALIGN_PARENT_END);
        ivS.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivS.rightMargin = DpUtils.dp2px(50);
        ivS.bottomMargin = DpUtils.dp2px(50);
        viewGroup.addView(ivScrollTop, ivS);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // A buffer reused for the last visible position of each span.
            // findLastVisibleItemPositions needs an array at least spanCount long, so a staggered
            // grid here must have no more than two spans.
            int[] now = new int[2];

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Visibility is updated only when scrolling comes to rest, not during the scroll.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    staggeredGridLayoutManager.invalidateSpanAssignments(); //防止第一行到顶部有空白区域
                    staggeredGridLayoutManager.findLastVisibleItemPositions(now);
                    // Only the first span's last visible position is checked.
                    isShowScrollTop(now[0], ivScrollTop);
                } else if (layoutManager instanceof LinearLayoutManager) {
                    int position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    isShowScrollTop(position, ivScrollTop);
                }
            }
        });
    }

    private static void isShowScrollTop(int position, View ivScrollTop) {
        // The button shows once the last visible position passes 10, which is from the twelfth
        // item on.
        if (position > 10) {
            ivScrollTop.setVisibility(View.VISIBLE);
        } else {
            ivScrollTop.setVisibility(View.GONE);
        }
    }

    /**
     * 保存视频第一帧图片到本地并获取图片路径
     *
     * @param videoPath
     * @return
     */
    public static String getVideoThumbPath(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        String firstFrameImgPath = "";
        try {
            // Any failure, such as a bad path or an unreadable video, leaves the result as "". The
            // retriever is released in finally either way.
            media.setDataSource(videoPath);
            Bitmap firstFrame = media.getFrameAtTime();
            // The frame is saved as a JPEG named with the current millisecond time in the image
            // picker's crop folder, and that path is returned.
            firstFrameImgPath = PFileUtil.saveBitmapToLocalWithJPEG(
                    firstFrame, new File(ImagePicker.cropPicSaveFilePath,
                            "video_firstFrame" + System.currentTimeMillis() + ".jpg").getAbsolutePath()
            );
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return firstFrameImgPath;
    }

    /**
     * 比较两个yyyy-MM-dd日期：起始时间不大于结束时间时返回true
     */
    public static boolean compareTime(String startTime, String endTime) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Equal dates count as in order, so the same day for both gives true. Either string
        // failing to parse throws ParseException to the caller.
        return !format.parse(startTime).after(format.parse(endTime));
    }
}
