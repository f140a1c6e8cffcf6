/*
 * Binds AddressEditActivity's five views into its fields and sends clicks on rl_back, tv_add and
 * tv_area to back, clickAdd and clickAddress through debouncing listeners. tv_area serves both as
 * a field and as a click target, so it is looked up once and then cast. unbind() clears the fields
 * and detaches every listener, and it throws if called a second time.
 */
package com.fenmetia.dyy.pages.user.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class AddressEditActivity_ViewBinding implements Unbinder {

    private AddressEditActivity target;

    private View viewTvArea;
    private View viewRlBack;
    private View viewTvAdd;

    public AddressEditActivity_ViewBinding(AddressEditActivity target) {
        // Lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
        View view;
        // The description names both uses, so a missing id reports the field and the method
        // together.
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'clickAddress'");
        // castView checks that the found view is a TextView before assigning it, and it throws
        // with the field description if not.
        target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
        viewTvArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddress();
            }
        });
        target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'clickAdd'");
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAdd();
            }
        });
    }

    @Override
    public void unbind() {
        AddressEditActivity target = this.target;
        // this.target is read into a local and cleared first. The fields are then nulled through
        // the local, while a repeat call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEditName = null;
        target.mEditMobile = null;
        target.mTvArea = null;
        target.mEditAddress = null;

        viewTvArea.setOnClickListener(null);
        viewTvArea = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
    }
}
