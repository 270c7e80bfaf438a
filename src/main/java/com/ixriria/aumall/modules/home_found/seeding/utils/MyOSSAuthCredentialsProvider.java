/*
 * Fetches temporary OSS credentials by sending a plain request to the configured URL and turning
 * the JSON reply into an OSSFederationToken. The URL and optional decoder are fields that the
 * constructor and setters fill, and each token fetch reads them anew. The raw reply passes through
 * the decoder first, then its "code" field decides between an error and reading the four
 * credential values from "data". Every failure along the way reaches the caller as a
 * ClientException.
 */
package com.ixriria.aumall.modules.home_found.seeding.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.ixriria.aumall.modules.home_found.seeding.m.STSTokenModel;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class MyOSSAuthCredentialsProvider extends OSSFederationCredentialProvider {
    private String mAuthServerUrl;

    public MyOSSAuthCredentialsProvider(String authServerUrl) {
        mAuthServerUrl = authServerUrl;
    }

    public void setAuthServerUrl(String authServerUrl) {
        mAuthServerUrl = authServerUrl;
    }

    public void setDecoder(AuthDecoder decoder) {
        mDecoder = decoder;
    }

    private AuthDecoder mDecoder;

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        HttpURLConnection conn = null;
        try {
            URL stsUrl = new URL(mAuthServerUrl);
            conn = (HttpURLConnection) stsUrl.openConnection();
            // Only the connect step is bounded, at 10 000 ms.
            conn.setConnectTimeout(10 * 1000);
            InputStream input = conn.getInputStream();
            String jsonText = IOUtils.readStreamAsString(input, "utf-8");
            // Decoding happens before both parses below, so the Gson model and the JSONObject both
            // see the decoded text.
            if (mDecoder != null) {
                jsonText = mDecoder.decode(jsonText);
            }
            STSTokenModel result = new Gson().fromJson(jsonText, STSTokenModel.class);
            JSONObject jsonObj = new JSONObject(jsonText);
            int statusCode = jsonObj.getInt("code");
            // Any non-zero code is a failure; if the reply lacks "ErrorCode" or "ErrorMessage",
            // getString throws a JSONException instead, which the catch below also wraps.
            if (statusCode != 0) {
                // the "ErrorCode" and "ErrorMessage" are customed in your self-build STS service
                String errorCode = jsonObj.getString("ErrorCode");
                String errorMessage = jsonObj.getString("ErrorMessage");
                throw new ClientException("ErrorCode: " + errorCode + "| ErrorMessage: " + errorMessage);
            }
            // "data" is taken out as a string and parsed again as its own object, from which all
            // four token fields are required.
            JSONObject authToken = new JSONObject(jsonObj.getString("data"));
            String ak = authToken.getString("accessKeyId");
            String sk = authToken.getString("accessKeySecret");
            String token = authToken.getString("securityToken");
            String expiration = authToken.getString("expiration");

            return new OSSFederationToken(
                    ak, sk, token, expiration);
        } catch (Exception e) {
            // This catch also takes the ClientException thrown above, so that error arrives as the
            // cause of a new ClientException.
            throw new ClientException(e);
        }
    }

    /**
     * Hook that rewrites the raw reply text before any parsing.
     */
    public interface AuthDecoder {
        String decode(String result);
    }
}
