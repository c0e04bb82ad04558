package unnamed;

import java.util.logging.Logger;

/**
 * Runs queued tasks; logger is the task log.
 */
public final class WorkRunner {
    public static final Logger logger = Logger.getLogger(WorkRunner.class.getName());
}
