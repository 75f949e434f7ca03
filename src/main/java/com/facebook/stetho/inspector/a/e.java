/*
 * Declares an empty abstract class whose only contract is ThreadBound.
 */
package com.facebook.stetho.inspector.a;

import com.facebook.stetho.common.ThreadBound;

public abstract class e implements ThreadBound{
}
