package flc.ast.bean;

import java.util.List;

/**
 * One saved video: its path, the editor type that made it (1 format, 2 reverse, 3 speed, 4 clip,
 * 5 join, 6 filter), the date and size texts, the joined clips (type 5) and the source (type 6).
 */
public class FileRecordBean {
    private String path;
    private int type;
    private String time;
    private String size;
    /**
     * Set only through setChildFile and null until then.
     */
    private List<String> childFile;
    /**
     * Like childFile, null unless setOldPath is called.
     */
    private String oldPath;

    /**
     * Takes the four fields every record has. childFile and oldPath stay null until their setters
     * are called, so callers add them afterwards where the type needs them.
     */
    public FileRecordBean(String path, int type, String time, String size) {
        this.path = path;
        this.type = type;
        this.time = time;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<String> getChildFile() {
        return childFile;
    }

    public void setChildFile(List<String> childFile) {
        this.childFile = childFile;
    }

    public String getOldPath() {
        return oldPath;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }
}
