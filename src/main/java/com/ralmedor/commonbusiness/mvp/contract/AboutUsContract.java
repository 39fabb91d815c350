/*
 * Declares the MVP contract for the about-us screen: an empty model, and a view that exposes its
 * hosting Activity and an RxPermissions instance.
 */
package com.ralmedor.commonbusiness.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AboutUsContract {
    public interface Model extends IModel {
    }
    public interface View extends IView {
        Activity getActivity();
        RxPermissions getRxPermissions();
    }
}
