package com.welranix.sikderithub.Model;

/**
 * The server's answer: an error flag, a message and the data.
 */
public class DataResponse<T> {
    /**
     * When set, callers ignore data whatever it holds.
     */
    private boolean error;
    private String message;
    private T data;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
