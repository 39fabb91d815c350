/*
 * Turns an administrative-division JSON array into the three aligned lists a province, city and
 * town picker needs, and finds which entry to preselect. analysisJson parses the JSON with
 * parseData and pads every code to 12 digits with formatOrganCode. While it walks the tree it
 * records picker indices in the static map, preferring an exact town match from isExactlyTown and
 * otherwise using the last similar match from isSimilarTown. After the call, the indices stay in
 * map and the chosen town code stays in selectTownCode. getAdName, getAdNameList and getAdCode
 * turn the lists and a set of indices into display text or a town code.
 */
package com.ralmedor.coal.utils;

import com.google.gson.Gson;
import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBean;
import com.ralmedor.commonsdk.utils.DebugUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AdministrativeJsonAnalysisUitls {

    /**
     * Returns three elements: the province list, one list of cities per province, and one list of
     * town lists per province. They are aligned so that options3Items.get(p).get(c) holds the
     * towns of city c in province p. A null highlightAdCode only turns off code matching, so towns
     * can still match by name.
     */
    public static List analysisJson(String json, String highlightAdCode,
                                    String selectProvinceName, String selectCityName, String selectTownName
    ) {
        //高亮的code码，统一补齐为12位
        highlightAdCode = formatOrganCode(highlightAdCode);
        // A location without a town name matches no town by name (see isSimilarTown).
        selectTownName = selectTownName == null ? "" : selectTownName;
        // Keys 1-3 hold the province, city and town indices of the exact match, and keys 4-6 hold
        // those of the similar match; -1 means not found. The reset is needed because map is
        // static and would otherwise keep the previous call's indices.
        map.put(1, -1);
        map.put(2, -1);
        map.put(3, -1);
        map.put(4, -1);
        map.put(5, -1);
        map.put(6, -1);
        ArrayList<AdministrativeJsonBean> options1Items = parseData(json);
        List result = new ArrayList<>();
        ArrayList<ArrayList<AdministrativeJsonBean>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<AdministrativeJsonBean>>> options3Items = new ArrayList<>();

        //将code码统一补齐为12位
        for (AdministrativeJsonBean provinceBean : options1Items) {
            provinceBean.setCode(formatOrganCode(provinceBean.getCode()));
        }
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            options1Items.get(i).setCode(formatOrganCode(options1Items.get(i).getCode()));
            // A province or city whose padded code equals the padded highlight code sets the
            // province index, or the province and city indices, without any town having to match.
            if (highlightAdCode != null && highlightAdCode.equals(options1Items.get(i).getCode())) {
                map.put(1, i);
            }
            ArrayList<AdministrativeJsonBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AdministrativeJsonBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            List<AdministrativeJsonBean> cityChildren = options1Items.get(i).getChildren();
            if (cityChildren != null) {
                //遍历该省份的所有城市
                for (int c = 0; c < cityChildren.size(); c++) {
                    AdministrativeJsonBean cityBean = cityChildren.get(c);
                    //将code码统一补齐为12位
                    cityBean.setCode(formatOrganCode(cityBean.getCode()));
                    if (highlightAdCode != null && highlightAdCode.equals(cityBean.getCode())) {
                        map.put(1, i);
                        map.put(2, c);
                    }
                    cityList.add(cityBean);//添加城市
                    ArrayList<AdministrativeJsonBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //无地区数据时，添加该城市的空地区列表，使第三级与第二级一一对应
                    ArrayList<AdministrativeJsonBean> towns = (ArrayList<AdministrativeJsonBean>) options1Items.get(i).getChildren().
                            get(c).getChildren();
                    // A null town list still adds an empty list, so the third level keeps one
                    // entry per city.
                    if (towns == null) {
                        province_AreaList.add(city_AreaList);
                        continue;
                    }
                    if (towns.size() > 0) {
                        for (int t = 0; t < towns.size(); t++) {
                            //将code码统一补齐为12位
                            towns.get(t).setCode(formatOrganCode(towns.get(t).getCode()));
                            // 当前值（区的code码）
                            String currentCode = towns.get(t).getCode();
                            // 区县名称
                            String townName = towns.get(t).getName();
                            // 城市名称
                            String cityName = options1Items.get(i).getChildren().
                                    get(c).getName();
                            // 省份名称
                            String provinceName = options1Items.get(i).getName();
                            // Only the first exact match is kept, because later towns are skipped
                            // once key 3 is set. Each later similar town overwrites the previous
                            // one until an exact match appears, so the last similar town found
                            // before it wins.
                            if (map.get(3) < 0
                                    && isExactlyTown(highlightAdCode, selectProvinceName, selectCityName, selectTownName, currentCode, provinceName, cityName, townName)) {
                                ///精确匹配到区县
                                map.put(1, i);
                                map.put(2, c);
                                map.put(3, t);
                                selectTownCode = currentCode;
                            } else if (map.get(3) < 0 && isSimilarTown(highlightAdCode, selectProvinceName, selectCityName, selectTownName, currentCode, provinceName, cityName, townName)) {
                                ///匹配到相似地区的区县
                                map.put(4, i);
                                map.put(5, c);
                                map.put(6, t);
                                selectTownCodeSimilar = currentCode;
                            }
                        }
                    }
                    city_AreaList.addAll(towns);

                    province_AreaList.add(city_AreaList);//添加该城市所有地区数据
                }
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        // With no exact town match, the similar indices and code are promoted into keys 1-3 and
        // selectTownCode. With neither kind of match, keys 1-3 keep any province or city indices
        // found by code, and key 3 stays -1.
        if (map.get(3) < 0) {///如果精确匹配不到区县
            if (map.get(6) >= 0) {///如果相似匹配到区县
                map.put(1, map.get(4));
                map.put(2, map.get(5));
                map.put(3, map.get(6));
                selectTownCode = selectTownCodeSimilar;
            }
            DebugUtil.show("test2222222222222222222");
        }

        result.add(options1Items);
        result.add(options2Items);
        result.add(options3Items);
        return result;
    }

    /**
     * Holds the padded code of the town chosen by analysisJson, whether it was an exact or a
     * promoted similar match.
     */
    public static String selectTownCode = "";
    public static String selectTownCodeSimilar = "";

    /**
     * Shared, static result of analysisJson, keyed 1 to 6 as described where it is reset.
     */
    public static Map<Integer, Integer> map = new HashMap<>();

    ///根据当前地址匹配到精确的行政单位
    public static boolean isExactlyTown(
            String highlightAdCode, String selectProvinceName, String selectCityName, String selectTownName,
            String currentCode, String provinceName, String cityName, String townName) {
        if (townName.contains("七家")) {
            DebugUtil.show("test11111111111");

        }
        // A trailing 乡, 镇, 办 or 办事处 is removed from both names, one check after another in this
        // order. For example, a selected "B镇" and a listed "B乡" both become "B".
        if (selectTownName.endsWith("乡")) {
            selectTownName = selectTownName.substring(0, selectTownName.lastIndexOf("乡"));
        }
        if (selectTownName.endsWith("镇")) {
            selectTownName = selectTownName.substring(0, selectTownName.lastIndexOf("镇"));
        }
        if (selectTownName.endsWith("办")) {
            selectTownName = selectTownName.substring(0, selectTownName.lastIndexOf("办"));
        }
        if (selectTownName.endsWith("办事处")) {
            selectTownName = selectTownName.substring(0, selectTownName.lastIndexOf("办事处"));
        }
        if (townName.endsWith("乡")) {
            townName = townName.substring(0, townName.lastIndexOf("乡"));
        }
        if (townName.endsWith("镇")) {
            townName = townName.substring(0, townName.lastIndexOf("镇"));
        }
        if (townName.endsWith("办")) {
            townName = townName.substring(0, townName.lastIndexOf("办"));
        }
        if (townName.endsWith("办事处")) {
            townName = townName.substring(0, townName.lastIndexOf("办事处"));
        }
        boolean checked = false;
        // Matches when the codes are equal, or when the stripped town name joined to the city
        // name, or to the province name, is identical on both sides. For example, city "A市" with
        // "B镇" equals city "A市" with "B乡", because both give "A市B".
        checked = (highlightAdCode != null && highlightAdCode.equals(currentCode))
                || (selectCityName + selectTownName).equals(cityName + townName)
                || (selectProvinceName + selectTownName).equals(provinceName + townName);
        if (checked) {
            DebugUtil.show("findIsExactlyTown");
        }
        return checked;
    }

    ///根据当前地址匹配到最近的行政单位
    public static boolean isSimilarTown(
            String highlightAdCode, String selectProvinceName, String selectCityName, String selectTownName,
            String currentCode, String ProvinceName, String cityName, String townName) {
        // Same suffix stripping as isExactlyTown, but it accepts containment in either direction.
        // An empty selected town name would be contained in every town, so it matches none.
        if (townName.contains("七家")) {
            DebugUtil.show("test11111111111");

        }
        if (selectTownName.endsWith("乡")) {
            selectTownName = selectTownName.substring(0, selectTownName.lastIndexOf("乡"));
        }
        if (selectTownName.endsWith("镇")) {
            selectTownName = selectTownName.substring(0, selectTownName.lastIndexOf("镇"));
        }
        if (selectTownName.endsWith("办")) {
            selectTownName = selectTownName.substring(0, selectTownName.lastIndexOf("办"));
        }
        if (selectTownName.endsWith("办事处")) {
            selectTownName = selectTownName.substring(0, selectTownName.lastIndexOf("办事处"));
        }
        if (townName.endsWith("乡")) {
            townName = townName.substring(0, townName.lastIndexOf("乡"));
        }
        if (townName.endsWith("镇")) {
            townName = townName.substring(0, townName.lastIndexOf("镇"));
        }
        if (townName.endsWith("办")) {
            townName = townName.substring(0, townName.lastIndexOf("办"));
        }
        if (townName.endsWith("办事处")) {
            townName = townName.substring(0, townName.lastIndexOf("办事处"));
        }
        if (selectTownName.isEmpty()) {
            return false;
        }
        boolean checked = false;
        // Containment is tested in both directions: a selected "A市B" is similar to a listed "A市BC"
        // because the listed string contains it. Only the first test also requires a non-null
        // highlightAdCode.
        checked = (highlightAdCode != null && (selectCityName + selectTownName).contains(cityName + townName)) ||
                (cityName + townName).contains(selectCityName + selectTownName) ||
                (selectProvinceName + selectTownName).contains(ProvinceName + townName) ||
                (ProvinceName + townName).contains(selectProvinceName + selectTownName);
        return checked;
    }

    /**
     * 将地区代码统一成12位，超出的截断，不足的补0
     */
    public static String formatOrganCode(String code) {
        // A null code stays null. For example, "1301" gets eight zeros appended to become
        // "130100000000", and a 15-character code keeps its first 12 characters.
        if (code == null) {
            return null;
        }
        if (code.length() == 12) {
            return code;
        } else if (code.length() > 12) {
            return code.substring(0, 12);
        } else {
            for (int i = 0, len = 12 - code.length(); i < len; i++) {
                code += "0";
            }
            return code;
        }
    }

    //解析json数据
    public static ArrayList<AdministrativeJsonBean> parseData(String result) {
        ArrayList<AdministrativeJsonBean> detail = new ArrayList<>();
        try {
            // Each array element is converted separately with Gson. Any exception, including
            // invalid JSON, stops parsing and returns the entries read before it, so bad input
            // gives an empty or partial list.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AdministrativeJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AdministrativeJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * Builds "province city town" separated by single spaces. At each level, a list with one entry
     * forces index 0, while index 0 in a longer list gives an empty name. For example, with three
     * provinces and options1 set to 0, the province part is "". The indices must be in range,
     * because lower levels call get before checking sizes.
     */
    public static String getAdName(
            ArrayList<AdministrativeJsonBean> options1Items,
            ArrayList<ArrayList<AdministrativeJsonBean>> options2Items,
            ArrayList<ArrayList<ArrayList<AdministrativeJsonBean>>> options3Items,
            int options1,
            int option2,
            int options3) {
        if (options1Items.size() == 1) {///只有一个省,则指定默认值，显示的时候才能得到实际的地址
            options1 = 0;
        }
        String tx = options1Items.size() > 0 &&
                (options1Items.size() == 1 || options1Items.size() > 1 && options1 != 0) ?
                options1Items.get(options1).getPickerViewText() : "";

        if (options2Items.get(options1).size() == 1) {///只有一个城市,则指定默认值，显示的时候才能得到实际的地址
            option2 = 0;
        }

        String tx1 = options2Items.size() > 0
                && options2Items.get(options1).size() > 0
                && (options2Items.get(options1).size() == 1 ||
                options2Items.get(options1).size() > 1 && option2 != 0) ?
                options2Items.get(options1)
                        .get(option2).getPickerViewText()
                : "";

        if (options3Items.get(options1).get(option2).size() == 1) {///只有一个县,则指定默认值，显示的时候才能得到实际的地址
            options3 = 0;
        }

        String tx2 = options2Items.size() > 0
                && options3Items.get(options1).size() > 0
                && options3Items.get(options1).get(option2).size() > 0 &&
                (options3Items.get(options1).get(option2).size() == 1 ||
                        options3Items.get(options1).get(option2).size() > 1 && options3 != 0) ?
                options3Items.get(options1).get(option2).get(options3).getPickerViewText()
                : "";

        return tx + " " + tx1 + " " + tx2;
    }

    /**
     * Looks names up the same way as getAdName, but here index 0 counts as a real selection. It
     * returns the three names as a list in province, city, town order, with "" for an empty level.
     */
    public static List<String> getAdNameList(
            ArrayList<AdministrativeJsonBean> options1Items,
            ArrayList<ArrayList<AdministrativeJsonBean>> options2Items,
            ArrayList<ArrayList<ArrayList<AdministrativeJsonBean>>> options3Items,
            int options1,
            int option2,
            int options3) {
        if (options1Items.size() == 1) {///只有一个省,则指定默认值，显示的时候才能得到实际的地址
            options1 = 0;
        }
        String tx = options1Items.size() > 0 ?
                options1Items.get(options1).getPickerViewText() : "";

        if (options2Items.get(options1).size() == 1) {///只有一个城市,则指定默认值，显示的时候才能得到实际的地址
            option2 = 0;
        }

        String tx1 = options2Items.size() > 0
                && options2Items.get(options1).size() > 0 ?
                options2Items.get(options1)
                        .get(option2).getPickerViewText()
                : "";

        if (options3Items.get(options1).get(option2).size() == 1) {///只有一个县,则指定默认值，显示的时候才能得到实际的地址
            options3 = 0;
        }

        String tx2 = options2Items.size() > 0
                && options3Items.get(options1).size() > 0
                && options3Items.get(options1).get(option2).size() > 0 ?
                options3Items.get(options1).get(option2).get(options3).getPickerViewText()
                : "";
        List<String> dataList = new ArrayList<>();
        dataList.add(tx);
        dataList.add(tx1);
        dataList.add(tx2);
        return dataList;
    }

    /**
     * @param options1Items 第一级的数据
     * @param options2Items 第二级的数据
     * @param options3Items 第三级的数据
     */
    public static String getAdCode(
            ArrayList<AdministrativeJsonBean> options1Items,
            ArrayList<ArrayList<AdministrativeJsonBean>> options2Items,
            ArrayList<ArrayList<ArrayList<AdministrativeJsonBean>>> options3Items,
            int options1,
            int option2,
            int options3) {
        // Returns the padded code of the selected town, or "" when that city has no towns. Unlike
        // the name methods, it does not force index 0 for single-entry lists.
        return options2Items.size() > 0
                && options3Items.get(options1).size() > 0
                && options3Items.get(options1).get(option2).size() > 0 ?
                options3Items.get(options1).get(option2).get(options3).getCode()
                : "";
    }


}
