package com.jalrinix.zuqiudoge.topic;

/** The topic module's binding variable ids, as the data-binding compiler writes them. */
public class BR {

    public static final int _all = 0;

}
