/*
 * Generic response envelope: status code, success flag, payload and message.
 */
package com.renvato.go.api.dto;

import java.io.Serializable;

public class ResultDTO<T> implements Serializable {
    public int code;
    public boolean success;
    public T data;
    public String msg;
}
