package com.ralmedor.core.griderInfo;

import java.io.Serializable;

/**
 * A unit a grid worker is linked to ("resList" of the grider endpoints).
 */
public class GriderInfoResVo implements Serializable {

    private String resUnitCode;
    private String resUnitId;
    private String resUnitName;
    private String unionLevel;

    public String getResUnitCode() {
        return resUnitCode;
    }

    public String getResUnitId() {
        return resUnitId;
    }

    public String getResUnitName() {
        return resUnitName;
    }

    public String getUnionLevel() {
        return unionLevel;
    }
}
