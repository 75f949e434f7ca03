/*
 * Defers a Picasso load until an ImageView has a real size. It registers as a pre-draw listener
 * when built and holds the view only weakly. On the first pre-draw with positive width and height,
 * it removes itself and resizes the RequestCreator to those dimensions. It then loads into the
 * view with the stored callback, while a() cancels by dropping the callback and unregistering.
 */
package com.squareup.picasso;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class e implements ViewTreeObserver.OnPreDrawListener {
    final RequestCreator a;
    final WeakReference<ImageView> b;
    Callback c;

    e(RequestCreator creator, ImageView target, Callback callback) {
        this.a = creator;
        this.b = new WeakReference<>(target);
        this.c = callback;
    /*target 以弱引用保存，不会阻止ImageView被GC；
      * 然后向其ViewTreeObserver添加一个"draw监听器"
      * */
        target.getViewTreeObserver().addOnPreDrawListener(this);
    }

    /*等ImageView 的宽、高都大于0 时才移除监听并发起图片加载请求*/

    @Override public boolean onPreDraw() {
        ImageView target = this.b.get();
        if (target == null) {
            return true;
        }

        ViewTreeObserver vto = target.getViewTreeObserver();
        if (!vto.isAlive()) {
            return true;
        }
        //获取view的宽高
        int width = target.getWidth();
        int height = target.getHeight();

        // Before layout the size is 0, so it keeps waiting and lets the draw proceed.
        if (width <= 0 || height <= 0) {
            return true;
        }

        // Removed before loading, so the load starts only once.
        vto.removeOnPreDrawListener(this);

        RequestCreator creator = this.a;
        // Clears the fit flag so the explicit measured size is the one used.
        creator.unfit();
        creator.resize(width, height);
        creator.into(target, c);

        return true;
    }

    void a() {
        // Dropped first, so a pending load cannot reach the callback even when the view is already
        // gone.
        c = null;
        ImageView target = this.b.get();
        if (target == null) {
            return;
        }

        ViewTreeObserver vto = target.getViewTreeObserver();
        if (!vto.isAlive()) {
            return;
        }

        vto.removeOnPreDrawListener(this);
    }
}
