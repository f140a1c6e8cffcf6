/*
 * Lists every scene of a right on its own screen. The title and a comma-separated scene string
 * come from the intent extras that EtcRightFragment sets, and each scene is shown with a number in
 * a two-column grid. If the scene string is empty or missing, the grid gets no adapter, but the
 * title is still shown.
 */
package com.fenmetia.dyy.pages.etc;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EtcSceneActivity extends BaseActivity {
    public static final String Key_Intent_Title = "Key_Intent_Title";
    public static final String Key_Intent_Scene = "Key_Intent_Scene";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_etc_scene;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra(Key_Intent_Title);
        String scene = getIntent().getStringExtra(Key_Intent_Scene);
        if(!TextUtils.isEmpty(scene)){
            // split keeps the scenes in their text order, so "A,B,C" gives items 1. A, 2. B and 3.
            // C. String.split drops trailing empty strings, so "A,B," gives two items.
            initRecyclerView(new ArrayList<String>(Arrays.asList(scene.split(","))));
        }
        mTvTitle.setText(title);
    }

    private void initRecyclerView(List<String> scenes) {
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecycler.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_scene_etc_inner, scenes) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // The int addition happens before the string concatenation, so position 0 shows
                // "1.".
                holder.setText(R.id.tv_num, position + 1 + ".");
                holder.setText(R.id.tv_address, s);
            }
        });
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }
}
