/*
 * Gives each subclass fragment a fixed setup: onCreateView inflates getLayoutId without attaching
 * it, binds it with ButterKnife, sets mContext to the host activity and hands the view to
 * initView, and onDestroyView undoes the binding. The root view consumes the touches it receives,
 * and isActive records whether the fragment has been resumed and not yet destroyed.
 */
package com.fenmetia.dyy.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.util.NetUtil;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener {

    protected Context mContext;
    protected Intent mIntent;

    /**
     * Set true in onResume and false only in onDestroy, so it stays true while the fragment is
     * paused or stopped.
     */
    protected boolean isActive = false;

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, view);
        // mContext is null until onCreateView runs, so showToast and showErrorWithCheck need the
        // view to have been created.
        mContext = getActivity();
        mIntent = new Intent();
        view.setOnTouchListener(this);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unBinder.unbind();
    }

    protected abstract int getLayoutId();

    private Unbinder unBinder;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true makes the root claim touches its children leave, so those touches do not
        // fall through to views underneath.
        return true;
    }

    protected abstract void initView(View view);

    protected void showToast(String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    protected void showErrorWithCheck(String data) {
        if (!NetUtil.isOnline(mContext)) {
            showToast(getString(R.string.error_net));
        } else {
            showToast(data);
        }
    }

    protected void showLog(String s) {
        Logger.e(s);
    }

    protected void startUI(Intent intent) {
        startActivity(intent);
    }
}
