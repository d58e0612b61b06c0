/*
 * Base shape for the other server replies, which extend it so every call carries this error flag
 * and message. A reply that does not set profileCompletionPoint leaves it at 0.
 */
package com.briveno.alrarel.View.Model;

/**
 * The server's plain reply: an error flag, a message and, where the call changes the profile, the
 * profile completion in percent.
 */
public class Default_Contact {
    public boolean error;
    public String message;
    public int profileCompletionPoint;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getProfileCompletionPoint() {
        return profileCompletionPoint;
    }
}
