// Stand-in for MVPArms' BaseService (com.jess.arms.base): calls init() on create.
package com.jess.arms.base;

import android.app.Service;

public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    abstract public void init();
}
