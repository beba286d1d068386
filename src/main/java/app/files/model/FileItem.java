package app.files.model;

import java.io.Serializable;

// class used to save info of a file or folder

public class FileItem implements Serializable {

    public String name;
    public String path;
    public long size;

    /**
     * Read only for .apk rows, to look up the installed app's icon.
     */
    public String packageName;

}
