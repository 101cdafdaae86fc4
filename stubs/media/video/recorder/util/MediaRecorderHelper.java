// Stand-in for the video recorder library's MediaRecorderHelper: the camera and recorder are a device, so
// startRecord only notes the start time, and stopAndSave "records" by writing a small file at the output path
// (output dir + output name); stopAndDiscard leaves no file, discardOutput deletes a saved one.
package media.video.recorder.util;

import android.app.Activity;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class MediaRecorderHelper {
    private final Activity activity;
    private int recordType;
    private File outputDir;
    private String outputName;
    private SurfaceView surfaceView;
    private long startTime = -1;
    private boolean frontCamera;

    public MediaRecorderHelper(Activity activity) {
        this.activity = activity;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setOutputDir(File outputDir) {
        this.outputDir = outputDir;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void startRecord() {
        startTime = System.currentTimeMillis();
    }

    public boolean isRecording() {
        return startTime >= 0;
    }

    public String getOutputPath() {
        return new File(outputDir, outputName).getAbsolutePath();
    }

    public void stopAndSave() {
        if (!isRecording()) {
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        startTime = -1;
        outputDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(("recording type " + recordType + (frontCamera ? ", front" : ", back") + " camera, " + duration + " ms").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopAndDiscard() {
        startTime = -1;
    }

    public void discardOutput() {
        new File(getOutputPath()).delete();
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }
}
