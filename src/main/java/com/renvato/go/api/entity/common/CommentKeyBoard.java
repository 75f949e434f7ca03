/*
 * Text pair for a comment input: the hint placeholder and the entered comment.
 */
package com.renvato.go.api.entity.common;

/**
 * 评论键盘
 */

public class CommentKeyBoard {
    public String placeholder, comment;

    public CommentKeyBoard( String placeholder, String comment) {
        this.placeholder = placeholder;
        this.comment = comment;
    }
}
