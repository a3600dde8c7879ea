package com.elroza.shoppingguide.model;

/**
 * A reply whose data is one value: {status, msg, data}, status 0 = ok.
 */
public class ResponseData<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
