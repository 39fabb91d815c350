/*
 * Checks that the manifest's Application is SophixStubApplication and that start-up wired it. The
 * component found through the context is the application's own and holds this same application.
 * Each of the three AppLifecyclesImpl classes received the app as its context.
 */
package com.ralmedor.coal.app;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.CoalTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends CoalTestSupport {

    @Test
    public void manifestApplicationRunsTheConfigModuleAndItsLifecycles() {
        assertTrue(app instanceof SophixStubApplication);
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(app);
        assertSame(component, ((BaseApplication) app).getAppComponent());
        assertSame(app, component.application());
        assertSame(app, com.ralmedor.commonsdk.core.AppLifecyclesImpl.context);
        assertSame(app, com.ralmedor.commonbusiness.app.AppLifecyclesImpl.context);
        assertSame(app, AppLifecyclesImpl.context);
    }
}
