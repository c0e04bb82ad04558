/*
 * States of a verification: started, loading, failed, succeeded, retry skipped or ignored.
 */
package unnamed;

public enum VerificationStatus {

    VERIFY_START,

    VERIFY_LOADING,

    VERIFY_FAIL,

    VERIFY_SUCCESS,

    VERIFY_SKIP_RETRY,

    VERIFY_IGNORE,
}
