package com.ralmedor.coal.fillform;

import com.ralmedor.coal.CoalTestSupport;
import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBean;
import com.ralmedor.coal.utils.AdministrativeJsonAnalysisUitls;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ralmedor.coal.utils.AdministrativeJsonAnalysisUitls.map;
import static org.junit.Assert.assertEquals;

/** The match of a chosen location (city, district, town) in the server's area tree, as the forms' pickers use it. */
public class AreaMatchingTest extends CoalTestSupport {
    // the "children" of the province: cities, counties, towns; one county has no town list
    private static final String TREE = "[{\"code\":\"1301\",\"name\":\"石家庄市\",\"children\":["
            + "{\"code\":\"130102\",\"name\":\"长安区\"},"
            + "{\"code\":\"130123\",\"name\":\"正定县\",\"children\":["
            + "{\"code\":\"130123100\",\"name\":\"正定镇\"},{\"code\":\"130123103\",\"name\":\"新城铺镇\"}]}]},"
            + "{\"code\":\"1306\",\"name\":\"保定市\",\"children\":["
            + "{\"code\":\"130623\",\"name\":\"涞水县\",\"children\":[{\"code\":\"130623100\",\"name\":\"涞水镇\"}]}]}]";

    @SuppressWarnings("unchecked")
    private static List<String> names(List lists) {
        return AdministrativeJsonAnalysisUitls.getAdNameList(
                (ArrayList<AdministrativeJsonBean>) lists.get(0),
                (ArrayList<ArrayList<AdministrativeJsonBean>>) lists.get(1),
                (ArrayList<ArrayList<ArrayList<AdministrativeJsonBean>>>) lists.get(2),
                map.get(1), map.get(2), map.get(3));
    }

    @Test
    public void aTownIsFoundByNameOrCodeBehindACountyWithoutTowns() {
        // "新城铺" without its suffix, in the county after the one with no towns
        List lists = AdministrativeJsonAnalysisUitls.analysisJson(TREE, "", "石家庄市", "正定县", "新城铺");
        assertEquals(Arrays.asList(0, 1, 1), Arrays.asList(map.get(1), map.get(2), map.get(3)));
        assertEquals(Arrays.asList("石家庄市", "正定县", "新城铺镇"), names(lists));
        assertEquals("130123103000", AdministrativeJsonAnalysisUitls.selectTownCode);
        // the picker's lists stay aligned: one (maybe empty) town list per county
        assertEquals(2, ((List) ((List) lists.get(2)).get(0)).size());

        lists = AdministrativeJsonAnalysisUitls.analysisJson(TREE, "130623100000", "", "", "别处");
        assertEquals(Arrays.asList("保定市", "涞水县", "涞水镇"), names(lists));
    }

    @Test
    public void aLocationWithoutATownNameMatchesNoTown() {
        AdministrativeJsonAnalysisUitls.analysisJson(TREE, "", "石家庄市", "正定县", "");
        assertEquals(-1, (int) map.get(3));
        AdministrativeJsonAnalysisUitls.analysisJson(TREE, null, "保定市", "", null);
        assertEquals(-1, (int) map.get(3));
    }
}
