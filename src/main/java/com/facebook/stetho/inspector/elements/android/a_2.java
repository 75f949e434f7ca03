/*
 * Extends Descriptor.Host with a lookup returning a nullable View for a descriptor.
 */
package com.facebook.stetho.inspector.elements.android;

import android.view.View;

import javax.annotation.Nullable;

interface a_2 extends com.facebook.stetho.inspector.elements.Descriptor.Host {

    @Nullable
    View a(@Nullable Object contextNodeDescriptor);
}
