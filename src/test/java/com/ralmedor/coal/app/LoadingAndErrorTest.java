package com.ralmedor.coal.app;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.commonsdk.core.DialogErrorHandleSubscriber;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A presenter's request through DialogErrorHandleSubscriber: the loading dialog, and the error toast. */
public class LoadingAndErrorTest extends CoalTestSupport {

    interface Api {
        @POST("/noburn/core/grider/getLoginUser")
        Observable<ResponseBody> getLoginUser();

        @Headers("Domain-Name: cbLogin")
        @POST("sys/no/such/path")
        Observable<ResponseBody> missing();
    }

    private final AtomicBoolean ended = new AtomicBoolean();

    @Before
    public void openScreenSignedIn() {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        signIn();
    }

    private void subscribe(Observable<ResponseBody> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(
                        ArmsUtils.obtainAppComponentFromContext(app).rxErrorHandler()) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ended.set(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ended.set(true);
                    }
                });
    }

    private Api api() {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(Api.class);
    }

    @Test
    public void loadingDialogShowsWhileTheRequestRuns() {
        subscribe(api().getLoginUser());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中...", ((TextView) dialog.findViewById(R.id.id_tv_loadingmsg)).getText().toString());

        waitUntil(ended::get);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedRequestShowsItsErrorAndClosesTheDialog() {
        subscribe(api().missing());
        waitUntil(ended::get);
        assertEquals("请求地址不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
