/*
 * Binds list-row holders straight to rows inflated from their layouts, using entities that Gson
 * builds from small JSON snippets. Each test binds one holder twice, as a RecyclerView does when
 * it reuses a row, and checks that the second binding overrides what the first one left.
 */
package com.ralmedor.coal.menu;

import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.model.entity.GridManVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.ralmedor.coal.mvp.ui.holder.FormListHolder;
import com.ralmedor.coal.mvp.ui.holder.GridManDetailListItemHolder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ListRowsTest extends CoalTestSupport {

    @Test
    public void theCheckerLineNamesTheVerifierOnlyWhenThereIsOne() {
        View row = LayoutInflater.from(app).inflate(R.layout.coal_item_list, null);
        FormListHolder holder = new FormListHolder(row);
        // An empty verifySituationUsername leaves only the finder's name; a non-empty one is
        // appended after a "-", so the same row must also drop that suffix when it is rebound.
        holder.setData(report("{\"findPeople\":\"张建国\",\"verifySituationUsername\":\"\"}"), 0);
        assertEquals("检查人员：张建国", text(row, R.id.tv_findPeople));
        holder.setData(report("{\"findPeople\":\"张建国\",\"verifySituationUsername\":\"李卫东\"}"), 0);
        assertEquals("检查人员：张建国-李卫东", text(row, R.id.tv_findPeople));
    }

    @Test
    public void aReusedWorkerRowShowsTheLinkedUnitsAgain() {
        View row = LayoutInflater.from(app).inflate(R.layout.coal_item_grid_man_detail, null);
        GridManDetailListItemHolder holder = new GridManDetailListItemHolder(row);
        // A level-5 worker without resList hides the linked-unit block; the level-3 binding
        // afterwards must show it again, so the holder has to set the visibility on every bind,
        // not only hide it.
        holder.setData(worker("{\"userName\":\"刘小红\",\"level\":\"5\"}"), 0);
        assertEquals(View.GONE, row.findViewById(R.id.ll_itemGradManLeaderDetail).getVisibility());
        holder.setData(worker("{\"userName\":\"李卫东\",\"level\":\"3\",\"resList\":[{\"resUnitName\":\"正定镇\"}]}"), 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_itemGradManLeaderDetail).getVisibility());
        assertEquals("正定镇", text(row, R.id.tv_townName));
    }

    /**
     * Gson fills only the fields present in the snippet and leaves the rest at their defaults.
     */
    private static NoBurnFormListVO.DataBean report(String json) {
        return new Gson().fromJson(json, NoBurnFormListVO.DataBean.class);
    }

    private static GridManVO.DataBean worker(String json) {
        return new Gson().fromJson(json, GridManVO.DataBean.class);
    }
}
