/*
 * Displays an image loaded from a URL, with a cancel icon beside it. Tapping the icon dismisses
 * the dialog, and tapping the image runs the callback set with setOnClickListener.
 */
package com.fenmetia.dyy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseDialog;
import com.fenmetia.dyy.util.GlideRoundTransform;

public class Main99CityDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private String url;
    private OnClickListener onClickListener = null;

    public Main99CityDialog(Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_main_99city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView iv_dialog = findViewById(R.id.iv_dialog);
        ImageView iv_cancel = findViewById(R.id.iv_cancel);

        // CenterCrop runs before GlideRoundTransform(10), so the corners are rounded on the
        // cropped bitmap rather than the original.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new GlideRoundTransform(10))
                .into(iv_dialog);

        iv_dialog.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping the image does not dismiss the dialog; only the cancel icon closes it here.
        if (v.getId() == R.id.iv_cancel)
            dismiss();
        else if (v.getId() == R.id.iv_dialog)
            onClickListener.click();
    }

    public interface OnClickListener {
        void click();
    }

    /**
     * Returns void, so unlike the setters of the other dialogs it cannot be chained.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
