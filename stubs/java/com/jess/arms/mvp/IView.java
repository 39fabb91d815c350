// Stand-in for MVPArms' IView (com.jess.arms.mvp): the view side of a presenter.
package com.jess.arms.mvp;

import androidx.annotation.NonNull;

public interface IView {

    default void showLoading() {
    }

    void showMessage(@NonNull String message);
}
