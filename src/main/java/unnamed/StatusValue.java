package unnamed;

/**
 * The outcome of an RPC or transport step: a status code with an optional description and cause.
 * Instances are immutable; withDescription and withCause return changed copies.
 */
public final class StatusValue {
    public static final StatusValue UNKNOWN = new StatusValue("UNKNOWN", null, null);
    public static final StatusValue UNAVAILABLE = new StatusValue("UNAVAILABLE", null, null);
    public static final StatusValue UNAUTHENTICATED = new StatusValue("UNAUTHENTICATED", null, null);

    public final String code;
    public final String description;
    public final Throwable cause;

    public StatusValue(String code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public StatusValue withDescription(String description) {
        return new StatusValue(code, description, cause);
    }

    public StatusValue withCause(Throwable cause) {
        return new StatusValue(code, description, cause);
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + ", cause=" + cause + "}";
    }
}
