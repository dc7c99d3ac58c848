// Stands in for the vendor camera SDK's P2P camera of one device. The store's devices have no camera
// stream to reach: the camera never connects, and every operation fails with NOT_CONNECTED through its
// callback, on the camera's executor.
package com.tuya.smart.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.camera.sdk.bean.IPCRecordConfig;
import com.tuya.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class CameraP2P<T> implements ITuyaSmartCameraP2P<T>, ITuyaSmartCameraP2P.CameraStatus {
    /** The error of an operation on a camera without a P2P session. */
    public static final int NOT_CONNECTED = -3;

    private final int sdkProvider;
    private final String devId;
    /**
     * The SDK camera reports its session and frames to these listeners. Here they, and the status
     * callback below, are kept but never called, because no session or frame ever arrives.
     */
    private final List<AbsP2pCameraListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Executor executor;
    private volatile Runnable statusUpdateCallback;
    private volatile T view;

    public CameraP2P(int sdkProvider, String devId) {
        this.sdkProvider = sdkProvider;
        this.devId = devId;
        Handler main = new Handler(Looper.getMainLooper());
        this.executor = main::post;
    }

    @Override
    public void setCameraStatusUpdateCallback(Runnable callback) { statusUpdateCallback = callback; }

    @Override
    public Executor getExecutor() { return executor; }

    @Override
    public void setSync(Executor executor) { this.executor = executor; }

    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeOnP2PCameraListener(AbsP2pCameraListener listener) { listeners.remove(listener); }

    /** The view is kept; no picture reaches it. */
    @Override
    public void generateCameraView(T view) { this.view = view; }

    @Override
    public CameraStatus getCameraStatus() { return this; }

    @Override
    public boolean isConnected() { return false; }

    @Override
    public boolean isDoingConnect() { return false; }

    @Override
    public boolean isPreview() { return false; }

    @Override
    public boolean isRequestPreview() { return false; }

    /** Without sound a camera is muted. */
    @Override
    public int getMute() { return 1; }

    @Override
    public void setVideoClarity(int mode, OperationDelegateCallBack callBack) { fail(callBack); }

    @Override
    public void snapshotWithConfig(Context context, IPCSnapshotConfig config, OperationDelegateCallBack callBack) {
        fail(callBack);
    }

    @Override
    public void startRecordLocalMp4(String folderPath, Context context, int rotateMode, OperationDelegateCallBack callBack) {
        fail(callBack);
    }

    @Override
    public void stopRecordLocalMp4(IPCRecordConfig config, OperationDelegateCallBack callBack) { fail(callBack); }

    @Override
    public void startPlayBack(int startTime, int stopTime, int playTime, OperationDelegateCallBack callBack,
                              OperationDelegateCallBack finishCallBack) {
        fail(callBack);
    }

    @Override
    public void startPlayBackDownload(int startTime, int stopTime, String folderPath, String fileName,
                                      OperationDelegateCallBack callBack, ProgressCallBack progressCallBack,
                                      OperationDelegateCallBack finishCallBack) {
        fail(callBack);
    }

    private void fail(OperationDelegateCallBack callBack) {
        if (callBack != null) executor.execute(() -> callBack.onFailure(-1, -1, NOT_CONNECTED));
    }
}
