package com.camera.eight.ui.mime.camera;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.ToastUtils;
import com.camera.eight.R;
import com.camera.eight.databinding.ActivityCameraBinding;

import java.io.File;
import java.io.IOException;

/**
 * Shows the back camera's preview. The shutter saves a JPEG into PHOTO_PATHS; the record button
 * starts an MP4 recording into VIDEO_PATHS and, pressed again, stops it. The camera is held only
 * while the screen is resumed and its surface exists.
 */
@SuppressWarnings("deprecation")
public class CameraActivity extends BaseActivity<ActivityCameraBinding, BasePresenter>
        implements SurfaceHolder.Callback {
    /** Folder of the saved photos, listed by the album. */
    public static final String PHOTO_PATHS =
            folder(PathUtils.getExternalAppPicturesPath(), Environment.DIRECTORY_PICTURES);
    /** Folder of the saved videos, listed by the album. */
    public static final String VIDEO_PATHS =
            folder(PathUtils.getExternalAppMoviesPath(), Environment.DIRECTORY_MOVIES);

    private Camera camera;
    private MediaRecorder recorder;
    private File videoFile;
    private boolean surfaceReady;
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_camera);
    }

    @Override
    public void initView() {
        binding.surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void bindEvent() {
        binding.btnShutter.setOnClickListener(this);
        binding.btnRecord.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.btn_shutter:
                takePhoto();
                break;
            case R.id.btn_record:
                if (recorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        openCamera();
    }

    @Override
    protected void onPause() {
        resumed = false;
        releaseCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    private void openCamera() {
        if (camera != null || !surfaceReady || !resumed) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                ToastUtils.showShort("没有可用的后置相机");
                return;
            }
            camera.setPreviewDisplay(binding.surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            ToastUtils.showShort("相机打开失败");
        }
    }

    /**
     * Stops a running recording first, then gives the camera back.
     */
    private void releaseCamera() {
        if (recorder != null) {
            stopRecording();
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private void takePhoto() {
        if (camera == null) {
            return;
        }
        // Disabled until the JPEG arrives: a second takePicture before then fails.
        binding.btnShutter.setEnabled(false);
        camera.takePicture(null, null, (data, cam) -> {
            try {
                if (!FileIOUtils.writeFileFromBytesByStream(newFile(PHOTO_PATHS, ".jpg"), data)) {
                    ToastUtils.showShort("照片保存失败");
                }
            } catch (IOException e) {
                ToastUtils.showShort("照片保存失败");
            }
            if (camera != null) {
                camera.startPreview();
            }
            binding.btnShutter.setEnabled(true);
        });
    }

    private void startRecording() {
        if (camera == null) {
            return;
        }
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setPreviewDisplay(binding.surfaceView.getHolder().getSurface());
        try {
            videoFile = newFile(VIDEO_PATHS, ".mp4");
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            releaseRecorder(false);
            ToastUtils.showShort("录像失败");
            return;
        }
        binding.btnRecord.setText("停止");
        binding.btnShutter.setEnabled(false);
    }

    private void stopRecording() {
        boolean saved = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Thrown when nothing was recorded yet, e.g. stopped right after starting.
            saved = false;
        }
        releaseRecorder(saved);
        binding.btnRecord.setText("录像");
        binding.btnShutter.setEnabled(true);
    }

    /**
     * Frees the recorder and locks the camera again; an unsaved video file is deleted.
     */
    private void releaseRecorder(boolean saved) {
        recorder.reset();
        recorder.release();
        recorder = null;
        camera.lock();
        if (!saved && videoFile != null) {
            videoFile.delete();
        }
        videoFile = null;
    }

    /**
     * Creates dir if needed and a new empty file in it named by the current time, so two quick
     * captures never share a name.
     */
    private static File newFile(String dir, String suffix) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        long stamp = System.currentTimeMillis();
        File file = new File(folder, stamp + suffix);
        while (!file.createNewFile()) {
            file = new File(folder, ++stamp + suffix);
        }
        return file;
    }

    /**
     * The external folder, or the same-named folder in the internal files dir when external
     * storage is not mounted (utilcode then gives "").
     */
    private static String folder(String external, String name) {
        return external.isEmpty() ? PathUtils.getInternalAppFilesPath() + File.separator + name : external;
    }
}
