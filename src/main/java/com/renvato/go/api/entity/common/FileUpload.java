/*
 * Result of a file upload: the file's URL plus extra data.
 */
package com.renvato.go.api.entity.common;

public class FileUpload {
    public String url, extData;
}
