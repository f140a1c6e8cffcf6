/*
 * Contract for views: an AutoDispose converter for streams, plus an error callback.
 */
package com.fenmetia.dyy.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {

    <T> AutoDisposeConverter<T> bindAutoDispose();
    void onError(Throwable e);
}
