/*
 * Finds the three form views and gives the head row, sex row, save button and back row their own
 * debouncing click listeners, each calling one activity method; unbind reverses this once and
 * throws if called again.
 */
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

    private View viewRlHead;
    private View viewRlSex;
    private View viewTvSave;
    private View viewRlBack;

    public EditActivity_ViewBinding(EditActivity target) {
        // The window's decor view is the search root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public EditActivity_ViewBinding(final EditActivity target, View source) {
        this.target = target;

        // These throw if an id is missing or the view is of another type, so the layout must hold
        // all of them.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        // One local is reused for the four clickable views, each of which is also kept in its own
        // field for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'clickHead'");
        viewRlHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHead();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'clickSex'");
        viewRlSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSex();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'clickSave'");
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewRlBack = view;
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
        // Nulled before clearing, so a repeated call fails at the check instead of clearing twice.
        this.target = null;

        // Plain fields with no listeners are just dropped; the clickable views below keep their
        // own references so their listeners can be removed.
        target.mIvHead = null;
        target.mEditName = null;
        target.mTvSex = null;

        viewRlHead.setOnClickListener(null);
        viewRlHead = null;
        viewRlSex.setOnClickListener(null);
        viewRlSex = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
