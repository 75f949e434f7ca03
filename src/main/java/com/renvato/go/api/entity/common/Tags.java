package com.renvato.go.api.entity.common;

/**
 * 视频标签
 */

public class Tags {

        /**
         * Video tag. Level, counts and heat are plain integers.
         */
        public String id;
        public String type;
        public String name;
        public String cover;
        public int level,videoCount,playCount,heat;


}
