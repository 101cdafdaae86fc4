/*
 * Runnable that LegacyBleScanner posts for the length of the scan. When it runs, it clears both
 * scan flags, stops the legacy scan and asks ScanHandler to report the finish 10 ms later.
 */
package app.ble.scan;

public final class StopLegacyScanTask implements Runnable {
        public final LegacyBleScanner scanner;

    public StopLegacyScanTask(LegacyBleScanner scanner) {
        this.scanner = scanner;
        }

@Override
public final void run() {
        try {
        this.scanner.scanning = false;
        this.scanner.filterByType = false;
        this.scanner.bluetoothAdapter.stopLeScan(LegacyBleScanner.getLeScanCallback(this.scanner));
        this.scanner.timeoutHandler.sendEmptyMessageDelayed(1, 10L);
        } catch (Exception e) {
        }

        try {
        System.gc();
        } catch (Exception e) {
        }

        }
        }
