/*
 * Callback receiving a command id's reply either as raw bytes or as a Bundle.
 */
package device.command;

import android.os.Bundle;

public interface ResultListener {

	void onBytesResult(int cmd, byte[] result);

	void onBundleResult(int cmd, Bundle result);

}
