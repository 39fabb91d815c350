/*
 * Tags the device in JPush from the signed-in user's data, and on sign-out replaces those tags
 * with a single placeholder tag. A shared-preferences flag records that tagging was done, so
 * setJPushTags does nothing until cleanJPushTags resets the flag.
 */
package com.ralmedor.coal.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.ralmedor.coal.mvp.model.entity.LoginUserVO;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JPushUtil {
    public static void setJPushTags(Context context, LoginUserVO.DataBean dataBean) {
        boolean isJpushSetted = false;
        try {
            // If the stored flag can't be read, it counts as unset and the tags are sent again.
            isJpushSetted = (Boolean) SharedPreferencesUtils.getParam(context, "spKeyJpushSetted", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isJpushSetted) {
            Set<String> tagSet = new HashSet<>();
            tagSet.add("districtCode" + dataBean.getDistrictCode());
            String regionId = dataBean.getRegionId();
            // A 12-character regionId keeps its first 9 characters; IDs of 9 characters or fewer
            // pass unchanged.
            regionId = regionId.length() > 9 ? regionId.substring(0, 9) : regionId;//只取前9位
            tagSet.add("regionId" + regionId);
            tagSet.add("regionName" + dataBean.getRegionName());
            tagSet.add("isEcoLeader" + dataBean.getIsEcoLeader());
            // Level and leader flag are joined into one tag, so level 2 with flag 1 gives
            // levelIsLeader21.
            tagSet.add("levelIsLeader" + dataBean.getLevel() + dataBean.getIsLeader());
            //经营单位
            List<LoginUserVO.DataBean.ResListBean> resList = dataBean.getResList();
            if (resList != null) {
                // Each business unit adds three tags. Equal values across units collapse in the
                // set.
                for (LoginUserVO.DataBean.ResListBean resListBean : resList) {
                    tagSet.add("resUnitCode" + resListBean.getResUnitCode());
                    tagSet.add("resUnitId" + resListBean.getResUnitId());
                    tagSet.add("resUnionLevel" + resListBean.getUnionLevel());
                }
            }

            JPushInterface.setTags(context, 1, tagSet);
            // The flag is saved only after setTags has been called, so an exception while building
            // the tags leaves it false.
            SharedPreferencesUtils.setParam(context, "spKeyJpushSetted", true);
        }

    }

    public static void cleanJPushTags(Context context) {
        Set<String> tagSet = new HashSet<>();
        tagSet.add("noUser");
        JPushInterface.setTags(context, 0, tagSet);
        // the next sign-in tags the device again
        SharedPreferencesUtils.setParam(context, "spKeyJpushSetted", false);
    }
}
