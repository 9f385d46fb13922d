// Stand-in for the maker's video editor entry point (com.stark.ve).
package com.stark.ve;

import com.stark.ve.core.IVideoEditor;
import com.stark.ve.core.epeditor.EpVideoEditor;

public class VideoEditorProvider {
    public static IVideoEditor editor = new EpVideoEditor();
}
