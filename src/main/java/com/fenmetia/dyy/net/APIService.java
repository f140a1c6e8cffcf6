/*
 * Declares the app's server calls for Retrofit, which generates the implementation and returns
 * each reply as a Flowable that performs the HTTP request when subscribed. Nearly every call goes
 * to the relative path doProc, and the serviceId value picks the server operation; the exceptions
 * are doGetAppVersion, resServer/upload and a caller-supplied URL. Form-encoded calls send their
 * arguments as fields, while @Body calls send a request object through the client's converter.
 * PublicParamInterceptor adds userCode only to form and multipart POSTs and to non-POST URLs, so
 * @Body request objects carry it themselves where needed, as UserInfoPresenter does.
 */
package com.fenmetia.dyy.net;

import com.fenmetia.dyy.bean.AppointmentBean;
import com.fenmetia.dyy.bean.AppointmentListBean;
import com.fenmetia.dyy.bean.BindCardBean;
import com.fenmetia.dyy.bean.CountryCodeBean;
import com.fenmetia.dyy.bean.EmptyCardBean;
import com.fenmetia.dyy.bean.EncryptInfoBean;
import com.fenmetia.dyy.bean.EtcBean;
import com.fenmetia.dyy.bean.EtcDetailBean;
import com.fenmetia.dyy.bean.EtcRightBean;
import com.fenmetia.dyy.bean.FileTokenBean;
import com.fenmetia.dyy.bean.FileUploadBean;
import com.fenmetia.dyy.bean.GoodDetailBean;
import com.fenmetia.dyy.bean.GoodsListBean;
import com.fenmetia.dyy.bean.LoginBean;
import com.fenmetia.dyy.bean.MyCardBean;
import com.fenmetia.dyy.bean.OrderDetailBean;
import com.fenmetia.dyy.bean.OrderListBean;
import com.fenmetia.dyy.bean.PaperBean;
import com.fenmetia.dyy.bean.PayPreviewBean;
import com.fenmetia.dyy.bean.PayResultBean;
import com.fenmetia.dyy.bean.PaySaveBean;
import com.fenmetia.dyy.bean.ProductPriceBean;
import com.fenmetia.dyy.bean.QueryCardBean;
import com.fenmetia.dyy.bean.ReserveBean;
import com.fenmetia.dyy.bean.SignBean;
import com.fenmetia.dyy.bean.UpgradeBean;
import com.fenmetia.dyy.bean.UploadImageBean;
import com.fenmetia.dyy.bean.UserBaseInfoBean;
import com.fenmetia.dyy.net.req.AddressReq;
import com.fenmetia.dyy.net.req.AppointmentListReq;
import com.fenmetia.dyy.net.req.AppointmentReq;
import com.fenmetia.dyy.net.req.BindCardDeltaNewReq;
import com.fenmetia.dyy.net.req.BindCardDeltaReq;
import com.fenmetia.dyy.net.req.BindCardReq;
import com.fenmetia.dyy.net.req.CancelAppointmentReq;
import com.fenmetia.dyy.net.req.EmptyCardReq;
import com.fenmetia.dyy.net.req.EtcAddDetailReq;
import com.fenmetia.dyy.net.req.EtcAddReq;
import com.fenmetia.dyy.net.req.MyCardReq;
import com.fenmetia.dyy.net.req.PayPreviewReq;
import com.fenmetia.dyy.net.req.PayReq;
import com.fenmetia.dyy.net.req.PaySaveReq;
import com.fenmetia.dyy.net.req.PayTypeReq;
import com.fenmetia.dyy.net.req.QueryCardReq;
import com.fenmetia.dyy.net.req.ReserveReq;
import com.fenmetia.dyy.net.req.TravellerReq;
import com.fenmetia.dyy.net.req.UpgradeReq;
import com.fenmetia.dyy.net.req.UploadImageBase64Req;
import com.fenmetia.dyy.net.req.UserInfoReq;
import com.fenmetia.dyy.net.req.UserPaperOpenReq;
import com.fenmetia.dyy.net.req.UserPaperReq;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIService {

    @POST("doProc")
    Flowable<QueryCardBean> queryCard(@Body QueryCardReq req);

    /**
     * The three logins share LoginBean and the loginType field and differ in the credential sent:
     * a temporary code here, then a password or an SMS code.
     */
    @FormUrlEncoded
    @POST("doProc")
    Flowable<LoginBean> loginWx(@Field("serviceId") String serviceId, @Field("tempCode") String tempCode, @Field("loginType") String loginType);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<LoginBean> loginPwd(@Field("serviceId") String serviceId, @Field("phone") String phone, @Field("password") String password, @Field("loginType") String loginType);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<LoginBean> loginSign(@Field("serviceId") String serviceId, @Field("phone") String phone, @Field("smsCode") String smsCode, @Field("loginType") String loginType);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<LoginBean> rebindMobile(@Field("serviceId") String serviceId, @Field("phone") String phone, @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<LoginBean> forgetPwd(@Field("serviceId") String serviceId, @Field("phone") String phone, @Field("smsCode") String smsCode, @Field("password") String password);

    /**
     * Same fields as forgetPwd; the two are told apart only by the serviceId value callers pass.
     */
    @FormUrlEncoded
    @POST("doProc")
    Flowable<LoginBean> resetPwd(@Field("serviceId") String serviceId, @Field("phone") String phone, @Field("smsCode") String smsCode, @Field("password") String password);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<LoginBean> bindLogin(@Field("serviceId") String serviceId, @Field("phone") String phone, @Field("smsCode") String smsCode, @Field("loginType") String loginType, @Field("loginUnicode") String loginUnicode);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<FileTokenBean> fetchUploadToken(@Field("serviceId") String serviceId);

    @POST("doProc")
    Flowable<BindCardBean> bindCard(@Body BindCardReq req);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<EtcRightBean> fetchEtcRight(@Field("serviceId") String serviceId);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<GoodsListBean> fetchGoodsListBySearch(@Field("serviceId") String serviceId, @Field("goodsTagNoList") String goodsTagNoList, @Field("goodsName") String goodsName, @Field("isQueryProduct") String isQueryProduct, @Field("isHomePage") String isHomePage);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<GoodsListBean> fetchGoodsList(@Field("serviceId") String serviceId, @Field("goodsTagNoList") String goodsTagNoList, @Field("isQueryProduct") String isQueryProduct, @Field("isHomePage") String isHomePage);

    /**
     * Non-String field values are sent as their text form, so isQuerySkuInfo goes out as true or
     * false.
     */
    @FormUrlEncoded
    @POST("doProc")
    Flowable<GoodDetailBean> fetchGoodsDetail(@Field("serviceId") String serviceId, @Field("goodsNo") String goodsNo, @Field("isQuerySkuInfo") boolean isQuerySkuInfo);

    @POST("doProc")
    Flowable<EtcBean> addEtcGoods(@Body EtcAddReq req);

    @POST("doProc")
    Flowable<EtcDetailBean> fetchEtcAddGoodsDetail(@Body EtcAddDetailReq req);

    /**
     * pageNum and pageSize go out as decimal text, e.g. 1 and 20.
     */
    @FormUrlEncoded
    @POST("doProc")
    Flowable<OrderListBean> fetchOrderList(@Field("serviceId") String serviceId, @Field("orderBy") String orderBy, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * The statusCode argument is sent under the field name status, the same name cancelOrder and
     * fetchOrderListByEtc use.
     */
    @FormUrlEncoded
    @POST("doProc")
    Flowable<OrderListBean> fetchOrderListByStatus(@Field("serviceId") String serviceId,@Field("orderBy") String orderBy, @Field("status") String statusCode,@Field("pageNum") int pageNum,@Field("pageSize") int pageSize);

    /**
     * The only GET call: arguments travel as query parameters, and PublicParamInterceptor appends
     * userCode to this URL, not to a body, when a user is logged in.
     */
    @GET("doProc")
    Flowable<SignBean> sendLoginSign(@Query("serviceId") String serviceId, @Query("phone") String phone);

    /**
     * Cancelling replies with OrderListBean, the same type as the list queries.
     */
    @FormUrlEncoded
    @POST("doProc")
    Flowable<OrderListBean> cancelOrder(@Field("serviceId") String serviceId, @Field("status") String status, @Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<OrderDetailBean> fetchOrderDetail(@Field("serviceId") String serviceId, @Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<OrderListBean> fetchOrderListByEtc(@Field("serviceId") String serviceId, @Field("orderBy") String orderBy , @Field("status") String status , @Field("pageNum") int pageNum , @Field("pageSize") int pageSize , @Field("orderType") String orderType);

    /**
     * isSkip is sent as true or false; UserInfoModel passes false.
     */
    @FormUrlEncoded
    @POST("doProc")
    Flowable<UserBaseInfoBean> fetchUserInfo(@Field("serviceId") String serviceId, @Field("isSkip") boolean isSkip);

    /**
     * UserInfoModel fills serviceId on the body before this call; the reply is parsed as
     * UserBaseInfoBean like the profile load.
     */
    @POST("doProc")
    Flowable<UserBaseInfoBean> saveUserInfo(@Body UserInfoReq userInfoReq);

    /**
     * All three address calls post the same AddressReq type to doProc, so only the body's content
     * tells the operations apart.
     */
    @POST("doProc")
    Flowable<UserBaseInfoBean> deleteAddress(@Body AddressReq req);

    @POST("doProc")
    Flowable<UserBaseInfoBean> addAddress(@Body AddressReq req);

    @POST("doProc")
    Flowable<UserBaseInfoBean> updateAddress(@Body AddressReq req);

    /**
     * Same pattern as the address calls, with TravellerReq.
     */
    @POST("doProc")
    Flowable<UserBaseInfoBean> deleteTraveller(@Body TravellerReq req);

    @POST("doProc")
    Flowable<UserBaseInfoBean> addTraveller(@Body TravellerReq req);

    @POST("doProc")
    Flowable<UserBaseInfoBean> updateTraveller(@Body TravellerReq req);

    /**
     * Sends the image as a body object rather than multipart, so PublicParamInterceptor adds no
     * userCode here.
     */
    @POST("doProc")
    Flowable<UploadImageBean> upLoadImageBase64(@Body UploadImageBase64Req req);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<CountryCodeBean> getSupportedCountry(@Field("serviceId") String serviceId);

    @POST("doProc")
    Flowable<AppointmentListBean> getAppointmentList(@Body AppointmentListReq req);

    @Multipart
    @POST
    Flowable<UploadImageBean> uploadImage(@Url String url , @Part MultipartBody.Part file);

    @POST("doProc")
    Flowable<PayResultBean> pay(@Body PayReq req);

    @POST("doProc")
    Flowable<AppointmentBean> appointment(@Body AppointmentReq req);

    @POST("doProc")
    Flowable<PayPreviewBean> previewPay(@Body PayPreviewReq req);

    @POST("doProc")
    Flowable<PaySaveBean> savePay(@Body PaySaveReq req);

    /**
     * startDate and endDate are plain strings; their format is whatever the caller passes.
     */
    @FormUrlEncoded
    @POST("doProc")
    Flowable<ProductPriceBean> fetchProductPrice(@Field("serviceId") String serviceId, @Field("productNo") String productNo , @Field("startDate") String startDate , @Field("endDate") String endDate);

    @POST("doProc")
    Flowable<AppointmentBean> cancelAppointment(@Body CancelAppointmentReq req);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<OrderListBean> refundOrder(@Field("serviceId") String serviceId, @Field("orderNo") String orderNo);

    /**
     * insertPaper, deletePaper and updatePaper post the same UserPaperReq, so the body's content
     * selects the operation; openPaper uses its own request type.
     */
    @POST("doProc")
    Flowable<PaperBean> insertPaper(@Body UserPaperReq req);

    /**
     * The only paper call sent as a form, so it is the one that gets userCode from
     * PublicParamInterceptor.
     */
    @FormUrlEncoded
    @POST("doProc")
    Flowable<PaperBean> fetchPaper(@Field("serviceId") String serviceId);

    @POST("doProc")
    Flowable<PaperBean> deletePaper(@Body UserPaperReq req);

    @POST("doProc")
    Flowable<PaperBean> updatePaper(@Body UserPaperReq req);

    @POST("doProc")
    Flowable<PaperBean> openPaper(@Body UserPaperOpenReq req);

    /**
     * Posts to doGetAppVersion instead of doProc, relative to the client's base URL.
     */
    @POST("doGetAppVersion")
    Flowable<UpgradeBean> fetchVersion(@Body UpgradeReq req);

    /**
     * bindCardDeltaNew, bindCardDelta and bindCard all reply with BindCardBean but take different
     * request types.
     */
    @POST("doProc")
    Flowable<BindCardBean> bindCardDeltaNew(@Body BindCardDeltaNewReq req);

    @POST("doProc")
    Flowable<BindCardBean> bindCardDelta(@Body BindCardDeltaReq req);

    @POST("doProc")
    Flowable<EmptyCardBean> fetchEmptyCard(@Body EmptyCardReq req);

    @POST("doProc")
    Flowable<MyCardBean> fetchMyCard(@Body MyCardReq req);

    /**
     * Reuses savePay's request and reply types on the same path; only the body's content separates
     * the two calls.
     */
    @POST("doProc")
    Flowable<PaySaveBean> checkPay(@Body PaySaveReq req);

    @FormUrlEncoded
    @POST("doProc")
    Flowable<EncryptInfoBean> getEncryptInfo(@Field("serviceId") String serviceId, @Field("rightDtlCode") String rightDtlCode, @Field("rightCode") String rightCode, @Field("channelId") String channelId);

    @POST("doProc")
    Flowable<PaySaveBean> fetchPayType(@Body PayTypeReq req);

    @POST("doProc")
    Flowable<ReserveBean> reserve(@Body ReserveReq req);

    /**
     * Posts to resServer/upload with the token as a text part named token beside the file part;
     * PublicParamInterceptor rebuilds the multipart body and appends a userCode part when logged
     * in.
     */
    @Multipart
    @POST("resServer/upload")
    Flowable<FileUploadBean> uploadFile(@Part("token") RequestBody token, @Part MultipartBody.Part file);
}
