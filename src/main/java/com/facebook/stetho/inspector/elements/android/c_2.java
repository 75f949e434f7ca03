/*
 * Declares an empty package-private interface with no members at all.
 */
package com.facebook.stetho.inspector.elements.android;

interface c_2 {
}
