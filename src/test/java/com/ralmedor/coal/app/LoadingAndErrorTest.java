/*
 * Checks that a request subscribed through DialogErrorHandleSubscriber shows a loading dialog
 * while it runs and hides it when the request ends, and that a failed request shows its error as a
 * toast. Both tests go through subscribe, which runs the call on the io scheduler and delivers
 * results on the main thread. Once the subscriber's own completion or error handling has run,
 * subscribe sets the shared ended flag. The tests wait on that flag before checking the dialog.
 * The @Before step builds a started activity and signs in before any request is made.
 */
package com.ralmedor.coal.app;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.model.api.service.CoalDataService;
import com.ralmedor.commonsdk.core.Constants;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A presenter's request through DialogErrorHandleSubscriber: the loading dialog, and the error toast. */
public class LoadingAndErrorTest extends CoalTestSupport {

    /**
     * JUnit makes a new instance for each test, so this starts false every time. It is set once
     * the request finishes with either outcome, and the tests poll it through waitUntil.
     */
    private final AtomicBoolean ended = new AtomicBoolean();

    @Before
    public void openScreenSignedIn() {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        signIn();
    }

    /**
     * The network call runs on the io scheduler and its results are delivered to the main looper.
     * The test thread only drains that looper while it waits, so nothing reaches the subscriber
     * before a waitUntil.
     */
    private <T> void subscribe(Observable<T> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogErrorHandleSubscriber<T>(
                        ArmsUtils.obtainAppComponentFromContext(app).rxErrorHandler()) {
                    @Override
                    public void onComplete() {
                        // The superclass handling runs before the flag is set, so a test that sees
                        // ended as true also sees whatever that handling did to the dialog and
                        // toast.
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

    private CoalDataService api() {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(CoalDataService.class);
    }

    @Test
    public void loadingDialogShowsWhileTheRequestRuns() {
        subscribe(api().getLoginUser());
        // The dialog is read before any waiting because the request's result can only arrive
        // through the main looper, which has not run yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中...", ((TextView) dialog.findViewById(R.id.id_tv_loadingmsg)).getText().toString());

        waitUntil(ended::get);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedRequestShowsItsErrorAndClosesTheDialog() {
        // This path asks for an attachment id that does not exist, so the request fails and the
        // error handler produces the toast text checked below.
        subscribe(api().downloadFile(Constants.BASEURL + "/noburn/v1/attachs/db/no-such-file/file"));
        waitUntil(ended::get);
        assertEquals("请求地址不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
