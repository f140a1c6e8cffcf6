/*
 * Does for a fragment what the activity base does: subclasses register presenters in
 * addPresenters, each one is attached and kept, and onDestroy detaches them all. bindAutoDispose
 * ends Rx chains at this fragment's ON_DESTROY event.
 */
package com.fenmetia.dyy.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A page with presenters: they are created and attached in onCreate, before onCreateView runs
 * initView, and their streams end when the page is destroyed.
 */
public abstract class BaseMvpFragment extends BaseFragment implements BaseView {

    private final List<BasePresenter> mPresenters = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the activity, registration here follows super.onCreate, yet it still runs before
        // onCreateView, so presenters are attached when the views are built.
        addPresenters();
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
    public void onDestroy() {
        for (BasePresenter presenter : mPresenters) {
            // Clears each presenter's view before the base teardown, so isViewAttached turns false
            // for callbacks that arrive late.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
