/*
 * Runnable that LollipopBleScanner posts for the length of the scan. It clears scanning and
 * filterByType, stops the BluetoothLeScanner scan with the scanner's callback, and has ScanHandler
 * report the finish 10 ms later. If the stop call throws, no finish message is sent.
 */
package app.ble.scan;

public final class StopLollipopScanTask implements Runnable {

    public final LollipopBleScanner scanner;

    public StopLollipopScanTask(LollipopBleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        try {
            this.scanner.scanning = false;
            this.scanner.filterByType = false;
            LollipopBleScanner.getLeScanner(this.scanner).stopScan(LollipopBleScanner.getScanCallback(this.scanner));
            this.scanner.timeoutHandler.sendEmptyMessageDelayed(1, 10L);
        } catch (Exception e) {
        }

        try {
            System.gc();
        } catch (Exception e) {
        }

    }
}
