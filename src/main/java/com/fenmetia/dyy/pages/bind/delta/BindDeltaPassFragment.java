/*
 * Collects a card holder's identity data and a photo, then builds an activation request. For the
 * "idcard" type, the front and back of the card are captured in an OCR camera screen and
 * recognized. Other types take a typed name and number instead. A head photo can be picked from
 * the gallery or camera, cropped, shown, Base64-encoded and uploaded through UploadImagePresenter,
 * and the returned URL is kept for the request. clickNext combines the code, that URL, the
 * recognized fields and idType. It then forwards the request to a confirmation screen or sends it
 * through BindPresenter. Request codes link each startActivityForResult call to its branch in
 * onActivityResult, and fields such as idType, cardSide and uri_crop carry state between these
 * steps.
 */
package com.fenmetia.dyy.pages.bind.delta;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.dialog.PictureSelectDialog;
import com.fenmetia.dyy.event.BindEvent;
import com.fenmetia.dyy.mvp.bind.BindContract;
import com.fenmetia.dyy.mvp.bind.BindPresenter;
import com.fenmetia.dyy.mvp.uploadImage.UploadImageContract;
import com.fenmetia.dyy.mvp.uploadImage.UploadImagePresenter;
import com.fenmetia.dyy.net.req.BindCardDeltaNewReq;
import com.fenmetia.dyy.net.req.UploadImageBase64Req;
import com.fenmetia.dyy.pages.card.CardActivity;
import com.fenmetia.dyy.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for both presenters registered in addPresenters, so upload and activation
 * results both come back to this fragment.
 */
public class BindDeltaPassFragment extends BaseMvpFragment implements UploadImageContract.View, BindContract.View {

    @BindView(R.id.img)
    ImageView img;
    /**
     * Field where the activation code is typed; clickNext reads it twice, once to check it and
     * once to fill the request.
     */
    @BindView(R.id.et_activation_number)
    TextView etCode;

    private UploadImagePresenter mPresenter;
    private BindPresenter bindPresenter;
    private PictureSelectDialog dialog;
    /**
     * One code serves both card sides; the "contentType" extra returned by the camera screen tells
     * onActivityResult which side was shot.
     */
    private static final int REQUEST_CODE_PERSON = 1001;
    private static final int REQUEST_CODE_CONTENT_FORE = 1002;
    private static final int REQUEST_CODE_CONTENT_BACK = 1003;
    private static final String TAG = "BindDeltaPassFragment";
    /**
     * Stays null until an upload succeeds, and clickNext refuses to go on while it is null. Each
     * later successful upload overwrites it, so it holds the URL of the most recent upload,
     * whether head photo or card front.
     */
    private String uploadUrl;
    @BindView(R.id.iv_top_card)
    ImageView ivTopCard;
    @BindView(R.id.iv_bottom_card)
    ImageView ivBottomCard;
    /**
     * Set only when the back side is recognized; until then the request carries null as sign
     * organization.
     */
    private String issueAuth;

    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdcard;
    @BindView(R.id.ll_certificate)
    LinearLayout llCertificate;
    @BindView(R.id.ll_other_card)
    LinearLayout llOtherCard;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Target files for the front and back captures, looked up once in initView and read again when
     * OCR runs.
     */
    private File file, fileBack;
    /**
     * Camera capture and cropUnderCamera both build the path from this name in the external
     * storage root, so the crop finds the file the camera wrote.
     */
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    /**
     * Filled by front-side OCR and used in the request only when idType is "idcard".
     */
    private String name, idCard;
    /**
     * Set by cropRawPhoto before the crop screen starts and read when its result arrives; it
     * always points at the same small.jpg file.
     */
    private Uri uri_crop;
    /**
     * Sent in both the upload and the activation request; the certificate picker replaces it.
     */
    private String idType = "idcard";

    /**
     * Sent with every upload; set to "front" or "back" just before each scan or photo pick.
     */
    private String cardSide = "front";
    @BindView(R.id.ll_bind_left)
    LinearLayout llBindLeft;
    @BindView(R.id.tv_bind_left)
    TextView mTvBindLeft;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_delta_pass;
    }

    /**
     * Both presenters are handed to the base class through addToPresenters, which attaches them to
     * this view.
     */
    @Override
    protected void addPresenters() {

        mPresenter = new UploadImagePresenter();
        addToPresenters(mPresenter);
        bindPresenter = new BindPresenter();
        addToPresenters(bindPresenter);
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the message of a failed request through showErrorWithCheck.
        showErrorWithCheck(throwable.getMessage());

    }

    /**
     * Reached after BindPresenter activates the card, which in this code happens only on the
     * non-idcard path. It posts BindEvent(0) on EventBus for subscribers, then opens CardActivity
     * with extras marking the delta type and that it was opened from binding.
     */
    @Override
    public void onSuccess() {
        showToast("激活成功");
        EventBus.getDefault().post(new BindEvent(0));
        mIntent.setClass(mContext, CardActivity.class);
        mIntent.putExtra("Key_Intent_Type", CardActivity.Intent_Type_Delta);
        mIntent.putExtra("Key_Intent_Is_From_Bind", true);
        startUI(mIntent);
    }

    @Override
    public void onSuccess(String imageUrl) {
        showToast("上传成功");
        Log.e(TAG, "onSuccess: " + imageUrl);
        // Keeps the URL the server returned for the uploaded image; clickNext needs it.
        this.uploadUrl = imageUrl;
    }

    @Override
    protected void initView(View view) {

        // Resolves the two capture files once the view exists, before any scan result can arrive.
        file = FileUtil.getSaveFile(mContext);
        fileBack = FileUtil.getSaveBackFile(mContext);

    }

    //身份证
    private void startPersonScan(boolean isFront) {
        // Prepares the OCR camera screen. The token from the OCR instance and nativeEnable are
        // passed as extras, and the output path is where the screen writes the capture.
        mIntent.setClass(mContext, CameraActivity.class);
        mIntent.putExtra("nativeToken", OCR.getInstance(mContext).getLicense());
        if (isFront) {
            // Front and back use different output files, so shooting one side does not overwrite
            // the other.
            mIntent.putExtra("outputFilePath", FileUtil.getSaveFile(mContext.getApplicationContext()).getAbsolutePath());
        } else {
            mIntent.putExtra("outputFilePath", FileUtil.getSaveBackFile(mContext.getApplicationContext()).getAbsolutePath());
        }
        mIntent.putExtra("nativeEnable",
                true);
        // This value returns in the result data and selects the recognition branch in
        // onActivityResult.
        mIntent.putExtra("contentType", isFront ? "IDCardFront" : "IDCardBack");
        startActivityForResult(mIntent, REQUEST_CODE_PERSON);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results: gallery picks and camera shots go to the crop screen, crop results are
        // shown and uploaded, and card scans go to OCR.
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                // The gallery branch needs data because the picked image's Uri is in it; the
                // camera branch does not, since the shot went to a known file.
                if (data == null)
                    return;
                if (resultCode != Activity.RESULT_OK)
                    return;
                cropRawPhoto(data.getData());
                break;
            case CODE_CAMERA_REQUEST:
                if (resultCode != Activity.RESULT_OK)
                    return;
                cropUnderCamera();
                break;
            case CODE_RESULT_REQUEST:
                if (resultCode != Activity.RESULT_OK)
                    return;
                // Caching is off because small.jpg is rewritten on each crop; a cached copy would
                // show the previous image.
                Glide.with(mContext)
                        .load(uri_crop)         //设置图片路径
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(img);

                // uri_crop has the file scheme, so getPathFromUri returns its path directly; the
                // file is then encoded and uploaded with the current cardSide ("front" from
                // onImgClicked).
                uploadImageBase64(imageToBase64(getPathFromUri(mContext, uri_crop)));
                break;
            case REQUEST_CODE_PERSON://身份证
                Logger.e(requestCode + "  " + resultCode);
                if (resultCode == Activity.RESULT_OK) {
                    // Branches on the side named by the camera screen; "general" and unknown
                    // values do nothing.
                    String contentType = data.getStringExtra("contentType");
                    switch (contentType) {
                        case "IDCardFront":
                            // Front-side recognition reads the file written by the camera, with
                            // direction detection on and compression quality 20 on the 0 to 100
                            // scale.
                            IDCardParams param = new IDCardParams();
                            param.setImageFile(file);
                            // 设置身份证正反面
                            param.setIdCardSide("front");
                            // 设置方向检测
                            param.setDetectDirection(true);
                            // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长
                            param.setImageQuality(20);
                            OCR.getInstance(mContext).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                                @Override
                                public void onResult(IDCardResult result) {
                                    // 正面需要的参数
                                    idCard = result.getIdNumber().toString();
                                    name = result.getName().toString();
                                    // 头像
                                    Glide.with(mContext)
                                            .load(file)         //设置图片路径
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .into(ivTopCard);

                                    // Only the front image is uploaded; its URL becomes uploadUrl
                                    // through onSuccess(String).
                                    uploadImageBase64(fileToBase64(file));

                                }

                                @Override
                                public void onError(OCRError e) {
                                    showToast("识别失败");
                                }
                            });
                            break;
                        case "IDCardBack":
                            // Back-side recognition keeps only the issuing authority and shows the
                            // image; nothing is uploaded for this side.
                            IDCardParams param1 = new IDCardParams();
                            param1.setImageFile(fileBack);
                            // 设置身份证正反面
                            param1.setIdCardSide("back");
                            // 设置方向检测
                            param1.setDetectDirection(true);
                            // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长
                            param1.setImageQuality(20);
                            OCR.getInstance(mContext).recognizeIDCard(param1, new OnResultListener<IDCardResult>() {
                                @Override
                                public void onResult(IDCardResult result) {

                                    // 反面需要的参数

                                    issueAuth = result.getIssueAuthority().toString();
                                    Glide.with(mContext)
                                            .load(fileBack)         //设置图片路径
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .into(ivBottomCard);

                                }

                                @Override
                                public void onError(OCRError e) {
                                    showToast("识别失败");
                                }
                            });
                            break;
                        case "general":
                            break;
                        default:
                            break;
                    }
                }
                break;

        }
    }

    /**
     * Builds the upload request from the current cardSide and idType, the Base64 data and the
     * current user's code. The result arrives in onSuccess(String) or onError.
     */
    private void uploadImageBase64(String imageBase64) {
        UploadImageBase64Req req = new UploadImageBase64Req();
        req.setIdCardSide(cardSide);
        req.setIdType(idType);
        req.setMediaId(imageBase64);

        // Fixed service name that this request always carries.
        req.setServiceId("right.getIdCardInfo");

        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        mPresenter.uploadImageBase64(req);
    }

    @OnClick(R.id.tv_next)
    void clickNext() {
        // Checks run in order: an empty code is rejected first, then a missing upload. For
        // example, a typed code with no photo yet shows the upload prompt.
        if (TextUtils.isEmpty(etCode.getEditableText().toString())) {
            showToast("请先输入激活码");
            return;
        }

        if (uploadUrl == null) {
            showToast("请上传照片");
            return;
        }

        BindCardDeltaNewReq bindCardReq = new BindCardDeltaNewReq();
        bindCardReq.setExchangeCode(etCode.getEditableText().toString());
        bindCardReq.setHeadImgUrl(uploadUrl);
        bindCardReq.setSignOrganization(issueAuth);
        bindCardReq.setIdType(idType);
        bindCardReq.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());

        bindCardReq.setServiceId("doActivate");

        // For "idcard", OCR name and number fill the request, which is passed unsent to
        // BindDeltaConfirmActivity under "Key_Body". Other types use the typed fields and activate
        // at once through BindPresenter.
        if (TextUtils.equals(idType, "idcard")) {
            bindCardReq.setHolderName(name);
            bindCardReq.setHolderIcno(idCard);
            mIntent.setClass(mContext, BindDeltaConfirmActivity.class);
            mIntent.putExtra("Key_Body", bindCardReq);
            startUI(mIntent);
        } else {
            bindCardReq.setHolderName(etName.getText().toString());
            bindCardReq.setHolderIcno(etNum.getText().toString());
            bindPresenter.bindCardDeltaNew(bindCardReq);
        }

    }

    @OnClick(R.id.ll_certificate)
    public void onCertificateClicked() {

        // The list order fixes the index mapping in the switch below: 0 passport, 1 "hk", 2 "tw",
        // 3 "idcard", 4 "other".
        final ArrayList<String> items = new ArrayList<>();
        items.add("护照");
        items.add("港澳通行证");
        items.add("台胞证");
        items.add("身份证");
        items.add("其他");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Typed name and number are cleared on every pick, even if the same type is chosen
                // again.
                cleanAll();
                switch (options1) {
                    case 0:
                        idType = "passport";
                        break;
                    case 1:
                        idType = "hk";
                        break;
                    case 2:
                        idType = "tw";
                        break;
                    case 3:
                        idType = "idcard";
                        break;
                    case 4:
                        idType = "other";
                        break;
                }

                // The label decides the layout. For example, index 1 sets idType "hk", shows the
                // other-card layout and puts that label into the tips. Index 4 puts "户口簿" there
                // instead.
                String tx = items.get(options1).toString();

                tvCertificate.setText(tx);

                if (TextUtils.equals(tx, "身份证")) {
                    llIdcard.setVisibility(View.VISIBLE);
                    llOtherCard.setVisibility(View.GONE);
                } else {
                    llIdcard.setVisibility(View.GONE);
                    llOtherCard.setVisibility(View.VISIBLE);

                    // String.replace swaps every literal '%' in the resource text; it is not a
                    // format specifier.
                    String tips = getString(R.string.certificate_tips)
                            .replace("%", TextUtils.equals(tx, "其他") ? "户口簿" : tx);
                    tvTips.setText(tips);
                }

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubmitColor(getResources().getColor(R.color.textBlue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.mainTextNormal))//取消按钮文字颜色
                .setTitleText("请选择国家或地区码")//标题
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.orderBg))//滚轮背景颜色
                .setSelectOptions(0)//默认选中项
                .build();

        // The builder selects item 0 by default, so the picker opens on the passport entry
        // whatever idType currently is.
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    private void cleanAll() {
        // Clears only the typed fields; OCR results, uploadUrl and shown images are kept.
        etName.setText(null);
        etNum.setText(null);
    }

    @OnClick(R.id.iv_top_card)
    public void onTopClicked() {
        // cardSide must be set before the scan, because the upload that follows front recognition
        // reads it.
        cardSide = "front";
        startPersonScan(true);
    }

    @OnClick(R.id.iv_bottom_card)
    public void onBottomClicked() {
        // Marks the back side; the back scan itself starts no upload.
        cardSide = "back";
        startPersonScan(false);
    }

    @OnClick(R.id.img)
    public void onImgClicked() {
        // The head photo is uploaded as "front". The dialog is created once and its listener
        // reused on later clicks.
        cardSide = "front";
        if (dialog == null) {
            dialog = new PictureSelectDialog();
            dialog.setListener(new PictureSelectDialog.OnHeadSelect() {
                @Override
                public void onPhotoSelect() {
                    choseHeadImageFromGallery();
                }

                @Override
                public void onCameraSelect() {
                    choseHeadImageFromCameraCapture();
                }
            });
        }
        dialog.show(getChildFragmentManager());
    }


    /* 用来标识请求照相功能的activity */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    /* 用来标识请求gallery的activity */
    private static final int CODE_GALLERY_REQUEST = 0xa0;

    /**
     * The crop screen's result code; with the camera and gallery codes above, these three distinct
     * values let onActivityResult route each result.
     */
    private static final int CODE_RESULT_REQUEST = 0xa2;

    /**
     * 选择相机
     */
    private void choseHeadImageFromCameraCapture() {
        // Asks the camera to write the shot to IMAGE_FILE_NAME in external storage. Below API 24 a
        // file Uri is passed; from 24 on, a FileProvider content Uri with the authority built from
        // the package name. Without mounted storage, no output is set and the camera still starts.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (hasSdcard()) {
            if (android.os.Build.VERSION.SDK_INT < 24) {
                // 从文件中创建uri
                Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {  //兼容android7.0 使用共享文件的形式
                // cropUnderCamera spells this authority as a literal; both must name the provider
                // declared for this app, or getUriForFile throws.
                Uri selUri = FileProvider.getUriForFile(mContext, getActivity().getPackageName() + ".provider", new File(Environment.getExternalStorageDirectory(),
                        IMAGE_FILE_NAME));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, selUri);
            }
        }
        startActivityForResult(intent, CODE_CAMERA_REQUEST);
    }

    /**
     * 打开相册选择图片
     */
    private void choseHeadImageFromGallery() {
        // Opens a picker for any image type; the chosen item's Uri comes back in the result data.
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }

    /**
     * Sends the image to the system crop action. Aspect 20:23 and output 600 by 690 agree, since
     * 600/20 = 690/23 = 30.
     */
    public void cropRawPhoto(Uri uri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 20);
        cropIntent.putExtra("aspectY", 23);
        cropIntent.putExtra("outputX", 600);
        cropIntent.putExtra("outputY", 690);
        // Every crop writes the same small.jpg in the storage root, replacing the last one.
        uri_crop = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri_crop);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the source may be a content Uri, and read permission lets the crop app
            // open it.
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(cropIntent, CODE_RESULT_REQUEST);
    }

    /**
     * 裁剪拍照后的图片
     */
    private void cropUnderCamera() {
        // Rebuilds the capture path to match choseHeadImageFromCameraCapture; without mounted
        // storage only a toast is shown.
        if (hasSdcard()) {
            File imgPath = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
            Uri uri = FileProvider.getUriForFile(mContext, "com.fenmetia.dyy.provider", imgPath);
            cropRawPhoto(uri);
        } else {
            Toast.makeText(getActivity().getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
        }
    }


    public static boolean hasSdcard() {
        // True only for the MEDIA_MOUNTED state; a read-only mount returns false.
        return Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }


    /**
     * 将本地图片文件转换成Base64字符串
     *
     * @param imgFile 待处理图片
     */
    public static String imageToBase64(String imgFile) {
        // A null or empty path returns null at once. Any read or open failure is printed and also
        // returns null.
        if (TextUtils.isEmpty(imgFile)) {
            return null;
        }

// 对字节数组Base64编码
        String imgStr = null;
// 读取图片字节数组
        InputStream inputStream = null;
        try {

            inputStream = new FileInputStream(imgFile);
            // The buffer size comes from available(), and one read call fills it before encoding.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);

            // Base64.DEFAULT breaks the output into lines.
            imgStr = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return imgStr;
    }


    /**
     * Turns a Uri into a file path. Document Uris are handled by authority. For example, external
     * storage "primary:DCIM/a.jpg" becomes the external root plus "/DCIM/a.jpg", and "SD01:a.jpg"
     * becomes "/storage/SD01/a.jpg". Other Uris are handled by scheme: content is queried and file
     * returns its path. Anything else, including unknown document authorities, gives null.
     */
    public static String getPathFromUri(Context context, Uri uri) {

        if (uri == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                String[] splits = documentId.split(":");
                String type = splits[0];
                if ("primary".equals(type)) {
                    return Environment.getExternalStorageDirectory().getAbsolutePath().concat("/").concat(splits[1]);
                } else {
                    return "/storage/".concat(type).concat("/").concat(splits[1]);
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                if (documentId.startsWith("raw:")) {
                    // Download ids with the "raw:" prefix already hold a path, so only the prefix
                    // is removed.
                    return documentId.replaceFirst("raw:", "");
                }
                // Other download ids must be numeric; Long.parseLong throws NumberFormatException
                // otherwise, and this method does not catch it.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                return queryAbsolutePath(context, contentUri);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // Media ids look like "image:42". The type picks the image, video or audio table,
                // and 42 is appended as the row id before the query.
                String[] splits = documentId.split(":");
                String type = splits[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                contentUri = ContentUris.withAppendedId(contentUri, Long.parseLong(splits[1]));
                return queryAbsolutePath(context, contentUri);
            }
        } else {
            String scheme = uri.getScheme();
            if ("content".equals(scheme)) {
                return queryAbsolutePath(context, uri);
            } else if ("file".equals(scheme)) {
                return uri.getPath();
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Reads the DATA column of the first row. It returns null when there is no cursor, no row or
     * an exception. The cursor is closed in all cases.
     */
    public static String queryAbsolutePath(Context context, Uri uri) {
        String filePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * 文件转换成Base64字符串
     *
     * @param file 待转换的文件
     */
    public static String fileToBase64(File file) {
        // Encodes only the bytes actually read. An empty file gives a zero-length buffer, a read
        // of 0 bytes and an empty string. A missing file or an I/O failure gives null.
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

}
