// Stand-in for Connect SDK's ServiceCommandError (not served): why a call to a speaker failed.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    public ServiceCommandError(String message, Throwable cause) {
        super(message, cause);
    }
}
