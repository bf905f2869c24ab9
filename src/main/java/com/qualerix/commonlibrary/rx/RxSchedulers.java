/*
 * Helpers for RxJava threading and teardown: applySchedulers runs upstream work on the io pool and
 * delivers results on the Android main thread, and dispose skips null or already disposed handles.
 */
package com.qualerix.commonlibrary.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public static void dispose(Disposable disposable){
        if (disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
