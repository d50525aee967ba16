/*
 * Abstract generic binder whose subclasses fill the given View from one item of type T.
 */
package com.elveza.android.util;

import android.view.View;

public abstract class ItemBinder<T>{
    public abstract void bind(View v,T t);
}
