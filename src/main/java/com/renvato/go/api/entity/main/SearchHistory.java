/*
 * Stores one past search keyword for the history list.
 */
package com.renvato.go.api.entity.main;

/**
 * 搜索
 */

public class SearchHistory {

    public String name;//搜索历史keyword

}
