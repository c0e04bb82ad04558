package unnamed;

/**
 * A task put on a WorkQueue, known by its name in the task log.
 */
public class QueuedTask {
    public final String name;

    public QueuedTask(String name) {
        this.name = name;
    }
}
