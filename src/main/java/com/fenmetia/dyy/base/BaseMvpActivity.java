/*
 * Gives an activity a list of presenters: onCreate has the subclass register them through
 * addToPresenters, which attaches each one to this screen and keeps it, and onDestroy detaches
 * them all before the base teardown. bindAutoDispose hands Rx chains a converter tied to this
 * activity's ON_DESTROY event.
 */
package com.fenmetia.dyy.base;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with presenters: they are created and attached before initView runs, and their
 * streams end when the screen is destroyed.
 */
public abstract class BaseMvpActivity extends BaseActivity implements BaseView {

    private final List<BasePresenter> mPresenters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate; a presenter registered later would not yet be attached
        // while the base setup runs.
        addPresenters();
        super.onCreate(savedInstanceState);
    }

    protected abstract void addPresenters();

    @SuppressWarnings("unchecked")
    protected void addToPresenters(BasePresenter<?> presenter) {
        ((BasePresenter) presenter).attachView(this);
        mPresenters.add(presenter);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onDestroy() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
