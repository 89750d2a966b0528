package com.hf.ble_light.common.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    /**
     * Joins the recognised words of a dictation result: the "w" of the first candidate ("cw") of
     * each word slot in "ws". {"sn":1,"ls":true,"ws":[{"cw":[{"w":"开灯"}]}]} gives "开灯". A
     * result that is not such JSON gives the words read before the fault (often "").
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            LogUtil.d("parseIatResult: " + e.getMessage());
        }
        return text.toString();
    }
}
