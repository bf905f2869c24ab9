package com.qualerix.commonlibrary.rx;

import c.a.r;
import c.a.w.b_2;

public class RxSchedulers {
    /**
     * Applies both scheduler operators to the given stream and returns the result.
     */
    public static <T> r<T> applySchedulers(r<T> observable) {
        return observable.b(c.a.c0.b_2.b())
                .a(c.a.v.c.a_2.a());
    }
    public static void dispose(b_2 disposable){
        // Null and already-disposed handles are skipped, so this may be called repeatedly.
        if (disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
