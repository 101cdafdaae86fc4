/*
 * Uploads a stored crash file to the log server on a background thread and parses the JSON reply.
 */
package com.lanlevio.preview;

import android.text.TextUtils;

import com.lanlevio.tools.FileTools;
import com.welrato.data.UserData;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashUploader implements Runnable  {

    public final ConnectionReporter reporter;
    public final String crashFilePath;

    public CrashUploader(ConnectionReporter connectionReporter,String crashFilePath){
        this.reporter = connectionReporter;
        this.crashFilePath = crashFilePath;
    }

    @Override
    public final void run() {
        // An empty crash path is stored before uploading; if getCrashFile returns that value,
        // start6 skips the crash upload afterwards, even when this upload fails.
        UserData.saveCrash("");
        String result  = FileTools.uploadCrashFile(CallController.getContext(), this.crashFilePath, "http://logs.example/log-storage/upload/crash");
        // An empty result skips parsing; a reply that is not valid JSON is caught and printed
        // instead of ending the thread with an exception.
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                if (jsonObject.has("respCode")) {
                    int respCode = jsonObject.getInt("respCode");
                }

                if (jsonObject.has("respMsg")) {
                    String respMsg = jsonObject.getString("respMsg");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
