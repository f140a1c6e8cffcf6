/*
 * Loads the profile into the form, lets the user change nickname, sex and head picture, and sends
 * all three on save. The picture path runs onActivityResult, fetchUploadToken, onToken, upload,
 * then onUpload, which swaps in the uploaded file name; the new head reaches the server only when
 * save is pressed afterwards.
 */
package com.fenmetia.dyy.pages.user.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.UserBaseInfoBean;
import com.fenmetia.dyy.dialog.PictureSelectDialog;
import com.fenmetia.dyy.dialog.SexSelectDialog;
import com.fenmetia.dyy.event.UserInfoUpdateEvent;
import com.fenmetia.dyy.mvp.upload.UploadContract;
import com.fenmetia.dyy.mvp.upload.UploadPresenter;
import com.fenmetia.dyy.mvp.user.userInfo.UserInfoContract;
import com.fenmetia.dyy.mvp.user.userInfo.UserInfoPresenter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Edits the profile: nickname, sex and head picture. A picked or taken picture is uploaded with a
 * token first; save sends the profile and tells the me tab to reload it.
 */
public class EditActivity extends BaseMvpActivity implements UserInfoContract.View, UploadContract.View {

    /**
     * The request codes only need to differ from each other so onActivityResult can tell gallery
     * from camera.
     */
    private static final int REQUEST_PHOTO = 0xa0;
    private static final int REQUEST_CAMERA = 0xa1;
    private static final String SEX_MALE = "1";
    private static final String SEX_FEMALE = "2";

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;

    private UserInfoPresenter mUserInfoPresenter;
    private UploadPresenter mUploadPresenter;

    /**
     * Prefix for every head image name; it is empty until onUserInfo arrives, so a head shown
     * before then is loaded by its bare name.
     */
    private String mResUrl = "";
    private String mSex;
    private String mHeadImgUrl;
    /**
     * The one cache file that each new picture overwrites; onToken uploads whatever it holds when
     * the token comes back.
     */
    private File mHeadFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void addPresenters() {
        mUserInfoPresenter = new UserInfoPresenter();
        addToPresenters(mUserInfoPresenter);
        mUploadPresenter = new UploadPresenter();
        addToPresenters(mUploadPresenter);
    }

    @Override
    protected void initView() {
        mUserInfoPresenter.requestUserInfo();
    }

    @Override
    public void onUserInfo(String imgBaseUrl, UserBaseInfoBean.UserInfoBean.UserDataBean user) {
        mResUrl = imgBaseUrl;
        mEditName.setText(user.getNickName());
        setSex(user.getSex());
        setHead(user.getHeadImgUrl());
    }

    private void setSex(String sex) {
        mSex = sex;
        // Codes other than "1" and "2", null included, blank the label but are still kept in mSex
        // and sent on save.
        mTvSex.setText(SEX_MALE.equals(sex) ? "男" : SEX_FEMALE.equals(sex) ? "女" : "");
    }

    private void setHead(String headImgUrl) {
        mHeadImgUrl = headImgUrl;
        // Crops to a square centre before rounding, so the circle is filled; a failed load shows
        // the default head.
        Glide.with(mContext)
                .load(mResUrl + headImgUrl)
                .transform(new CenterCrop(), new CircleCrop())
                .error(R.mipmap.me_head)
                .into(mIvHead);
    }

    @OnClick(R.id.rl_sex)
    void clickSex() {
        SexSelectDialog dialog = new SexSelectDialog();
        dialog.setListener(new SexSelectDialog.OnSexSelect() {
            @Override
            public void onMaleSelect() {
                setSex(SEX_MALE);
            }

            @Override
            public void onFemaleSelect() {
                setSex(SEX_FEMALE);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @OnClick(R.id.rl_head)
    void clickHead() {
        PictureSelectDialog dialog = new PictureSelectDialog();
        dialog.setListener(new PictureSelectDialog.OnHeadSelect() {
            @Override
            public void onPhotoSelect() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PHOTO);
            }

            @Override
            public void onCameraSelect() {
                startActivityForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without an Intent leaves the old head and starts no upload.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        mHeadFile = new File(getCacheDir(), "head.jpg");
        try (OutputStream out = new FileOutputStream(mHeadFile)) {
            // Gallery picks arrive as a content Uri to copy byte for byte; a camera Intent without
            // an output target returns only a small Bitmap in the extras, which is compressed to
            // JPEG at quality 90.
            if (requestCode == REQUEST_PHOTO) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else if (requestCode == REQUEST_CAMERA) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            // Any failure, a missing stream or extra included, ends here before a token is asked
            // for.
            showToast("图片读取失败");
            return;
        }
        mUploadPresenter.fetchUploadToken();
    }

    @Override
    public void onToken(String url, String token) {
        // Uses the file written in onActivityResult; a second pick before this runs overwrites it
        // first.
        mUploadPresenter.upload(url, token, mHeadFile);
    }

    @Override
    public void onUpload(String url, String fileName) {
        showToast("上传成功");
        // Only the shown head and mHeadImgUrl change here; the profile keeps the old picture until
        // save.
        setHead(fileName);
    }

    @OnClick(R.id.tv_save)
    void clickSave() {
        // The nickname is trimmed; the three other arguments go as null.
        mUserInfoPresenter.save(mEditName.getText().toString().trim(), null, mSex, null, null, mHeadImgUrl);
    }

    @Override
    public void onUserSave() {
        showToast("保存成功");
        EventBus.getDefault().post(new UserInfoUpdateEvent());
        finish();
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }
}
