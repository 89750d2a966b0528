/*
 * Stand-in for StyledDialog's item listener (com.hss01248:dialog), which no registry here serves.
 */
package com.hss01248.dialog.interfaces;

public interface MyItemDialogListener {

    /** The tapped item's text and position. */
    void onItemClick(CharSequence text, int position);
}
