package com.qualerix.commonlibrary.rx;

import c.a.w.a_2;
import c.a.w.b_2;

/**
 * Collects disposables so one dispose call can release them together.
 */
public class DisposableManager {
    private a_2 disposables=new a_2();

    public void dispose(){
        disposables.a();
    }
    public void add(b_2 disposable){
        disposables.b(disposable);
    }
}
