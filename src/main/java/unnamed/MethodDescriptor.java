package unnamed;

/** Names one RPC method: the service it belongs to and its own name. */
public final class MethodDescriptor<ReqT, RespT> {
    public final String serviceName;
    public final String methodName;

    public MethodDescriptor(String serviceName, String methodName) {
        this.serviceName = serviceName;
        this.methodName = methodName;
    }

    @Override
    public String toString() {
        return serviceName + "/" + methodName;
    }
}
