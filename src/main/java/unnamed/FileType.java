package unnamed;

/**
 * Kind of a downloaded animation file (Lottie's FileExtension).
 */
public enum FileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    /** Extension of the file while it is still being written. */
    public String tempExtension() {
        return ".temp" + extension;
    }
}
