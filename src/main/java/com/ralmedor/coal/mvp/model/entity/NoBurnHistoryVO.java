package com.ralmedor.coal.mvp.model.entity;

import com.ralmedor.core.noburnInfo.NoburnInfoVo;

import java.io.Serializable;

/**
 * Answer of /noburn/core/noburnInfo/get: the usual envelope around one report.
 */
public class NoBurnHistoryVO implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends NoburnInfoVo {
    }
}
