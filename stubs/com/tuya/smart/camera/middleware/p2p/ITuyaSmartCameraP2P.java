// Stands in for the vendor camera SDK's P2P camera of one device (T: the view the picture is drawn in).
package com.tuya.smart.camera.middleware.p2p;

import android.content.Context;

import com.tuya.smart.android.camera.sdk.bean.IPCRecordConfig;
import com.tuya.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;

import java.util.concurrent.Executor;

public interface ITuyaSmartCameraP2P<T> {
    /** Told whenever the session's status (CameraStatus) changes. */
    void setCameraStatusUpdateCallback(Runnable callback);

    /** Where the camera's callbacks run. */
    Executor getExecutor();

    void setSync(Executor executor);

    void registerP2PCameraListener(AbsP2pCameraListener listener);

    void removeOnP2PCameraListener(AbsP2pCameraListener listener);

    void generateCameraView(T view);

    CameraStatus getCameraStatus();

    /** 1 muted, 0 sound on. */
    int getMute();

    void setVideoClarity(int mode, OperationDelegateCallBack callBack);

    void snapshotWithConfig(Context context, IPCSnapshotConfig config, OperationDelegateCallBack callBack);

    void startRecordLocalMp4(String folderPath, Context context, int rotateMode, OperationDelegateCallBack callBack);

    void stopRecordLocalMp4(IPCRecordConfig config, OperationDelegateCallBack callBack);

    void startPlayBack(int startTime, int stopTime, int playTime, OperationDelegateCallBack callBack,
                       OperationDelegateCallBack finishCallBack);

    void startPlayBackDownload(int startTime, int stopTime, String folderPath, String fileName,
                               OperationDelegateCallBack callBack, ProgressCallBack progressCallBack,
                               OperationDelegateCallBack finishCallBack);

    /** The session's connect and preview state. */
    interface CameraStatus {
        boolean isConnected();

        boolean isDoingConnect();

        boolean isPreview();

        boolean isRequestPreview();
    }
}
