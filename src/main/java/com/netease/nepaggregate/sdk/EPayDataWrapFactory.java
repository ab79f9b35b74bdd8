package com.netease.nepaggregate.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the wallet options chosen on NEPAggregatePay (add-card mode, a selected card) to the pay
 * data handed to the wallet.
 */
public class EPayDataWrapFactory {
    public static String wrap(String payData, boolean addCardMode, String card) throws JSONException {
        if (!addCardMode && card == null) {
            return payData;
        }
        JSONObject json = new JSONObject(payData);
        if (addCardMode) {
            json.put("addCardMode", true);
        }
        if (card != null) {
            json.put("card", card);
        }
        return json.toString();
    }
}
