/*
 * Shows an image loaded from a URL in a dialog, with an optional action label under it. The
 * label's visibility and text depend on the isAppointment and ableCheck strings passed to the
 * four-argument constructor. Tapping the label runs the callback set through setOnClick and then
 * closes the dialog.
 */
package com.fenmetia.dyy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseDialog;

public class CardSceneDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Starts empty; both constructors overwrite it with the caller's URL before onCreate loads it.
     */
    private String srcUrl = "";
    private String ableCheck;
    private OnClick onClick = null;
    private String isAppointment;

    public CardSceneDialog(Context context, String url) {
        super(context);
        mContext = context;
        srcUrl = url;
    }

    public CardSceneDialog(Context context, String url, String ableCheckString, String isAppointment) {
        super(context);
        mContext = context;
        srcUrl = url;
        ableCheck = ableCheckString;
        this.isAppointment = isAppointment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView img = findViewById(R.id.img);
        TextView tv_appointment = findViewById(R.id.tv_appointment);


        Glide.with(mContext).load(srcUrl).into(img);

        // The label shows only for isAppointment "1" or "98". With the two-argument constructor
        // both strings stay null, TextUtils.equals returns false, and the label is gone.
        tv_appointment.setVisibility(TextUtils.equals(isAppointment, "1") || TextUtils.equals(isAppointment, "98") ? View.VISIBLE : View.GONE);

        // For "98" the text is fixed. Otherwise ableCheck "Y" picks the first text, and any other
        // value, including null, picks the second.
        tv_appointment.setText(TextUtils.equals(isAppointment, "98") ? "景点入园次数查询" : (TextUtils.equals(ableCheck, "Y") ? "立即预约" : "已预约 点击查看"));
        tv_appointment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_appointment)
            onClick.click();

        // Runs after the callback, so every tap routed here closes the dialog.
        dismiss();

    }

    public interface OnClick {
        void click();
    }

    public CardSceneDialog setOnClick(OnClick onClick) {
        this.onClick = onClick;
        return this;
    }


}
