// Stand-in for Sophix' PatchStatus (com.taobao.sophix): patch load result codes.
package com.taobao.sophix;

public final class PatchStatus {
    public static final int CODE_LOAD_SUCCESS = 1;
    public static final int CODE_LOAD_RELAUNCH = 12;
    public static final int CODE_REQ_NOUPDATE = 6;

    private PatchStatus() {
    }
}
