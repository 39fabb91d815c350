/*
 * Reads Swagger ApiModelProperty descriptions from fields by reflection. It can look up a single
 * field, a named field of an object, or every declared field of an object or a named class. The
 * map forms share getResult, which skips the field named id and any field without a non-empty
 * description. A SecurityException, or a missing class, is logged and gives null.
 */
package com.ralmedor.coal.utils;

import android.util.Log;

import io.swagger.annotations.ApiModelProperty;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class Parser {
    /**
     * 获取属性的描述
     * @return ApiModelProperty value of the field, or null
     */
    public static String getDesc(Field field) {
        String s = null;
        try {
            field.setAccessible(true);
            // Only the first ApiModelProperty found is used; a field without one yields null.
            Annotation[] anns = field.getAnnotations();
            for (Annotation ann : anns) {
                if(ann instanceof ApiModelProperty) {
                    ApiModelProperty modelProperty = (ApiModelProperty) ann;
                    s = modelProperty.value();
                    return s;
                }
            }
        } catch (SecurityException e) {
            Log.i("", e.getMessage());
            e.printStackTrace();
        }
        return s;
    }

    public static String getFieldValueByFieldName(Object object, String name) {
        try{
            // getField finds only public fields, including inherited ones. Any failure, such as a
            // missing field or a value that is not a String, gives null.
            Field field = object.getClass().getField(name);
            String strValue = (String)field.get(object);
            return strValue;
        }
        catch(Exception ex){
            return null;
        }
    }
    /**
     * 获取属性的描述
     * @return get Field Desc by Object's Class Field
     */
    public static String getDesc(Object object, String fieldName) {
        String s = null;
        try {
            // getDeclaredFields covers only the object's own class, not its superclasses. A
            // matching field whose description is empty falls through to null.
            Field[] fields = object.getClass().getDeclaredFields();
            for(Field field: fields) {
                field.setAccessible(true);
                if(field.getName().equals(fieldName)) {
                    String desc = getDesc(field);
                    if(desc != null && !desc.isEmpty())
                        return desc;
                }
            }

        } catch (SecurityException e) {
            Log.i("", e.getMessage());
            e.printStackTrace();
        }
        return s;
    }
    /**
     * 获取类的所有属性和描述
     * @return Field name to field desc
     */
    public static Map<String, String> getAllDesc(Object object) {
        try {
            // Returns an empty map, not null, when no field has a description.
            Field[] fields = object.getClass().getDeclaredFields();
            Map<String, String> result = getResult(fields);
            return result;
        } catch (SecurityException e) {
            Log.i("", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 通过类的名称获取,会执行类的静态初始化!谨慎使用
     * @return Field name to field desc
     */
    public static Map<String, String> getAllDesc(String className) {
        try {
            // An unknown class name logs the ClassNotFoundException and returns null.
            Field[] fields = Class.forName(className).getDeclaredFields();
            Map<String, String> result = getResult(fields);
            return result;
        } catch (SecurityException e) {
            Log.i("", e.getMessage());
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            Log.i("", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    //根据字段获取对应的描述
    private static Map<String, String> getResult(Field[] fields) {
        Map<String, String> result = new HashMap<String, String>();
        for(Field field: fields) {
            field.setAccessible(true);
            // Example: fields id, name and age, with descriptions on id and name only, give a map
            // holding just the entry for name.
            if(!field.getName().equals("id")) {
                String descString = getDesc(field);
                if(descString != null && !descString.isEmpty())
                    result.put(field.getName(), getDesc(field));
            }
        }
        return result;
    }
}
