/*
 * Declares the callback that receives a command id and its result data bundle.
 */
package device.command;

import android.os.Bundle;

public class Callbacks {

    /** 结果回调 **/
    public interface ResultListener {
        void onResult(int commandId, Bundle data);
    }
}
