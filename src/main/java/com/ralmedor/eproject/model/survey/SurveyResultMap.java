/*
 * Holds one filled-in survey result: its id, the id of the survey it answers, and a map from
 * element id to value. The with* methods return this so a result can be built by chaining calls.
 * The four-argument withIdValueMap stores repeatable entries as a list of maps, one map per repeat
 * index. surveyResultMapToString and toString build JSON-like text by hand, using Gson only to
 * quote keys and stringified values.
 */
package com.ralmedor.eproject.model.survey;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ApiModel(description = "表单结果 键值对集合")
public class SurveyResultMap implements Serializable {
    @ApiModelProperty(value = "ID", notes = "在增加时可不设置")
    private String id;

    @ApiModelProperty(value = "表单ID", notes = "表单的ID(监察类型ID)", required = true)
    private String surveyId;

    @ApiModelProperty(value = "表单结果", required = true)
    private  Map<String,Object> idValueMap;

    public SurveyResultMap() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public Map<String, Object> getIdValueMap() {
        return idValueMap;
    }

    public void setIdValueMap(Map<String, Object> idValueMap) {
        this.idValueMap = idValueMap;
    }

    public SurveyResultMap withId(String id){
        this.id=id;
        return this;
    }

    public SurveyResultMap withSurveyId(String surveyId){
        this.surveyId=surveyId;
        return this;
    }

    /**
     * Creates the map on first use, then puts the value, overwriting any earlier value under the
     * same id.
     */
    public SurveyResultMap withIdValueMap(String id, Object value){
        if(idValueMap==null)idValueMap=new HashMap<>();
        idValueMap.put(id, value);
        return this;
    }
    /**
     * Stores value under mapId inside the i-th map of the list kept under id. For an empty list
     * and i=2, c runs from -1 to 1 and adds maps at 0, 1 and 2, then map 2 gets the value. A
     * non-list value already stored under id makes the cast throw ClassCastException, and a
     * negative i makes list.get throw.
     */
    public SurveyResultMap withIdValueMap(String id,Integer i, String mapId, Object value){
        if(idValueMap==null)idValueMap=new HashMap<>();
        if(!idValueMap.containsKey(id)){
            idValueMap.put(id,new ArrayList<>());
        }
        List<Map<String,Object>> list=(List<Map<String,Object>>)idValueMap.get(id);

        // pad the list with empty maps up to index i
        for(int c=list.size()-1;  c<i;  c++){
            // c+1 always equals the current list size, so each insert appends to the end.
            list.add(c+1,new HashMap<>());
        }
        Map<String, Object> map= list.get(i);
        map.put(mapId, value);
        return this;
    }

    /**
     * Replaces the whole map with the caller's map by reference, so later changes made through
     * either side are shared.
     */
    public SurveyResultMap withDataMap( Map<String, Object> dataMap){
        this.idValueMap=dataMap;
        return this;
    }

    /**
     * Requires idValueMap to be set. Each value is written as a JSON string of its toString ("null"
     * for none), escaped like its key, so numbers and lists come out as strings.
     */
    public String surveyResultMapToString(){
        // HTML escaping is disabled so characters such as < and = keep their literal form instead
        // of becoming unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Set<String> keys=idValueMap.keySet();
        StringBuilder builder=new StringBuilder();
        builder.append("{");
        Iterator<String> ks=keys.iterator();
        // Entries come out in the map's own iteration order, which for the HashMap created by
        // withIdValueMap is unspecified.
        while (ks.hasNext()){
            String k=ks.next();
            builder.append(gson.toJson(k) + ":" + gson.toJson(String.valueOf(idValueMap.get(k))));
            // The comma goes only between entries, so an empty map yields {}.
            if(ks.hasNext()){
                builder.append(",");
            }
        }
        builder.append("}");
        return  builder.toString();
    }
    @Override
    public String toString() {
        // An unset id or surveyId prints as "null" inside quotes, an unset map as null.
        return "{ "
               + "\"id\":"+  "\"" + this.getId() +"\""
               + ", \"idValueMap\":" + (idValueMap == null ? "null" : surveyResultMapToString())
               + ",\"surveyId\":"+ "\""+this.getSurveyId() +"\"" +"}";
    }
}
