/*
 * Connects TextActivity to its layout. It looks up the title and text views by id and stores them
 * in the activity's fields, and it sends clicks on rl_back to back(). unbind() reverses this once
 * and throws if it is called again.
 */
package com.fenmetia.dyy.pages.text;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class TextActivity_ViewBinding implements Unbinder {

    private TextActivity target;

    private View viewRlBack;

    public TextActivity_ViewBinding(TextActivity target) {
        // With no explicit root view given, the lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TextActivity_ViewBinding(final TextActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewRlBack = view;
        // The debouncing listener drops a click that comes right after another, so a fast double
        // tap does not call back() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        TextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvText = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
