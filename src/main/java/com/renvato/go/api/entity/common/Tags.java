/*
 * Serializable video tag with id, type, name, cover, level and count figures.
 */
package com.renvato.go.api.entity.common;

import java.io.Serializable;

/**
 * 视频标签
 */

public class Tags implements Serializable {

        public String id;
        public String type;
        public String name;
        public String cover;
        public int level,videoCount,playCount,heat;


}
