package unnamed;

/** Identifies a channel in log lines, written as typeName<id>. */
public final class ChannelLogId {
    public final String typeName;
    public final long id;

    public ChannelLogId(String typeName, long id) {
        this.typeName = typeName;
        this.id = id;
    }

    @Override
    public String toString() {
        return typeName + "<" + id + ">";
    }
}
