/*
 * Groups RxJava subscriptions so they can be cancelled together. dispose clears the container
 * rather than disposing it, so it accepts new subscriptions afterwards.
 */
package com.qualerix.commonlibrary.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableManager {
    private CompositeDisposable disposables=new CompositeDisposable();

    public void dispose(){
        disposables.clear();
    }
    public void add(Disposable disposable){
        disposables.add(disposable);
    }
}
