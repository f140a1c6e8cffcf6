/*
 * Stores the view given to attachView until detachView sets it to null; isViewAttached tells
 * whether that reference is currently set.
 */
package com.fenmetia.dyy.base;

/**
 * Holds the view of one screen; the screen attaches itself before its views are set up and
 * detaches when it is destroyed.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
