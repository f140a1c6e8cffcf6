package com.fenmetia.dyy.pages.user.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class EditActivity_ViewBinding implements Unbinder {

    private EditActivity target;

    private View viewHead;
    private View viewSex;
    private View viewSave;
    private View viewBack;

    public EditActivity_ViewBinding(EditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditActivity_ViewBinding(final EditActivity target, View source) {
        this.target = target;

        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'clickHead'");
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHead();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'clickSex'");
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSex();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'clickSave'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        EditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHead = null;
        target.mEditName = null;
        target.mTvSex = null;

        viewHead.setOnClickListener(null);
        viewHead = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
