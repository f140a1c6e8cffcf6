/*
 * Shows a QR image built from the given code in a dialog whose dismiss icon is its only on-screen
 * close control. onCreate turns off outside-touch cancelling and asks QrUtil for a bitmap 272 dp
 * wide and 272 dp high, passing the launcher icon along. It then hands that bitmap to Glide to put
 * into the image view.
 */
package com.fenmetia.dyy.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseDialog;
import com.fenmetia.dyy.util.QrUtil;

public class AppointmentQrDialog extends BaseDialog implements View.OnClickListener {

    private String code;
    /**
     * Kept for Glide, the dp conversion and the resource lookup in onCreate.
     */
    private Context mContext;

    public AppointmentQrDialog(Context context, String code) {
        super(context);
        this.code = code;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the dialog no longer close it, so the dismiss icon wired below is the
        // on-screen way out.
        setCanceledOnTouchOutside(false);

        ImageView ivQr = findViewById(R.id.iv_qr);
        ImageView icDismiss = findViewById(R.id.ic_dismiss);

        icDismiss.setOnClickListener(this);

        // 二维码
        Glide.with(mContext)
                .load(QrUtil.createQRImage(code, QrUtil.dp2px(mContext, 272), QrUtil.dp2px(mContext, 272),
                        BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher)))
                .into(ivQr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_dismiss:
                // Only the dismiss icon has this listener, so this is the one case.
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_appointment_qr;
    }
}
