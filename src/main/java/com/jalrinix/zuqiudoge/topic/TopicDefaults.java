package com.jalrinix.zuqiudoge.topic;

/**
 * A public zero constant available as a default value for topic code.
 */
public class TopicDefaults {

    public static final int DEFAULT_VALUE = 0;

}
