// Stand-in for the maker's video editor callback (com.stark.ve).
package com.stark.ve.core;

public interface IEditorListener {
    void onProgress(int progress);

    void onFailed(String errMsg);

    void onSuccess(String outPath);
}
