/*
 * Turns a JSON object string into a map from each top-level key to the value JSONObject.opt
 * returns for it; nested objects and arrays stay as org.json types.
 */
package com.talvalio.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil{

    /**
     * Returns the top-level entries of a JSON object, or null when it is empty or invalid.
     */
    public static Map<String, Object> JSONToMap(String jsonstr){
        Map<String, Object> data = null;
        try {
            JSONObject json = new JSONObject(jsonstr);

            Iterator<String> iters = json.keys();
            while (iters.hasNext()) {
                String key = iters.next();
                if(key!=null && json.has(key)){
                    if(data==null){
                        data = new HashMap<String, Object>();
                    }
                    // A key whose JSON value is null is stored as JSONObject.NULL, not as Java
                    // null.
                    data.put(key, json.opt(key));
                }
            }
        }  catch (JSONException e) {
            // The parse error is only printed, and the caller sees it only as a null result.
            e.printStackTrace();
        }
        return  data;
    }

}
