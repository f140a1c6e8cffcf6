/*
 * Shared static strings for the app: a base server URL, that URL with "/app/" appended, and an app
 * id.
 */
package com.fenmetia.dyy.constant;

public class Constants {

    public static final String BaseUrl = "http://app.example";

    public static final String CompleteBaseUrl = BaseUrl + "/app/";

    public static final String Tencent_AppId = "YOUR_WECHAT_APP_ID";
}
