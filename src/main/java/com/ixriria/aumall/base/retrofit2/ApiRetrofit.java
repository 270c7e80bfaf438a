/*
 * Builds a single Retrofit client whose OkHttp stack signs each outgoing request and sends some
 * paths to the marketing host. getInstance lazily creates the shared instance against BASE_URL.
 * The constructor chains interceptorTag ahead of a body-level logging interceptor and creates the
 * ApiService proxy that callers fetch through getApiService. For each request, interceptorTag
 * reads the user id, device id, token and version, builds a sorted parameter string and hashes it
 * with a fixed salt and a random number. It then attaches the results as headers and calls
 * changeMarketBaseUrlIfNeed before proceeding.
 */
package com.ixriria.aumall.base.retrofit2;

import android.util.Log;

import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.VersionUtils;
import com.ixriria.aumall.utils.version_update.update_app.utils.Md5Util;

import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiRetrofit {
    private String TAG = "ApiRetrofit";
    public static final String BASE_URL_RELEASE = "https://app.shop.example";
    public static final String BASE_URL_DEBUG = "https://app.shop.example";
    public static final String BASE_URL_MARKET_RELEASE = "https://marketingapp.shop.example";
    public static final String BASE_URL_MARKET_DEBUG = "https://marketingapp.shop.example";
    public final static String BASEURL_H5_COLLECTION = "https://datacenter.shop.example/app/visit/h5/collectData";
    public static final String BASE_URL = isProduction() ? BASE_URL_RELEASE : BASE_URL_DEBUG;
    public static final String BASE_URL_MARKET = isProduction() ? BASE_URL_MARKET_RELEASE : BASE_URL_MARKET_DEBUG;

    //是否为正式环境
    public static boolean isProduction() {
        return true;
    }

    private static ApiRetrofit apiRetrofit;

    private Retrofit retrofit;
    private ApiService apiService;

    private OkHttpClient client;

    /**
     * 单例模式实例化ApiRetrofit单例对象
     *
     * @return
     */
    public static ApiRetrofit getInstance() {
        // Lazy creation: the outer check avoids locking once the instance exists, and the inner
        // check stops two threads that both passed the outer check from building two clients.
        if (apiRetrofit == null) {
            synchronized (Object.class) {
                if (apiRetrofit == null) {
                    apiRetrofit = new ApiRetrofit(BASE_URL);
                }
            }
        }
        return apiRetrofit;
    }

    /**
     * Supplies the per-request number that is mixed into the signature and echoed in the random
     * header.
     */
    private Random mCodeGenerator = new SecureRandom();  //设置MD5随机因子

    private Interceptor interceptorTag = chain -> {
        String userId = SPUtils.getInstance(com.ixriria.aumall.base.MyAumallApp.getApplication()).getString("userId");
        String UDID = CommonUtils.getAndroidId();  //也就是设备id
        String token = SPUtils.getToken();  //token
        String version = VersionUtils.getVersionName(MyAumallApp.getApplication());  //app安装版本

        Request originRequest = chain.request();
        Request shouldRequest = null;
        // nextInt(65535) yields 0 to 65534; the same value goes into the hash and into the random
        // header, so the request carries the number needed to rebuild the hashed string.
        int number = mCodeGenerator.nextInt(65535);
        StringBuilder sb = new StringBuilder();
        //按照字典因子排序
        if ("POST".equals(originRequest.method())) {
            // Only form bodies contribute parameters; any other POST body leaves sb empty, so the
            // signature then covers only the salt and the number.
            if (originRequest.body() instanceof FormBody) {
                ArrayList<String> querys = new ArrayList();
                ArrayList<String> values = new ArrayList<>();
                FormBody formBody = (FormBody) originRequest.body();
                String key;
                String valueDecode;
                // Names and values are URL-decoded, so the signed string holds the raw text rather
                // than percent-escapes.
                for (int i = 0; i < formBody.size(); i++) {
                    valueDecode = formBody.encodedValue(i);
                    valueDecode = URLDecoder.decode(valueDecode);
                    key = URLDecoder.decode(formBody.encodedName(i));
                    querys.add(key);
                    values.add(valueDecode);
                }
                ArrayList<Integer> order = new ArrayList<>();
                for (int i = 0; i < querys.size(); i++) {
                    order.add(i);
                }
                // Sorting indices instead of the lists keeps each value paired with its name, and
                // the stable sort keeps repeated names in form order; for example, fields c=3 and
                // a=1 produce "a=1c=3".
                Collections.sort(order, (a, b) -> querys.get(a).compareTo(querys.get(b)));
                for (int i : order) {
                    sb.append(querys.get(i)).append("=").append(values.get(i));
                }
            }
        } else {
            HttpUrl httpUrl = originRequest.url().newBuilder().build();
            // queryParameterNames is a set, so a repeated name appears once and queryParameter
            // contributes only its first value; a name without a value adds just "name=".
            Set<String> querys = httpUrl.queryParameterNames();
            ArrayList<String> queryList = new ArrayList();
            queryList.addAll(querys);
            Collections.sort(queryList);
            for (int i = 0; i < queryList.size(); i++) {
                sb.append(queryList.get(i)).append("=").append(
                        httpUrl.queryParameter(queryList.get(i)) != null
                                ? httpUrl.queryParameter(queryList.get(i)) : "");
            }
        }
        // Pairs are joined with no separator, then the salt, the number and "xpg" are appended.
        // For query b=2&a=1 and number 42 the input is "a=1b=2", then the salt, then "42xpg", and
        // the whole string is lowercased before MD5.
        sb.append("SIGN_SALT_PLACEHOLDER").append(number).append("xpg");
        String MD5 = Md5Util.md5(sb.toString().toLowerCase());
        // header() replaces any earlier value with the same name; the random header gets the
        // number followed by "xpg", for example "42xpg".
        Request.Builder request = originRequest.newBuilder()
                .header("UDID", UDID)
                .header("token", token)
                .header("version", version)
                .header("userId", userId)
                .header("platform", "android")
                .header("xpgsign", MD5)
                .header("random", number + "" + "xpg");  //添加Android信息;
        // The host switch runs after hashing, and the signed string contains only parameters,
        // never the host, so rewriting the URL leaves the signature valid for the new host.
        changeMarketBaseUrlIfNeed(originRequest, request);  //营维api接口
        shouldRequest = request.build();
        // Logs the final URL but the original headers, so the signing headers do not appear in
        // this line.
        Log.d(TAG, String.format("Sending request %s on %s%n%s",
                shouldRequest.url(), chain.connection(), originRequest.headers()));
        return chain.proceed(shouldRequest);
    };

    /**
     * 构造方法配置
     */
    public ApiRetrofit(String baseUrl) {
        // interceptorTag is added before this logger, so the BODY-level log shows the request
        // after signing and any host switch.
        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        log.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 创建一个OkhttpClient.builder 构造器
        client = new OkHttpClient.Builder()
                .addInterceptor(interceptorTag)
                .addInterceptor(log)//retrofit2支持okhttp的各项配置，例如超时，拦截器，缓存策略等等
                .retryOnConnectionFailure(true)
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)

                .build();
        // 创建Retrofit build对象
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)//配置retrofit2的host地址
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)//添加拦截器
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * 返回ApiService对象取出对应数据
     *
     * @return
     */
    public ApiService getApiService() {
        return apiService;
    }

    /**
     * 如果营维相关接口，切换host到营维域名
     *
     * @param originRequest
     */
    private void changeMarketBaseUrlIfNeed(Request originRequest, Request.Builder requestBuilder) {
        String originUrl = originRequest.url().toString();
        if (originUrl.contains("/app/grass/") || originUrl.contains("/app/topic/")
                || originUrl.contains("/app/live/") || originUrl.contains("/app/discovery/")
                || originUrl.contains("/app/chat/") || originUrl.contains("/app/pointaward/")) {
            // 换成营维的 host，保留请求 URL 自身的路径和参数（host 后第一个 / 起）
            String coustomUrl = BASE_URL_MARKET + originUrl.substring(originUrl.indexOf('/', 8));
            requestBuilder.url(coustomUrl);
        }
    }
}
