package com.elroza.shoppingguide.model;

/**
 * A reply whose data is one value: {status, msg, data}, status 0 = ok.
 */
public class ResponseData<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
