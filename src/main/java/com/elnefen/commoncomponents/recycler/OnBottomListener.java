/*
 * Single-method callback, onBottom, which takes no arguments and returns nothing.
 */
package com.elnefen.commoncomponents.recycler;

public interface OnBottomListener {


    void onBottom();

}
