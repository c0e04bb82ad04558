/*
 * Four states, from ready to done or failed.
 */
package unnamed;

public enum ReadyState {
    Ready,
    NotReady,
    Done,
    Failed
}
