/*
 * Copies the two result keys out of the raw map at construction. A null map leaves both fields
 * null, and so does a missing key.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.Map;

/**
 * Result map returned by Alipay PayTask.payV2: resultStatus ("9000" paid, "8000" processing,
 * "6001" cancelled, ...) and result (the signed reply JSON).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
