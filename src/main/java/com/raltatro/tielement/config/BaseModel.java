package com.raltatro.tielement.config;

import com.raltatro.tielement.model.Refreshable;
import com.qualerix.commonlibrary.rx.DisposableManager;

/**
 * Base for the services; cancel() clears every request registered in requestHelper.
 */
public class BaseModel implements Refreshable {

    protected DisposableManager requestHelper;

    public BaseModel() {
        requestHelper = new DisposableManager();
    }

    @Override
    public void cancel() {
        requestHelper.dispose();
    }
}
