// Stand-in for the maker's bridge from EpEditor callbacks to IEditorListener, on the main thread.
package com.stark.ve.core.epeditor;

import com.stark.ve.core.IEditorListener;

import java.io.File;

import VideoHandle.EpEditor;

public class EpEditorListenerAdapter implements EpEditor.OnEditorListener {
    private final EpVideoEditor editor;
    private final IEditorListener listener;
    private final String outPath;
    private final float progressScale;

    // progressScale: input length over output length (the speed factor); null means 1
    public EpEditorListenerAdapter(EpVideoEditor editor, IEditorListener listener, String outPath, Float progressScale) {
        this.editor = editor;
        this.listener = listener;
        this.outPath = outPath;
        this.progressScale = progressScale == null ? 1 : progressScale;
    }

    @Override
    public void onSuccess() {
        editor.post(() -> listener.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        new File(outPath).delete();
        editor.post(() -> listener.onFailed("ffmpeg failed"));
    }

    @Override
    public void onProgress(float progress) {
        int percent = (int) Math.min(100, progress * progressScale * 100);
        editor.post(() -> listener.onProgress(percent));
    }
}
