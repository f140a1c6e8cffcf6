/*
 * Rewrites every outgoing request by method and body type, adds headers, passes it down the OkHttp
 * chain, then buffers the reply so the call can be timed and logged and the body still returned
 * readable. The current user is read from DuuApplication on each call, so logging in or out takes
 * effect on the next request; with no user, requests are rebuilt but gain no userCode.
 */
package com.fenmetia.dyy.net;

import android.util.Log;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.dao.User;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Adds userCode to form and multipart POSTs and GET queries, adds Accept headers to every request,
 * and logs each exchange with its duration.
 */
public class PublicParamInterceptor implements Interceptor {

    public static String TAG = "PublicParamInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder;
        Request request = chain.request();
        // 添加公共参数
        String method = request.method();

        String formParams = "";
        if ("POST".equals(method)) {
            RequestBody body = request.body();

            // Only FormBody and MultipartBody are rewritten; other POST bodies, such as
            // APIService's @Body objects, keep their body and gain only the headers.
            if(body instanceof FormBody){
                FormBody.Builder formBuilder = new FormBody.Builder();

                User user = DuuApplication.getInstance().getCurrentUser();
                if (user != null) {
                    formBuilder.add("userCode",user.getUserCode());
                }
                builder = request.newBuilder();
                FormBody newBody = formBuilder.build();
                String oldParamsStr = PublicParamInterceptor.bodyToString(request.body());
                String newParamsStr = PublicParamInterceptor.bodyToString(newBody);
                // formBuilder holds only userCode; the old body's encoded pairs are merged as
                // text, e.g. serviceId=a&phone=b plus userCode=u gives
                // serviceId=a&phone=b&userCode=u, and an empty old body gives userCode=u.
                formParams = oldParamsStr + (oldParamsStr.length() > 0 ? "&" : "") + newParamsStr;
                // The merged text replaces the FormBody, so the form content type has to be set
                // here explicitly.
                builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), formParams));
            } else if(body instanceof MultipartBody){
                List<MultipartBody.Part> oldParts = ((MultipartBody) body).parts();
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(  );
                // FORM gives multipart/form-data; the builder otherwise defaults to
                // multipart/mixed.
                multipartBuilder.setType(MultipartBody.FORM);
                // the original parts are kept whether or not a user is logged in
                for (MultipartBody.Part p : oldParts) {
                    multipartBuilder.addPart(p);
                }
                User user = DuuApplication.getInstance().getCurrentUser();
                if (user != null) {
                    multipartBuilder.addFormDataPart("userCode", user.getUserCode());
                }
                builder = request.newBuilder();
                builder.post(multipartBuilder.build());

                Log.e(TAG,"MultipartBody,"+request.url());
            } else {
                builder = request.newBuilder();
            }
        } else {
            // Non-POST requests keep their method and body; userCode is appended as a query
            // parameter, e.g. doProc?serviceId=s becomes doProc?serviceId=s&userCode=u.
            HttpUrl httpUrl = request.url().newBuilder()
                    .scheme(request.url().scheme())
                    .host(request.url().host())
                    .build();
            User user = DuuApplication.getInstance().getCurrentUser();
            if (user != null) {
                httpUrl = httpUrl.newBuilder().addQueryParameter("userCode",user.getUserCode()).build();
            }
            builder = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(httpUrl);
        }

        // addHeader appends, so a request that already has Accept sends both values.
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Accept-Language", "zh");
        request = builder.build();

        // The timer covers chain.proceed, which returns once the response headers are in; reading
        // the body below falls outside the duration.
        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(request);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory and closes it, so the body can't be read again
        // from this response.
        String content = response.body().string();
        int statusCode = response.code();

        // post parameters may carry passwords and SMS codes, and replies tokens and personal data,
        // so neither is logged
        StringBuilder log = new StringBuilder()
                .append("-------start:" + method + "|")
                .append(request.toString() + "\n|")
                .append(method.equalsIgnoreCase("POST") ? "post参数{***}\n|" : "")
                .append("httpCode=").append(statusCode).append(";Response:{***}\n|")
                .append("----------End:" + duration + "毫秒----------");
        Log.d(TAG, log.toString());

        // A new body built from the buffered text and the original media type lets callers read
        // the reply as if untouched.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();

    }

    /**
     * Writes the body into an in-memory Buffer and reads it back as UTF-8; a FormBody yields its
     * encoded name=value pairs joined by &, and null gives an empty string.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
