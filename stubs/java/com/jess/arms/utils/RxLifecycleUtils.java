// Stand-in for MVPArms' RxLifecycleUtils (com.jess.arms.utils): ends a stream at the lifecycle event that closes the
// one current when it is bound (created -> destroyed, started -> stopped, resumed -> paused); a fragment with a view
// is bound to its view's lifecycle.
package com.jess.arms.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.CompletableSubject;

/**
 * Binds through androidx's LifecycleOwner. A view that is not one gets IllegalArgumentException. A
 * lifecycle already destroyed ends each bound stream as soon as it is subscribed.
 */
public class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException("view isn't Lifecycleable");
        }
        LifecycleOwner owner = (LifecycleOwner) view;
        if (view instanceof Fragment && ((Fragment) view).getView() != null) {
            owner = ((Fragment) view).getViewLifecycleOwner();
        }
        final Lifecycle lifecycle = owner.getLifecycle();
        Lifecycle.State state = lifecycle.getCurrentState();
        final Lifecycle.Event end = state == Lifecycle.State.RESUMED ? Lifecycle.Event.ON_PAUSE
                : state == Lifecycle.State.STARTED ? Lifecycle.Event.ON_STOP : Lifecycle.Event.ON_DESTROY;
        final CompletableSubject ended = CompletableSubject.create();
        if (state == Lifecycle.State.DESTROYED) {
            ended.onComplete();
        } else {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == end || event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        ended.onComplete();
                    }
                }
            });
        }
        return upstream -> upstream.takeUntil(ended.toObservable());
    }
}
