package com.renvato.go.main;

/** The main module's binding variable ids, as the data-binding compiler writes them. */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
