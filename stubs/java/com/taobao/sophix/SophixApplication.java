// Stand-in for Sophix' SophixApplication (com.taobao.sophix): the real one loads patches, then swaps the framework's
// application object for the class its @SophixEntry names. A stand-in can't swap it, so it is that class: it extends
// MVPArms' BaseApplication, the entry this app names, and runs it in place.
package com.taobao.sophix;

import com.jess.arms.base.BaseApplication;

public class SophixApplication extends BaseApplication {
}
