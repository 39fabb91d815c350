/*
 * Stand-in for ezy.boost.update.UpdateManager, the update-checking library the app was built with
 * (no registry serves it). check() fetches the check URL on a background thread, hands the body to
 * the parser, and on the main thread hands an available update to the prompter; a version the user
 * ignored is only offered again by a manual check. Downloading is not part of this stand-in (the
 * app's prompter opens the download page itself).
 */
package ezy.boost.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateManager {

    private static final String PREFS = "ezy_update";
    private static final String KEY_IGNORE = "ignore";

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mUrl;
        private boolean mIsManual;
        private IUpdatePrompter mPrompter;
        private IUpdateParser mParser;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setManual(boolean isManual) {
            mIsManual = isManual;
            return this;
        }

        /**
         * Only limits downloads in the library; this stand-in downloads nothing.
         */
        public Builder setWifiOnly(boolean isWifiOnly) {
            return this;
        }

        public Builder setPrompter(IUpdatePrompter prompter) {
            mPrompter = prompter;
            return this;
        }

        public Builder setParser(IUpdateParser parser) {
            mParser = parser;
            return this;
        }

        public void check() {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UpdateInfo info;
                    try {
                        info = mParser.parse(get(mUrl));
                    } catch (Exception e) {
                        e.printStackTrace();
                        info = null;
                    }
                    final UpdateInfo result = info;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            onChecked(result);
                        }
                    });
                }
            }, "update-check").start();
        }

        private void onChecked(final UpdateInfo info) {
            final SharedPreferences sp = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (info == null) {
                if (mIsManual) {
                    Toast.makeText(mContext, "检查更新失败", Toast.LENGTH_SHORT).show();
                }
            } else if (!info.hasUpdate) {
                if (mIsManual) {
                    Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
                }
            } else if (mIsManual || info.md5 == null || !info.md5.equals(sp.getString(KEY_IGNORE, ""))) {
                mPrompter.prompt(new IUpdateAgent() {
                    @Override
                    public UpdateInfo getInfo() {
                        return info;
                    }

                    @Override
                    public void ignore() {
                        sp.edit().putString(KEY_IGNORE, info.md5).apply();
                    }
                });
            }
        }

        private static String get(String url) throws Exception {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.code() != 200) {
                    throw new Exception("http " + response.code());
                }
                return response.body().string();
            }
        }
    }
}
