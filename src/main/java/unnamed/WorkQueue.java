package unnamed;

/**
 * A queue of tasks, known by its name in the task log.
 */
public class WorkQueue {
    public final String name;

    public WorkQueue(String name) {
        this.name = name;
    }
}
