package com.facebook.stetho.inspector.a;

import com.facebook.stetho.common.f;

public abstract class e implements f{
}
