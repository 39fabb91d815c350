// Stand-in for AndroidEventBus' EventBus (org.simple.eventbus): register/unregister objects, post(event, tag) to
// their @Subscriber methods of that tag whose parameter type takes the event, on the main thread; objects without
// such methods and repeated registrations are accepted.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus sDefaultBus = new EventBus();
    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return sDefaultBus;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (this) {
            for (Subscription s : mSubscriptions) {
                if (s.subscriber == subscriber) {
                    return;
                }
            }
            for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("java.")
                    && !c.getName().startsWith("android."); c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation != null && method.getParameterTypes().length == 1) {
                        method.setAccessible(true);
                        mSubscriptions.add(new Subscription(subscriber, method, annotation.tag()));
                    }
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        List<Subscription> removed = new ArrayList<>();
        for (Subscription s : mSubscriptions) {
            if (s.subscriber == subscriber) {
                removed.add(s);
            }
        }
        mSubscriptions.removeAll(removed);
    }

    /**
     * AndroidEventBus also has a one-argument post that uses DEFAULT_TAG, sticky posting and
     * registration, and POST and ASYNC thread modes; this stub ignores each subscriber's mode and
     * always queues delivery on the main looper, even when post is called on the main thread.
     */
    public void post(final Object event, String tag) {
        for (final Subscription s : mSubscriptions) {
            if (!s.tag.equals(tag) || !s.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            mMainHandler.post(() -> s.invoke(event));
        }
    }

    private final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
        }

        void invoke(Object event) {
            if (!mSubscriptions.contains(this)) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
