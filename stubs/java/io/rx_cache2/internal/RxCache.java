// Stand-in for RxCache (io.rx_cache2.internal.RxCache): implements a providers interface whose methods take
// (Observable loader, DynamicKey, EvictProvider); each result is kept on disk as JSON per method and key for its
// @LifeCache time (forever without one) and emitted instead of subscribing the loader while it lasts.
package io.rx_cache2.internal;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

public final class RxCache {
    private final File cacheDirectory;
    private final Gson gson;

    /**
     * RxCache itself is created through RxCache.Builder with a persistence directory and a
     * Jolyglot serializer, and it also keeps an in-memory layer; this stub takes Gson directly and
     * reads the JSON file on every subscription.
     */
    public RxCache(File cacheDirectory, Gson gson) {
        this.cacheDirectory = cacheDirectory;
        this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> classProviders) {
        return (T) Proxy.newProxyInstance(classProviders.getClassLoader(), new Class<?>[]{classProviders},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return provide(method, args);
                });
    }

    private Observable<Object> provide(Method method, Object[] args) {
        Observable<?> loader = null;
        Object key = "";
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<?>) arg;
            } else if (arg instanceof DynamicKey) {
                key = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictProvider) {
                evict = ((EvictProvider) arg).evict();
            }
        }
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null ? Long.MAX_VALUE : lifeCache.timeUnit().toMillis(lifeCache.duration());
        final Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        final File file = new File(cacheDirectory, method.getName() + "$" + Integer.toHexString(String.valueOf(key).hashCode()) + ".json");
        final boolean evictFirst = evict;
        final Object keyValue = key;
        final Observable<?> source = loader;
        return Observable.defer(() -> {
            // In RxCache a plain EvictProvider(true) drops every key of the provider, and only
            // EvictDynamicKey drops a single key; this stub deletes just the current key's file in
            // both cases.
            if (evictFirst) {
                file.delete();
            } else {
                Object kept = read(file, String.valueOf(keyValue), type);
                if (kept != null) {
                    return Observable.just(kept);
                }
            }
            return source.map(value -> {
                write(file, String.valueOf(keyValue), value, lifeMillis);
                return value;
            });
        });
    }

    private synchronized Object read(File file, String key, Type type) {
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject record = new JsonParser().parse(reader).getAsJsonObject();
            if (!key.equals(record.get("key").getAsString())) {
                return null;
            }
            if (record.get("expires").getAsLong() < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return gson.fromJson(record.get("data"), type);
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    private synchronized void write(File file, String key, Object value, long lifeMillis) throws IOException {
        long now = System.currentTimeMillis();
        JsonObject record = new JsonObject();
        record.addProperty("key", key);
        record.addProperty("expires", lifeMillis == Long.MAX_VALUE || now + lifeMillis < now ? Long.MAX_VALUE : now + lifeMillis);
        record.add("data", gson.toJsonTree(value));
        cacheDirectory.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(record, writer);
        }
    }
}
