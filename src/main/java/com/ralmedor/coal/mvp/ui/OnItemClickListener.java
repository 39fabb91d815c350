/*
 * Callback for a click on a list item, given that item's position.
 */
package com.ralmedor.coal.mvp.ui;

public interface OnItemClickListener {
    void onItemClick(int position);
}
