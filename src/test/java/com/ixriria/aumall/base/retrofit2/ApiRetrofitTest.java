/*
 * Sends real ApiService calls through ApiRetrofit to ShopServer and checks the headers each
 * recorded request carries. assertSigned rebuilds the signature: the sorted parameters as
 * name=value with no separator, then the salt text, then the random header, all lowercased,
 * MD5-hashed and written as 32 hex digits.
 */
package com.ixriria.aumall.base.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.mockwebserver.RecordedRequest;

/** The headers and signature that ApiRetrofit's interceptor puts on every request (JOBS.md §B). */
@RunWith(RobolectricTestRunner.class)
public class ApiRetrofitTest {

    @Rule
    public ShopServer shop = new ShopServer();

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x pads with leading zeros, so a digest whose first byte is small still gives 32
        // characters.
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static void assertSigned(RecordedRequest request, String sortedParams) throws Exception {
        String random = request.getHeader("random");
        // The header must be digits followed by xpg; the header itself is the failure message.
        assertTrue(random, random.matches("\\d+xpg"));
        String expected = md5((sortedParams + "SIGN_SALT_PLACEHOLDER" + random).toLowerCase());
        assertEquals(expected, request.getHeader("xpgsign"));
    }

    @Test
    public void requestsCarryTheUserHeadersAndASignatureOfTheSortedParameters() throws Exception {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.put("token", "T0k");
        sp.put("userId", "42");
        ApiService api = ApiRetrofit.getInstance().getApiService();

        // No reply is set, so the server answers with its error envelope; only the outgoing
        // request is checked.
        api.sendSmsCode("13800000000", 1, "+86").blockingFirst();
        RecordedRequest get = shop.take("/app/member/login/register/sendSmsNew");
        assertEquals("T0k", get.getHeader("token"));
        assertEquals("42", get.getHeader("userId"));
        assertEquals("android", get.getHeader("platform"));
        assertEquals(CommonUtils.getAndroidId(), get.getHeader("UDID"));
        assertTrue(get.getHeaders().names().contains("version"));
        // Parameters are sorted by name: areaCode, mobile, type.
        assertSigned(get, "areaCode=+86mobile=13800000000type=1");

        api.updateCode("T0k", "AB C").blockingFirst();
        // A value with a space and capitals is signed raw and unencoded; assertSigned lowercases
        // the whole string, giving code=ab c.
        assertSigned(shop.take("/app/member/user/user/updateCode"), "code=AB C");

        // a form of several fields: each name keeps its own value once the names are sorted
        api.forgetPasswordSuccess("13800000000", "pw1", 1, "4321", "+86").blockingFirst();
        // Five fields sorted by name: areaCode, mobile, msg, password, type.
        assertSigned(shop.take("/app/member/login/register/changePwd"), "areaCode=+86mobile=13800000000msg=4321password=pw1type=1");
    }
}
