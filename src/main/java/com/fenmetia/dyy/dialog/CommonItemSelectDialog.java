/*
 * Bottom sheet that lists strings and reports the tapped item's position to an OnItemClick
 * callback. The caller sets the list, the notice and the callback through chained setters before
 * showing it. bindView receives the inflated layout and reads these values once to fill the header
 * and the RecyclerView. The cancel and back rows only dismiss the sheet.
 */
package com.fenmetia.dyy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.dyy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class CommonItemSelectDialog extends BaseBottomDialog implements View.OnClickListener {

    private Context mContext;
    private String notice;
    private List<String> list;
    private OnItemClick onItemClick;
    private RelativeLayout mRlCancel, mRlBack;

    public CommonItemSelectDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title bottom-sheet style while the dialog is being created, before its
        // view exists.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogNew);
    }

    @Override
    public void bindView(View v) {
        // The constructor takes no context, so the host activity is fetched when the view is bound
        // and then used for the layout manager and adapter.
        mContext = getActivity();
        initView(v);
        initEvent();
    }

    private void initView(View v) {
        mRlCancel = v.findViewById(R.id.rl_cancel);
        mRlBack = v.findViewById(R.id.rl_back);
        RecyclerView mRecycler = v.findViewById(R.id.recycler);
        TextView tv_notice = v.findViewById(R.id.tv_notice);

        // An empty or null notice keeps the layout's own text.
        if (!TextUtils.isEmpty(notice))
            tv_notice.setText(notice);

        // Without a list the RecyclerView gets no adapter and stays empty. The cancel and back
        // rows are still wired by initEvent, so the sheet can still be closed.
        if (list == null)
            return;

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_select, list) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                // position is the row's index in the list, so for the list ["a", "b"] tapping "b"
                // passes 1 to the callback.
                holder.setText(R.id.tv_str, item).setOnClickListener(R.id.ll_content, v ->
                {
                    // The sheet closes only when a callback is set; with none, tapping a row does
                    // nothing.
                    if (onItemClick != null) {
                        onItemClick.click(position);
                        dismiss();
                    }
                });
            }
        });

    }

    private void initEvent() {
        mRlCancel.setOnClickListener(this);
        mRlBack.setOnClickListener(this);
    }

    public interface OnItemClick {
        void click(int position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
            case R.id.rl_cancel:
                dismiss();
                break;
        }
    }

    public CommonItemSelectDialog setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        return this;
    }

    public CommonItemSelectDialog setNotice(String notice) {
        this.notice = notice;
        return this;
    }

    public CommonItemSelectDialog setList(List<String> list) {
        this.list = list;
        return this;
    }

    @Override
    public float getDimAmount() {
        // Dims the content behind the sheet to 40 percent.
        return 0.4f;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.pop_selector;
    }


}
