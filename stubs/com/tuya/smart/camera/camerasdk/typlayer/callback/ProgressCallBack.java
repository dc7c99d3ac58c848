// Stands in for the vendor camera SDK: the progress of a playback download (percent).
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface ProgressCallBack {
    void onProgress(int sessionId, int requestId, int pos);
}
